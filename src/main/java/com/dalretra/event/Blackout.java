package com.dalretra.event;

import com.dalretra.util.DayUtil;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Darkens the world around a player for a short, unnatural night.
 * <p>
 * Within {@link #RADIUS} blocks, the top block of each column is temporarily replaced with black
 * concrete and the time of day is set to midnight. The blocks are remembered and restored
 * afterwards, and the clock resumes as if the time had passed normally.
 */
public final class Blackout {

	public static final int RADIUS = 64;

	private Blackout() {}

	public static void run(class_3222 p, int durationTicks) {
		class_3218 w = p.method_51469();
		class_2338 center = p.method_24515();

		Map<class_2338, class_2680> saved = new HashMap<>();
		int r2 = RADIUS * RADIUS;

		for (int dx = -RADIUS; dx <= RADIUS; dx++)
			for (int dz = -RADIUS; dz <= RADIUS; dz++)
				if (dx * dx + dz * dz <= r2) {
					int x = center.method_10263() + dx, z = center.method_10260() + dz;
					// One below the reported height, to reach the top block itself rather than the
					// space above it.
					int y = w.method_8624(class_2902.class_2903.field_13203, x, z) - 1;
					class_2338 pos = new class_2338(x, y, z);
					class_2680 st = w.method_8320(pos);
					// Skipping black concrete keeps an overlapping blackout from saving it as the
					// original block and restoring it permanently.
					if (st.method_26215() || st.method_27852(class_2246.field_10458)) continue;
					saved.put(pos, st);
					w.method_8652(pos, class_2246.field_10458.method_9564(), 2);
				}

		long prevTime = w.method_8532();
		// With a 24000-tick day, a time of 30500 gives 24000, so the clock is set to 42000.
		long dayStart = prevTime - (prevTime % DayUtil.TICKS_PER_DAY);
		w.method_29199(dayStart + 18_000); // deepest part of night

		EventScheduler.later(durationTicks, () -> {
			for (Map.Entry<class_2338, class_2680> e : saved.entrySet())
				w.method_8652(e.getKey(), e.getValue(), 2);
			// Restores saved states even if those blocks changed meanwhile, then moves the clock
			// to where it would have run.
			w.method_29199(prevTime + durationTicks);
		});
	}
}
