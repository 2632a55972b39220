package com.dalretra.event;

import com.dalretra.CorpseRegistry;
import com.dalretra.item.HorrorItems;
import com.dalretra.net.HorrorNet;

import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * For a window of ticks after the curse starts, an animal killed by a player
 * (outside hunt mode) stays in the world as a corpse and a bloody meat drop
 * appears.
 */
public final class MeatCurse
{
	/**
	 * 3600 ticks is three minutes at 20 ticks per second.
	 */
	public static final int WINDOW = 3600; // ticks

	/**
	 * Static and shared by all worlds; it is compared with the time of whichever world the animal
	 * is in.
	 */
	private static long activeUntil = 0; // world time

	private MeatCurse() {}

	public static void start(class_3222 player)
	{
		class_3218 w = player.method_51469();
		// Calling start again restarts the window from now.
		activeUntil = w.method_8510() + WINDOW;
	}

	public static boolean isActive(class_3218 w)
	{
		return w.method_8510() < activeUntil;
	}

	/**
	 * Zero makes isActive false for any non-negative world time.
	 */
	public static void reset() { activeUntil = 0; }

	/**
	 * Called when an animal dies.
	 *
	 * @return true if the death should be blocked (corpse instead). Only ever true
	 *         for a player killer outside a hunt while the curse is active.
	 */
	public static boolean intercept(class_1309 victim, class_3222 killer)
	{
		// When this returns true, the caller must cancel the death for the corpse to remain.
		if (!(victim instanceof class_1429 animal)) return false;
		if (!(victim.method_37908() instanceof class_3218 w)) return false;
		if (!isActive(w)) return false;
		if (killer == null) return false; // animals dying by fire/drowning/etc. is not "hunting".

		// no corpses inside the hunting arena
		if (Hunt.isActive(killer)) return false;

		// corpse: cancel the death, keep it frozen and invulnerable
		animal.method_5780(CorpseRegistry.TAG);
		animal.method_5977(true);
		animal.method_5684(true);
		animal.method_5803(true);
		animal.method_5971();

		class_243 pos = animal.method_19538();
		// The meat appears 0.3 blocks above the corpse.
		w.method_8649(new class_1542(w, pos.field_1352, pos.field_1351 + 0.3, pos.field_1350, new class_1799(HorrorItems.BLOODY_MEAT, 1)));

		HorrorNet.sendCorpse(w, animal);
		activeUntil = 0; // only one bloody moment per curse
		return true;
	}
}
