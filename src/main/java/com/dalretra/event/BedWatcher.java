package com.dalretra.event;

import com.dalretra.entity.HorrorEntities;
import com.dalretra.entity.ShadeEntity;
import com.dalretra.util.DayUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Sleep is not safe.
 * <p>
 * Once a player is armed, the next time they sleep a stalker {@link ShadeEntity shade} is placed
 * 3–5 blocks from their bed and turned to face them. It stands still. It is removed when the
 * player wakes, or vanishes on its own when its lifetime runs out.
 */
public final class BedWatcher {

	/** How long an arming lasts, in ticks (one full day). */
	public static final int ARM_WINDOW = DayUtil.TICKS_PER_DAY;

	/** uuid → game-time the arming lapses */
	private static final Map<UUID, Long> ARMED = new HashMap<>();
	/** uuid → the shade the tick spawned, so it can be found and removed later */
	private static final Map<UUID, UUID> SPAWNED = new HashMap<>();

	private BedWatcher() {}

	/** Arms the player for the next {@link #ARM_WINDOW} ticks. */
	public static void arm(class_3222 p) {
		ARMED.put(p.method_5667(), p.method_51469().method_8510() + ARM_WINDOW);
	}

	public static void tick(MinecraftServer server) {
		// Skips the player scan when nothing is armed and no shade is placed.
		if (ARMED.isEmpty() && SPAWNED.isEmpty()) return;

		for (class_3222 p : server.method_3760().method_14571()) {
			UUID id = p.method_5667();
			class_3218 w = p.method_51469();

			if (p.method_6113()) {
				Long until = ARMED.get(id);
				// At most one shade per player. Spawning consumes the arming, so a later sleep
				// needs a new arm call.
				if (until != null && !SPAWNED.containsKey(id)) {
					// A lapsed arming is discarded without spawning. It is compared against the
					// sleeper's current world clock.
					if (w.method_8510() > until) {
						ARMED.remove(id);
						continue;
					}
					spawn(p, w, id);
				}
			} else if (SPAWNED.containsKey(id)) {
				despawn(server, id);
			}
		}

		// Drop armings that have lapsed for online players who are awake.
		ARMED.entrySet().removeIf(e -> {
			// Offline players keep their arming until they return, however long ago it lapsed.
			class_3222 p = server.method_3760().method_14602(e.getKey());
			return p != null && p.method_51469().method_8510() > e.getValue() && !p.method_6113();
		});
	}

	private static void spawn(class_3222 p, class_3218 w, UUID id) {
		class_2338 bed = p.method_18398().orElse(p.method_24515());
		class_2350 facing = p.method_18401();
		if (facing == null) facing = p.method_5735();

		// Distance is 3, 4 or 5 blocks.
		int dist = 3 + Fx.RNG.nextInt(3);
		class_2338 at = bed.method_10079(facing, dist);
		int y = w.method_8624(class_2902.class_2903.field_13203, at.method_10263(), at.method_10260());
		// Keeps the shade near bed height. With the bed at y 64 and the surface at 70, it stands
		// at 64.
		if (Math.abs(y - bed.method_10264()) > 4) y = bed.method_10264();

		ShadeEntity shade = new ShadeEntity(HorrorEntities.SHADE, w);
		shade.method_5814(at.method_10263() + 0.5, y, at.method_10260() + 0.5);
		shade.configure(ShadeEntity.MODE_STALKER, p, 0, 1200).stopDistance(64);
		w.method_8649(shade);

		SPAWNED.put(id, shade.method_5667());
		ARMED.remove(id);
	}

	private static void despawn(MinecraftServer server, UUID id) {
		UUID entity = SPAWNED.remove(id);
		if (entity == null) return;
		// Every world is searched, since the player may have changed worlds since the spawn.
		for (class_3218 w : server.method_3738()) {
			if (w.method_14190(entity) != null) w.method_14190(entity).method_31472();
		}
	}

	/** Is a shade currently placed for any sleeper? */
	public static boolean anyActive() {
		return !SPAWNED.isEmpty();
	}

	/**
	 * Only forgets the ids; shades already in the world are left in place.
	 */
	public static void clearAll() {
		ARMED.clear();
		SPAWNED.clear();
	}
}
