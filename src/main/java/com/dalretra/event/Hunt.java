/*
 * Runs a timed, per-player arena sequence driven by the server tick. start records a Session in
 * ACTIVE, backs the player up into HorrorState and begins a fade. tick then moves each session
 * through phase 0 (build the floor, teleport at tick 88, release at tick 100), phase 1 (cap health
 * and food until onKill has counted five animal kills) and phase 2 (fade out, restore at exit tick
 * 20, drop the session at 60). Arena removal is queued in CLEANUP and drained one job at a time,
 * before sessions are ticked.
 */
package com.dalretra.event;

import com.dalretra.item.HorrorItems;
import com.dalretra.net.HorrorNet;
import com.dalretra.state.HorrorState;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1452;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2735;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * "Animal Hunt": fade to an arena built high above the player, give a cleaver,
 * 2 hearts and spawn animals around. Killing 5 ends the hunt. Everything
 * (inventory, position, dimension, health, hunger) is backed up and restored,
 * and the arena tiles are cleaned up a few rows per tick afterwards.
 */
public final class Hunt
{
	public static final int FADE_IN  = 100;
	public static final int FADE_OUT = 60;
	/**
	 * Floor radius in blocks; the floor covers a 193-block-wide square, trimmed to the circle
	 * dx²+dz² ≤ 9216.
	 */
	public static final int RADIUS   = 96;
	public static final int ARENA_Y  = 300;
	public static final int TARGET_KILLS = 5;
	/**
	 * Grid spacing for animal spawns; with RADIUS 96 the offsets are -96, -46, 4 and 54.
	 */
	public static final int ANIMAL_STEP = 50;

	public static final float START_HEALTH = 2f;
	public static final float HEAL_PER_KILL = 2f;

	/**
	 * Food level set on entering the arena and again every 20 ticks while hunting.
	 */
	private static final int FOOD_LOCK   = 17;
	/**
	 * Tick budget for the floor, used only to derive rows per tick: 193 / 80 + 1 = 3 rows, so the
	 * floor is finished on tick 65.
	 */
	private static final int BUILD_UNTIL = 80;
	/**
	 * Teleport tick, which comes after the floor and rim are complete (tick 65) and before the
	 * fade ends at FADE_IN.
	 */
	private static final int TP_AT       = 88;

	/**
	 * One session per player UUID; an entry stays until exit tick 60, abandon or finish, so
	 * isActive stays true during the fade out.
	 */
	private static final Map<UUID, Session> ACTIVE = new HashMap<>();
	/**
	 * FIFO of arenas to remove; only the head job advances, so several arenas are cleared one
	 * after another.
	 */
	private static final Deque<CleanJob> CLEANUP = new ArrayDeque<>();

	/**
	 * Copies the arena centre, height and world so the cleanup can outlive its session.
	 */
	private static class CleanJob { class_5321<class_1937> world; int row, y, cx, cz; }

	private static final Random RNG = new Random();

	private Hunt() {}

	private static class Session
	{
		UUID id;
		int tick = 0;
		int phase = 0; // 0 build, 1 hunting, 2 leaving
		int kills = 0;
		int exitTick = 0;
		int buildRow;   // current row being built, walks from -R to +R
		int offlineTicks = 0;
		/**
		 * Upper bound enforced on health every hunting tick; raised by onKill.
		 */
		float healthCap = START_HEALTH;
		int cx, cz, y;
		class_5321<class_1937> world;
		final List<UUID> animals = new ArrayList<>();
	}

	public static boolean isActive(class_3222 p) { return ACTIVE.containsKey(p.method_5667()); }

	/** Kick off a hunt. */
	public static void start(class_3222 player)
	{
		// A second start for the same player is ignored, so its backup is never overwritten
		// mid-hunt.
		if (isActive(player)) return;

		class_3218 w = player.method_51469();
		Session s = new Session();
		s.id = player.method_5667();
		// Casting truncates toward zero, so x = -3.7 gives a centre of -3, not -4.
		s.cx = (int) player.method_23317();
		s.cz = (int) player.method_23321();
		// The arena is put at ARENA_Y or 20 below method_31600's bound, whichever is lower.
		s.y = Math.min(ARENA_Y, w.method_31600() - 20);
		s.buildRow = -RADIUS;
		s.world = w.method_27983();
		ACTIVE.put(s.id, s);

		// The backup is taken before the teleport, so restore returns the player to the spot start
		// was called from.
		backup(player);

		// Fade and freeze run 10 ticks past FADE_IN; the phase 0 branch of tick lifts the freeze
		// at tick 100.
		HorrorNet.sendFade(player, FADE_IN + 10);
		HorrorNet.suppressMusic(player, FADE_IN + 40);
		player.method_5684(true);
		freeze(player, FADE_IN + 10);
	}

	/** Called from the main server tick loop. */
	public static void tick(MinecraftServer server)
	{
		drainCleanup(server);

		if (ACTIVE.isEmpty()) return;

		// Iterates over a copy because abandon, finish and phase 2 remove entries from ACTIVE
		// inside the loop.
		for (Session s : new ArrayList<>(ACTIVE.values()))
		{
			class_3222 p = server.method_3760().method_14602(s.id);
			if (p == null)
			{
				// drop the session if they stay offline too long
				if (++s.offlineTicks > 100) abandon(s, server);
				continue;
			}
			// The offline count only grows while ticks are missed in a row; with the check above,
			// the session is dropped on the 101st missed tick.
			s.offlineTicks = 0;

			class_3218 arena = server.method_3847(s.world);
			// If the arena world can't be found, finish restores the player at once and queues no
			// cleanup.
			if (arena == null) { finish(p, s, server); continue; }

			s.tick++;

			switch (s.phase)
			{
				case 0:
					buildStage(arena, s);
					// The floor is built before this tick, so the player lands on a finished floor
					// at y + 1.
					if (s.tick == TP_AT) enterArena(p, arena, s);
					if (s.tick >= FADE_IN) { s.phase = 1; p.method_5684(false); unfreeze(p); }
					break;
				case 1:
					// The food level is reset every 20 ticks rather than every tick.
					if (s.tick % 20 == 0) p.method_7344().method_7580(FOOD_LOCK);
					// Each tick clamps health down to healthCap; healing above the cap is cut
					// back.
					if (p.method_6032() > s.healthCap) p.method_6033(s.healthCap);
					if (s.kills >= TARGET_KILLS) beginExit(p, s);
					break;
				default:
					s.exitTick++;
					// Restore happens mid-fade, 20 ticks after the exit began; the player is
					// released at exit tick 60.
					if (s.exitTick == 20) leaveArena(p, s, server);
					if (s.exitTick >= FADE_OUT) { p.method_5684(false); unfreeze(p); ACTIVE.remove(s.id); }
					break;
			}
		}
	}

	private static void buildStage(class_3218 arena, Session s)
	{
		if (s.buildRow > RADIUS) return;

		// Example: (2·96+1)/80 = 2, plus 1 gives 3 rows per tick, so 193 rows take 65 ticks; the
		// outer max keeps at least one.
		int rowsPerTick = Math.max(1, (2 * RADIUS + 1) / BUILD_UNTIL + 1);
		for (int n = 0; n < rowsPerTick && s.buildRow <= RADIUS; n++, s.buildRow++)
		{
			int dx = s.buildRow;
			for (int dz = -RADIUS; dz <= RADIUS; dz++)
			{
				if (dx * dx + dz * dz > RADIUS * RADIUS) continue;

				class_2338 top = new class_2338(s.cx + dx, s.y, s.cz + dz);
				arena.method_8652(top, class_2246.field_10219.method_9564(), 2);

				// About 22 in 100 floor tiles get a block placed on top.
				if (RNG.nextInt(100) < 22)
					arena.method_8652(top.method_10084(), class_2246.field_10479.method_9564(), 2);
			}

			// The rim is placed once, in the same step that builds the last row.
			if (s.buildRow == RADIUS) rim(arena, s);
		}
	}

	private static void rim(class_3218 arena, Session s)
	{
		// 3-block wall around the edge of the arena
		int wall = (int) (2 * Math.PI * RADIUS * 3);
		// 2π·96·3 truncates to 1809 samples, enough that adjacent samples land on the same or
		// neighbouring tiles around the circle.
		for (int i = 0; i < wall; i++)
		{
			double a = Math.PI * 2 * i / wall;
			int tx = s.cx + (int) (Math.cos(a) * RADIUS); // toward the centre: inside the floor that the cleanup walks
			int tz = s.cz + (int) (Math.sin(a) * RADIUS);

			for (int dy = 1; dy <= 3; dy++)
				arena.method_8652(new class_2338(tx, s.y + dy, tz), class_2246.field_10499.method_9564(), 2);
		}
	}

	private static void enterArena(class_3222 player, class_3218 arena, Session s)
	{
		player.method_14251(arena, s.cx + 0.5, s.y + 1, s.cz + 0.5, player.method_36454(), player.method_36455());
		player.field_6017 = 0;

		player.method_31548().method_5448();
		// The inventory is cleared first, so the cleaver is the only item and sits in slot 0,
		// which the selection and packet below point to.
		player.method_31548().method_5447(0, new class_1799(HorrorItems.CLEAVER));
		player.method_31548().field_7545 = 0;
		player.field_13987.method_14364(new class_2735(0));

		// Health and cap start equal, so the first phase 1 clamp changes nothing.
		player.method_6033(START_HEALTH);
		s.healthCap = START_HEALTH;
		player.method_7344().method_7580(FOOD_LOCK);
		player.field_7512.method_7623();

		spawnAnimals(arena, s);

		HorrorNet.sendHunt(player, true);
	}

	private static void spawnAnimals(class_3218 arena, Session s)
	{
		for (int dx = -RADIUS; dx <= RADIUS; dx += ANIMAL_STEP)
			for (int dz = -RADIUS; dz <= RADIUS; dz += ANIMAL_STEP)
			{
				if (dx == 0 && dz == 0) continue;
				// Only offsets with dx²+dz² ≤ 90² are used; of the 16 grid points, the 9 made from
				// -46, 4 and 54 pass, since any -96 gives 9216.
				if (dx * dx + dz * dz > (RADIUS - 6) * (RADIUS - 6)) continue;

				// Each animal is moved up to 6 blocks from its grid point on each axis.
				double x = s.cx + dx + (RNG.nextDouble() - 0.5) * 12;
				double z = s.cz + dz + (RNG.nextDouble() - 0.5) * 12;

				// Each animal's type is picked by a coin flip between the two constructors.
				class_1429 animal = RNG.nextBoolean()
					? new class_1452(class_1299.field_6093, arena)
					: new class_1430(class_1299.field_6085, arena);

				animal.method_5808(x, s.y + 1, z, RNG.nextFloat() * 360, 0);
				animal.method_5971();
				arena.method_8649(animal);
				s.animals.add(animal.method_5667());
			}
	}

	/** Called when the player kills a living entity. */
	public static void onKill(class_3222 player, class_1309 victim)
	{
		Session s = ACTIVE.get(player.method_5667());
		if (s == null || s.phase != 1) return;
		if (!(victim instanceof class_1429)) return;

		s.kills++;
		// Example: cap 2 becomes 4, then 6, reaching 12 after five kills if method_6063 allows;
		// health rises by 2 but never past the new cap.
		s.healthCap = Math.min(player.method_6063(), s.healthCap + HEAL_PER_KILL);
		player.method_6033(Math.min(s.healthCap, player.method_6032() + HEAL_PER_KILL));

		sweepDrops(victim);
	}

	/** Remove item and experience drops around a hunt kill. */
	private static void sweepDrops(class_1309 victim)
	{
		if (!(victim.method_37908() instanceof class_3218 arena)) return;

		// The box is computed once, so later runs sweep the same area around where the victim
		// died.
		class_238 box = victim.method_5829().method_1014(8);
		Runnable kill = () -> {
			for (class_1297 e : arena.method_8390(class_1297.class, box,
				x -> x instanceof class_1542 || x instanceof class_1303))
				e.method_31472();
		};

		// The sweep runs now and again 1 and 3 ticks later, to also remove drops that appear after
		// this call.
		kill.run();
		EventScheduler.later(1, kill);
		EventScheduler.later(3, kill);
	}

	private static void beginExit(class_3222 player, Session s)
	{
		// Guard makes repeated calls (a fifth kill plus a would-die) start the exit only once.
		if (s.phase == 2) return;
		s.phase = 2;
		s.exitTick = 0;
		HorrorNet.sendFade(player, FADE_OUT + 10);
		player.method_5684(true);
		freeze(player, FADE_OUT + 10);
	}

	private static void leaveArena(class_3222 player, Session s, MinecraftServer server)
	{
		class_3218 arena = server.method_3847(s.world);
		if (arena != null)
		{
			for (UUID u : s.animals)
			{
				class_1297 e = arena.method_14190(u);
				if (e != null) e.method_31472();
			}

			// Cleanup starts at row -RADIUS and mirrors the build walk.
			CleanJob job = new CleanJob();
			job.world = s.world; job.row = -RADIUS; job.y = s.y; job.cx = s.cx; job.cz = s.cz;
			CLEANUP.add(job);
		}

		restore(player);
		HorrorNet.sendHunt(player, false);
	}

	private static void finish(class_3222 player, Session s, MinecraftServer server)
	{
		leaveArena(player, s, server);
		player.method_5684(false);
		unfreeze(player);
		ACTIVE.remove(s.id);
	}

	private static void drainCleanup(MinecraftServer server)
	{
		if (CLEANUP.isEmpty()) return;

		CleanJob job = CLEANUP.peekFirst();
		class_3218 arena = server.method_3847(job.world);
		if (arena == null) { CLEANUP.pollFirst(); return; }

		// Four rows per tick: a 193-row arena takes 49 ticks to clear.
		for (int n = 0; n < 4 && job.row <= RADIUS; n++, job.row++)
		{
			int dx = job.row;
			for (int dz = -RADIUS; dz <= RADIUS; dz++)
			{
				if (dx * dx + dz * dz > RADIUS * RADIUS) continue;

				class_2338 p = new class_2338(job.cx + dx, job.y, job.cz + dz);
				arena.method_8652(p, class_2246.field_10124.method_9564(), 2);
				arena.method_8652(p.method_10084(), class_2246.field_10124.method_9564(), 2);

				// remove any wall tiles above
				for (int dy = 2; dy <= 3; dy++)
				{
					class_2338 w = p.method_10086(dy);
					if (arena.method_8320(w).method_27852(class_2246.field_10499))
						arena.method_8652(w, class_2246.field_10124.method_9564(), 2);
				}
			}
		}

		// A job is removed only when its last row is done; a missing world drops it unfinished.
		if (job.row > RADIUS) CLEANUP.pollFirst();
	}

	private static void backup(class_3222 p)
	{
		HorrorState st = HorrorState.get(p.method_5682());
		class_2487 nbt = new class_2487();
		nbt.method_10566("inv", p.method_31548().method_7384(new class_2499()));
		nbt.method_10549("x", p.method_23317());
		nbt.method_10549("y", p.method_23318());
		nbt.method_10549("z", p.method_23321());
		nbt.method_10548("yaw", p.method_36454());
		nbt.method_10548("pitch", p.method_36455());
		nbt.method_10582("dim", p.method_51469().method_27983().method_29177().toString());
		nbt.method_10548("health", p.method_6032());
		nbt.method_10569("food", p.method_7344().method_7586());
		// Any earlier backup under the same key is replaced.
		st.backups.method_10566(p.method_5845(), nbt);
		st.method_80();
	}

	/** Puts player back where they came from; returns false if there was no backup. */
	public static boolean restore(class_3222 p)
	{
		HorrorState st = HorrorState.get(p.method_5682());
		String key = p.method_5845();
		// Without a saved entry nothing changes, so a second call after a successful restore
		// returns false.
		if (!st.backups.method_10545(key)) return false;

		class_2487 nbt = st.backups.method_10562(key);

		p.method_31548().method_5448();
		// 10 is the NBT compound tag id, the element type of the saved inventory list.
		p.method_31548().method_7397(nbt.method_10554("inv", 10));

		class_5321<class_1937> dim = class_5321.method_29179(class_7924.field_41223, new class_2960(nbt.method_10558("dim")));
		class_3218 w = p.method_5682().method_3847(dim);
		// Falls back to method_30002's world when the saved dimension can't be found.
		if (w == null) w = p.method_5682().method_30002();

		p.method_14251(w, nbt.method_10574("x"), nbt.method_10574("y"), nbt.method_10574("z"),
			nbt.method_10583("yaw"), nbt.method_10583("pitch"));
		p.field_6017 = 0;
		// Health is restored to at least 1, even if the saved value was lower.
		p.method_6033(Math.max(1, nbt.method_10583("health")));
		p.method_7344().method_7580(nbt.method_10550("food"));

		// The backup is consumed, so each start pairs with one restore.
		st.backups.method_10551(key);
		st.method_80();
		return true;
	}

	/**
	 * Removes the animals and queues cleanup but does not restore; the backup stays in HorrorState
	 * for a later restore call.
	 */
	private static void abandon(Session s, MinecraftServer server)
	{
		class_3218 arena = server.method_3847(s.world);
		if (arena != null)
		{
			for (UUID u : s.animals)
			{
				class_1297 e = arena.method_14190(u);
				if (e != null) e.method_31472();
			}

			CleanJob job = new CleanJob();
			job.world = s.world; job.row = -RADIUS; job.y = s.y; job.cx = s.cx; job.cz = s.cz;
			CLEANUP.add(job);
		}
		ACTIVE.remove(s.id);
	}

	// ------------------------------------------------------------------
	// Seams used by other systems
	// ------------------------------------------------------------------

	public static boolean anyActive() { return !ACTIVE.isEmpty(); }

	/** Returns true (and cancels the death) if this player is currently hunting. */
	public static boolean onWouldDie(class_3222 p)
	{
		Session s = ACTIVE.get(p.method_5667());
		if (s == null) return false;
		// Health is set back to START_HEALTH even in phase 2, where beginExit then does nothing.
		p.method_6033(START_HEALTH);
		beginExit(p, s);
		return true;
	}

	/**
	 * Drops sessions and queued jobs without restoring players or removing any arena blocks.
	 */
	public static void clearAll() { ACTIVE.clear(); CLEANUP.clear(); }

	private static void unfreeze(class_3222 p)
	{
		p.method_6016(class_1294.field_5909);
		p.method_6016(class_1294.field_5913);
	}

	/**
	 * Adds two status effects for the given ticks at amplifiers 255 and 200; unfreeze removes both
	 * early.
	 */
	private static void freeze(class_3222 p, int ticks)
	{
		p.method_6092(new class_1293(class_1294.field_5909, ticks, 255, false, false, false));
		p.method_6092(new class_1293(class_1294.field_5913, ticks, 200, false, false, false));
	}
}
