package com.dalretra.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

/**
 * Small server-side helpers shared by event scripts.
 */
public final class Fx
{
	public static final Random RNG = new Random();

	private Fx() {}

	public static class_3218 world(class_3222 p)
	{
		return p.method_51469();
	}

	/** Pin player at current spot for the next `ticks` ticks. */
	public static void pinFor(class_3222 player, int ticks)
	{
		double x = player.method_23317(), y = player.method_23318(), z = player.method_23321();

		for (int i = 1; i <= ticks; i++)
			EventScheduler.later(i, () ->
			{
				if (player.method_31481())
					return;

				player.field_13987.method_14363(x, y, z, player.method_36454(), player.method_36455());
			});
	}

	public static void freeze(class_3222 player, int ticks)
	{
		player.method_6092(new class_1293(class_1294.field_5909, ticks, 255, false, false, false));
		player.method_6092(new class_1293(class_1294.field_5913, ticks, 200, false, false, false));
	}

	public static void unfreeze(class_3222 player)
	{
		player.method_6016(class_1294.field_5909);
		player.method_6016(class_1294.field_5913);
	}

	/** Play a positional sound behind the player's view direction. */
	public static void soundBehind(class_3222 player, class_3414 sound, float vol, float pitch, double dist)
	{
		class_243 pos = player.method_19538()
			.method_1020(player.method_5828(1f).method_1021(dist));

		world(player).method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, sound, class_3419.field_15251, vol, pitch);
	}

	/** Play a positional sound at an exact spot. */
	public static void soundAt(class_3222 player, class_243 pos, class_3414 sound, float vol, float pitch)
	{
		world(player).method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, sound, class_3419.field_15256, vol, pitch);
	}

	public static void particles(class_3222 player, class_2394 fx, class_243 pos, int count, double spread)
	{
		world(player).method_14199(fx, pos.field_1352, pos.field_1351, pos.field_1350, count, spread, spread, spread, 0.01);
	}

	/** Random point on a ring around the player, between minR and maxR away. */
	public static class_243 ringPos(class_3222 player, double minR, double maxR)
	{
		double a = RNG.nextDouble() * Math.PI * 2.0;
		double r = minR + RNG.nextDouble() * (maxR - minR);

		return player.method_19538().method_1031(Math.cos(a) * r, 0, Math.sin(a) * r);
	}

	/** Surface block position of the column at the given point. */
	public static class_2338 surface(class_3218 w, class_243 pos)
	{
		int x = (int) Math.floor(pos.field_1352);
		int z = (int) Math.floor(pos.field_1350);
		int y = w.method_8624(class_2902.class_2903.field_13203, x, z);
		return new class_2338(x, y, z);
	}

	/** Find a random block matching predicate within radius. */
	public static class_2338 findBlock(class_3222 player, int radius, Predicate<class_2680> test)
	{
		class_3218 w = world(player);
		class_2338 origin = player.method_24515();
		Iterable<class_2338> it = class_2338.method_10097(
			origin.method_10069(-radius, -radius / 2, -radius),
			origin.method_10069(radius, radius / 2, radius));

		List<class_2338> hits = new ArrayList<>();
		for (class_2338 p : it)
			if (test.test(w.method_8320(p)))
				hits.add(p.method_10062());

		return hits.isEmpty() ? null : hits.get(RNG.nextInt(hits.size()));
	}

	/** Nearest mob to the player within radius, or null. */
	public static class_1308 nearestMob(class_3222 player, double radius)
	{
		List<class_1308> list = world(player).method_8390(class_1308.class,
			player.method_5829().method_1014(radius), class_1297::method_5805);

		class_1308 best = null;
		double bestDist = Double.MAX_VALUE;
		for (class_1308 m : list)
		{
			double d = m.method_5858(player);
			if (d < bestDist) { bestDist = d; best = m; }
		}
		return best;
	}

	/** True if the entity is roughly in front of the player. */
	public static boolean canSee(class_3222 player, class_1297 entity)
	{
		class_243 look = player.method_5828(1f).method_1029();
		class_243 to = entity.method_19538().method_1020(player.method_33571()).method_1029();
		return look.method_1026(to) > 0.5;
	}
}
