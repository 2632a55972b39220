package com.dalretra.event;

import com.dalretra.HorrorMod;
import com.dalretra.state.HorrorState;
import com.dalretra.util.DayUtil;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Random;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Планировщик событий. Каждый игровой день из ещё не отыгранных событий
 * взвешенно выбирается столько, сколько задаёт DayUtil.budget, и они
 * раскладываются по слотам на остаток дня. Между соседними слотами —
 * случайный интервал GAP_MIN … GAP_MAX, чтобы они не слипались.
 *
 * Пока на сервере нет игроков, план не продвигается.
 *
 * Жёсткое правило: пока идёт сцена (Hunt, Watcher, BedWatcher и т.п.) — никаких
 * «обычных» ивентов, их слоты откладываются.
 */
public final class EventScheduler {
    private static final Random RNG = new Random();
    /**
     * Границы случайного интервала между двумя соседними слотами — в тиках
     * (20 тиков = 1 секунда): от ~2 до ~4 минут.
     */
    public static final int GAP_MIN = 2400;
    public static final int GAP_MAX = 4800;

    /**
     * Kept ascending. The firing loop checks only the head, so an out-of-order head holds back the
     * slots behind it.
     */
    private static final Deque<Long> slots = new ArrayDeque<>(); // время в пределах дня
    private static final Deque<Long> bonusSlots = new ArrayDeque<>(); // время внеочередных атак
    /**
     * -1 forces slots to be laid out again on the next tick. Slots live only in memory, not in
     * HorrorState.
     */
    private static int slotsForDay = -1;
    private static long busyUntil = 0L;
    /**
     * Parallel to delayedTasks: index i in both is one task, and they must be added and removed
     * together.
     */
    private static final List<long[]> delayed = new ArrayList<>();      // {оставшиеся тики}
    private static final List<Runnable> delayedTasks = new ArrayList<>();

    private EventScheduler() {}

    /** Выполнить {@code task} через {@code ticks} тиков сервера. */
    public static void later(int ticks, Runnable task) {
        delayed.add(new long[]{ticks});
        delayedTasks.add(task);
    }

    private static void tickDelayed() {
        // Walks backwards so removals don't shift unvisited entries. Tasks added by a running task
        // are appended above i and wait until the next tick.
        for (int i = delayed.size() - 1; i >= 0; i--) {
            // Decrements before testing, so later(1, …) and later(0, …) both run on the next tick.
            if (--delayed.get(i)[0] <= 0L) {
                try {
                    delayedTasks.get(i).run();
                } catch (Exception e) {
                    HorrorMod.LOGGER.error("Delayed task failed", e);
                }
                // Removed even if it threw, so a failing task never repeats.
                delayed.remove(i);
                delayedTasks.remove(i);
            }
        }
    }

    public static void tick(MinecraftServer server) {
        // Delayed tasks and scenes advance even with nobody online. Only planning and firing below
        // stop.
        tickDelayed();
        Hunt.tick(server);
        Watcher.tick(server);
        FolkValley.tick(server);
        BedWatcher.tick(server);
        WhiteRoom.tick(server);
        Cultists.tick(server);
        Finale.tick(server);
        if (server.method_30002() == null) return;
        if (server.method_3760().method_14571().isEmpty()) return; // оффлайн — не копим

        HorrorState state = HorrorState.get(server);
        long time = server.method_30002().method_8532();
        int day = DayUtil.day(time);
        long total = server.method_30002().method_8510(); // monotonic, не скачет от /time set
        // Якорь — начало дня в монотонном времени; положение внутри дня
        // ограничено пределами суток.
        if (state.dayAnchor < 0L) {
            // Anchor = monotonic tick at which the current day began, so inDay survives /time set.
            state.dayAnchor = total - (time % DayUtil.TICKS_PER_DAY);
            state.method_80();
        }
        long inDay = Math.max(0L, Math.min(23999L, total - state.dayAnchor));
        if (state.day != day) {
            state.dayAnchor = total - (time % DayUtil.TICKS_PER_DAY);     // новый день — якорь на начало дня
            inDay = Math.max(0L, Math.min(23999L, total - state.dayAnchor));
            // planDay clears the bonus queue, so only regular slots are laid out for a new day.
            planDay(state, day);
            spreadSlots(state.queue.size(), inDay, day);
            slotsForDay = day;
        } else if (slotsForDay != day) {                   // план на день есть, а слоты не разложены
            spreadSlots(state.queue.size(), inDay, day);   // раскладываем слоты заново
            spreadBonus(state.bonusQueue.size(), inDay, day); // и внеочередные атаки тоже
            slotsForDay = day;
        }

        DayTenChaos.tick(server, day, busy(server));

        Finale.maybeStart(server, state, day, inDay);

        // отыгрываем все наступившие слоты
        while (!slots.isEmpty() && slots.peekFirst() <= inDay) {
            slots.pollFirst();
            if (busy(server)) {                          // сцена — откладываем, не пропускаем
                // The slot is pushed back by half the gap floor (capped at 23900 to stay inside
                // the day), and processing stops for this tick.
                long retry = DayUtil.gapFloor(day) / 2;
                slots.addFirst(Math.min(inDay + retry, 23900L));
                break;
            }
            fire(server, state);
        }
        while (!bonusSlots.isEmpty() && bonusSlots.peekFirst() <= inDay) {
            bonusSlots.pollFirst();
            if (busy(server)) {
                bonusSlots.addFirst(Math.min(inDay + DayUtil.gapFloor(day) / 2, 23900L));
                break;
            }
            fireBonus(server, state);
        }
    }

    /**
     * Добавить во внеочередную очередь скримеры: не меньше двух (или столько, сколько
     * их осталось в основной очереди), но не больше числа переданных id. Основной
     * план суток не трогается; внеочередные слоты раскладываются на остаток дня.
     */
    public static void boostScreamers(MinecraftServer server, List<String> screamerIds) {
        HorrorState state = HorrorState.get(server);
        int left = 0;
        for (String id : state.queue) {
            if (screamerIds.contains(id)) left++;
        }
        // Example: 5 ids with 0 left in the queue gives 2 extra, 3 left gives 3, and a single id
        // gives 1. An empty list adds nothing.
        int extra = Math.min(screamerIds.size(), Math.max(2, left));
        List<String> pool = new ArrayList<>(screamerIds);
        Collections.shuffle(pool, RNG);
        for (int i = 0; i < extra; i++) {
            // Never wraps, because extra is at most pool.size().
            state.bonusQueue.add(pool.get(i % pool.size()));
        }
        state.method_80();
        long total = server.method_30002().method_8510();
        long inDay = Math.max(0L, Math.min(23999L, total - state.dayAnchor));
        // Lays out the whole bonus queue, including unfired earlier entries, and replaces the
        // existing bonus slots.
        spreadBonus(state.bonusQueue.size(), inDay, state.day);
    }

    /**
     * Внеочередные атаки раскладываются равномерно на остаток дня со случайным началом.
     * Отдельная очередь: сверху основного плана, не вытесняет ни один обычный слот.
     */
    private static void spreadBonus(int count, long inDay, int day) {
        bonusSlots.clear();
        if (count <= 0) return;
        long from = inDay + 300L;
        long to = 23600L;
        long window = to - from;
        // From inDay 23300 on there is no room. Queued bonuses wait until planDay clears them.
        if (window <= 0L) return;
        // Example: window 12000, count 3 gives gap 4000 (unless half the floor is larger). Slots
        // past 23600 are dropped.
        long gap = Math.max(DayUtil.gapFloor(day) / 2, window / count);
        long t = from + (long) (RNG.nextDouble() * Math.min(gap, window / 2.0));
        for (int i = 0; i < count && t < to; i++, t += gap) bonusSlots.add(t);
    }

    /** Отпустить внеочередную атаку случайному игроку. */
    private static void fireBonus(MinecraftServer server, HorrorState state) {
        List<class_3222> players = server.method_3760().method_14571();
        if (players.isEmpty() || state.bonusQueue.isEmpty()) return;
        class_3222 target = players.get(RNG.nextInt(players.size()));
        // Fires the first queued id whose condition passes for the chosen player. If none passes,
        // the slot is spent with no event.
        for (int i = 0; i < state.bonusQueue.size(); i++) {
            HorrorEvent e = EventRegistry.byId(state.bonusQueue.get(i));
            if (e == null) { state.bonusQueue.remove(i); state.method_80(); return; }
            if (!e.condition().test(target)) continue;
            state.bonusQueue.remove(i);
            state.method_80();
            // Set before the action runs, at least 100 ticks, in monotonic time.
            busyUntil = server.method_30002().method_8510() + Math.max(e.blockTicks(), 100);
            try {
                e.action().accept(target);
            } catch (Exception ex) {
                HorrorMod.LOGGER.error("Event " + e.id() + " failed", ex);
            }
            return;
        }
    }

    private static void planDay(HorrorState state, int day) {
        state.day = day;
        // Events planned yesterday but never fired become pickable again.
        state.used.removeAll(state.queue); // неотыгранные вчера события снова доступны
        state.queue.clear();
        state.bonusQueue.clear();
        bonusSlots.clear();
        state.lastDay.clear();
        state.lastDay.addAll(state.today);
        state.today.clear();
        // Never plans more than the number of registered events.
        int n = Math.min(DayUtil.budget(day), EventRegistry.size());
        if (n > 0) {
            List<HorrorEvent> pool = new ArrayList<>();
            for (HorrorEvent e : EventRegistry.all()) {
                if (!state.used.contains(e.id())) pool.add(e);
            }
            for (int i = 0; i < n; i++) {
                if (pool.isEmpty()) refill(state, pool);
                if (pool.isEmpty()) break;
                HorrorEvent picked = weightedPick(pool);
                pool.remove(picked);
                state.queue.add(picked.id());
                state.used.add(picked.id());
                state.today.add(picked.id());
            }
        }
        state.method_80();
    }

    /** Пул исчерпан — начинаем новый цикл, но без событий из очереди и из вчерашнего дня. */
    private static void refill(HorrorState state, List<HorrorEvent> pool) {
        state.used.clear();
        state.poolCycles++;
        for (HorrorEvent e : EventRegistry.all()) {
            // Excludes what is already queued today and what was planned yesterday. If that leaves
            // nothing, the fallback drops the yesterday rule.
            if (state.queue.contains(e.id()) || state.lastDay.contains(e.id())) continue;
            pool.add(e);
        }
        if (pool.isEmpty()) { // исключать больше нечего — берём всё, чего нет в очереди
            for (HorrorEvent e : EventRegistry.all()) {
                if (!state.queue.contains(e.id())) pool.add(e);
            }
        }
    }

    /** Взвешенный случайный выбор; вес каждого события не меньше 1. */
    private static HorrorEvent weightedPick(List<HorrorEvent> pool) {
        int total = 0;
        for (HorrorEvent e : pool) total += Math.max(1, e.weight());
        // Weights 3 and 1 give total 4: rolls 0–2 pick the first and roll 3 the second. Requires a
        // non-empty pool, which planDay ensures.
        int roll = RNG.nextInt(total);
        for (HorrorEvent e : pool) {
            roll -= Math.max(1, e.weight());
            if (roll < 0) return e;
        }
        return pool.get(pool.size() - 1);
    }

    /**
     * Раскладывает слоты на остаток дня: интервал GAP_MIN…GAP_MAX с разбросом ±15%,
     * но не меньше DayUtil.gapFloor. Если слоты не влезают — интервал уплотняется.
     */
    private static void spreadSlots(int count, long inDay, int day) {
        slots.clear();
        if (count <= 0) return;
        // Example: inDay 5000 gives from 5200, and inDay 100 gives from 600.
        long from = Math.max(inDay + 200L, 600L);  // не раньше 30 с от начала дня и 10 с от текущего момента
        long to = 23600L;
        long window = to - from;
        if (window <= 0L) return;
        int floor = DayUtil.gapFloor(day);
        // Uniform in 2400…4800, bounds included.
        long gap = GAP_MIN + RNG.nextInt(GAP_MAX - GAP_MIN + 1);
        // Example: count 8 with gap 3000 needs 24000 > window, so gap becomes window / 8, but
        // never below the floor.
        if (gap * count > window) gap = Math.max(floor, window / count); // не влезло — уплотняем
        long t = from + (long) (RNG.nextDouble() * Math.min(gap, window / 2d));
        for (int i = 0; i < count && t < to; i++) {
            slots.add(t);
            // Jitter stays within ±15% of gap, and each step is still at least floor.
            long jitter = (long) ((RNG.nextDouble() - 0.5) * gap * 0.3);
            t += Math.max(floor, gap + jitter);
        }
    }

    public static boolean isBusy(MinecraftServer server) {
        return busy(server);
    }

    private static boolean busy(MinecraftServer server) {
        if (Hunt.anyActive() || Watcher.anyActive() || FolkValley.anyActive()
                || WhiteRoom.anyActive() || BedWatcher.anyActive() || Cultists.anyActive()
                || Finale.anyActive()) return true;
        return server.method_30002().method_8510() < busyUntil;
    }

    private static void fire(MinecraftServer server, HorrorState state) {
        List<class_3222> players = server.method_3760().method_14571();
        if (players.isEmpty() || state.queue.isEmpty()) return;
        // Берём первое в очереди событие, условие которого выполняется
        // для случайно выбранного игрока.
        class_3222 target = players.get(RNG.nextInt(players.size()));
        for (int i = 0; i < state.queue.size(); i++) {
            HorrorEvent e = EventRegistry.byId(state.queue.get(i));
            if (e == null) {                       // устаревший id в сохранённой очереди — просто выкидываем
                state.queue.remove(i);
                state.method_80();
                return;
            }
            if (!e.condition().test(target)) continue;
            state.queue.remove(i);
            state.method_80();
            // Пока событие отыгрывает, другое не стартует.
            busyUntil = server.method_30002().method_8510() + Math.max(e.blockTicks(), 100);
            try {
                e.action().accept(target);
            } catch (Exception ex) {
                // Ошибка события не должна ронять планировщик.
                HorrorMod.LOGGER.error("Event " + e.id() + " failed", ex);
            }
            return;
        }
    }

    /** Копия текущей очереди событий. */
    public static List<String> queueSnapshot(MinecraftServer server) {
        return new ArrayList<>(HorrorState.get(server).queue);
    }

    public static int slotsLeft() {
        return slots.size();
    }

    /** Полный сброс состояния. */
    public static void wipe(MinecraftServer server) {
        HorrorState.get(server).wipe();
        slots.clear();
        bonusSlots.clear();
        slotsForDay = -1;
        busyUntil = 0L;
        delayed.clear();
        delayedTasks.clear();
    }

    /** Мягкий сброс: слоты, отложенные задачи и сцены, но не сохранённая история. */
    public static void softReset() {
        slots.clear();
        bonusSlots.clear();
        slotsForDay = -1;
        busyUntil = 0L;
        delayed.clear();
        delayedTasks.clear();
        Hunt.clearAll();
        Watcher.clearAll();
        FolkValley.clearAll();
        BedWatcher.clearAll();
        WhiteRoom.clearAll();
        Cultists.clearAll();
        Finale.clearAll();
        DayTenChaos.reset();
    }

    public static long busyUntil() {
        return busyUntil;
    }
}
