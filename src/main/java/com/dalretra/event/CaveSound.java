package com.dalretra.event;

import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3417;

/**
 * Cave noises from directions with no cause.
 * <p>
 * No figure, only sound: a few cave ambience sounds, spaced out, played from random points
 * around and below the player.
 */
public final class CaveSound {

	private CaveSound() {}

	public static final int DURATION = 260;

	public static void run(class_3222 p) {
		int count = 3 + Fx.RNG.nextInt(2);
		for (int i = 0; i < count; i++) {
			final int delay = i * (50 + Fx.RNG.nextInt(40));
			EventScheduler.later(delay, () -> {
				if (p.method_31481()) return;
				// Somewhere around the player, a few blocks below them.
				class_243 at = Fx.ringPos(p, 6, 14).method_1031(0, -4 - Fx.RNG.nextInt(6), 0);

				Fx.soundAt(p, at, class_3417.field_14564.comp_349(),
						1.0f, 0.8f + Fx.RNG.nextFloat() * 0.3f);
			});
		}
	}
}
