package com.dalretra.event;

import com.dalretra.entity.HorrorEntities;
import com.dalretra.entity.LongLegsEntity;

import java.util.Comparator;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3230;
import net.minecraft.class_3532;

/**
 * Look for a point 200-300 blocks around the player, load its chunk with a
 * temporary ticket and place the creature on the surface for 4 minutes.
 */
public final class LongLegs
{
	private static final double MIN_DIST = 200;
	private static final double MAX_DIST = 300;
	/**
	 * 4800 ticks. The chunk ticket below expires after 20 * 250 = 5000 ticks, 200 ticks after the
	 * creature's lifetime ends.
	 */
	private static final int LIFETIME = 4 * 60 * 20;

	private static final class_3230<class_1923> TICKET = class_3230.method_20628(
		"horror_long_legs", Comparator.comparingLong(class_1923::method_8324), 20 * 250);

	private LongLegs() {}

	/**
	 * Where the stalker would appear: a random point at 200-300 blocks, mostly in
	 * the direction the player is facing, at the surface, with open air above.
	 * Null if no good spot was found.
	 */
	public static class_243 findSpot(class_3222 player)
	{
		class_3218 w = player.method_51469();
		class_243 look = player.method_5828(1);
		// The heading of the look vector in the x/z plane, in the same convention as the cos/sin
		// used below.
		double facing = class_3532.method_15349(look.field_1350, look.field_1352);

		for (int attempt = 0; attempt < 16; attempt++)
		{
			// mostly in front, sometimes from the side.
			double a = facing + (random() - 0.5) * Math.toRadians(150);
			double d = MIN_DIST + random() * (MAX_DIST - MIN_DIST);
			int x = (int) (player.method_23317() + Math.cos(a) * d);
			int z = (int) (player.method_23321() + Math.sin(a) * d);

			w.method_8497(x >> 4, z >> 4); // load it first: an unloaded column's height is the world's bottom
			int y = w.method_8624(class_2902.class_2903.field_13203, x, z);
			// Skips columns at the bottom, and columns where the 30-block sky probe would pass the
			// top.
			if (y <= w.method_31607() + 1 || y + 30 >= w.method_31600()) continue;

			// open air high above, so it does not stand under a roof of leaves/wood
			boolean openSky = true;
			// Samples 4, 10, 16, 22 and 28 blocks up; the gaps between samples are not checked.
			for (int dy = 4; dy <= 30; dy += 6)
				if (!w.method_8320(new class_2338(x, y + dy, z)).method_26215()) { openSky = false; break; }
			if (!openSky) continue;

			return new class_243(x + 0.5, y, z + 0.5);
		}
		return null;
	}

	/** Spawn it at the location found by {@link #findSpot}. */
	public static void run(class_3222 player)
	{
		class_243 spot = findSpot(player);
		if (spot == null) return;

		class_3218 w = player.method_51469();

		// Flooring puts negative coordinates in the right chunk; y has no effect on the chunk.
		class_1923 cp = new class_1923(new class_2338(class_3532.method_15357(spot.field_1352), (int) spot.field_1351,
			class_3532.method_15357(spot.field_1350)));
		// Keeps the spawn chunk loaded, at level 2, for the ticket's 5000 ticks.
		w.method_14178().method_17297(TICKET, cp, 2, cp);

		LongLegsEntity ll = new LongLegsEntity(HorrorEntities.LONG_LEGS, w);
		ll.method_5814(spot.field_1352, spot.field_1351, spot.field_1350);
		ll.configure(player, 40 + Fx.RNG.nextDouble() * 10, LIFETIME);
		w.method_8649(ll);
	}

	private static double random() { return Fx.RNG.nextDouble(); }
}
