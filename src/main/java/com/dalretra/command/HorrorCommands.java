/*
 * Registers one operator-only command tree whose subcommands force-run a registered event or a
 * random one, list the registry, move world time to a chosen day, start the finale, and report or
 * clear scheduler state. Each handler returns 1 when it finishes and 0 when it stops early, and
 * that value becomes the command result. The day, info, pool and wipe branches reach shared state
 * through HorrorState.get on the source's server and through static EventScheduler calls. This is
 * why info and pool show what setDay's softReset and wipe change. register must be called once for
 * the tree to exist.
 */
package com.dalretra.command;

import com.dalretra.event.EventRegistry;
import com.dalretra.event.EventScheduler;
import com.dalretra.event.Finale;
import com.dalretra.event.HorrorEvent;
import com.dalretra.state.HorrorState;
import com.dalretra.util.DayUtil;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * /thismoddonothing — отладочные команды: принудительно запускает
 * событие, перескакивает день, запускает финал, смотрит расписание. Доступ —
 * уровень 2 (operators).
 */
public final class HorrorCommands {

    private HorrorCommands() {}

    /**
     * Suggestions are rebuilt from EventRegistry.all() on each request, so ids registered later
     * still appear without registering the command again.
     */
    private static final SuggestionProvider<class_2168> EVENT_IDS =
            (ctx, builder) -> class_2172.method_9264(
                    EventRegistry.all().stream().map(HorrorEvent::id), builder);

    /**
     * The tree is built inside the registration callback, so it is created when the dispatcher
     * fires that callback, not when register returns.
     */
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, access, env) ->
            dispatcher.register(class_2170.method_9247("thismoddonothing")
                .requires(src -> src.method_9259(2))

                // ── принудительно запустить событие ────────────────────
                .then(class_2170.method_9247("event")
                    .then(class_2170.method_9244("id", StringArgumentType.word())
                        .suggests(EVENT_IDS)
                        .executes(ctx -> runEvent(ctx.getSource(),
                                StringArgumentType.getString(ctx, "id")))))

                .then(class_2170.method_9247("random")
                    .executes(ctx -> {
                        List<HorrorEvent> all = EventRegistry.all();
                        // An empty registry returns 0 before indexing, because get on an empty
                        // list would throw.
                        if (all.isEmpty()) return 0;
                        // Math.random() lies in [0,1), so with 5 events the index runs from 0 to
                        // 4. For example, 0.87 * 5 = 4.35 truncates to 4.
                        return runEvent(ctx.getSource(),
                                all.get((int) (Math.random() * all.size())).id());
                    }))

                // ── реестр ─────────────────────────────────────────────
                .then(class_2170.method_9247("list")
                    .executes(ctx -> {
                        // Each event adds one indented line with its id and weight. With no events
                        // the builder stays empty and only the count is printed.
                        StringBuilder sb = new StringBuilder();
                        for (HorrorEvent e : EventRegistry.all()) {
                            sb.append("\n  ").append(e.id())
                              .append("  (вес ").append(e.weight()).append(")");
                        }
                        ctx.getSource().method_9226(
                                () -> class_2561.method_43470(
                                        "Зарегистрировано " + EventRegistry.size() + sb)
                                        .method_27692(class_124.field_1080), false);
                        return 1;
                    }))

                // ── перемотка времени ──────────────────────────────────
                .then(class_2170.method_9247("day")
                    .then(class_2170.method_9244("n", IntegerArgumentType.integer(1, 100))
                        .executes(ctx -> setDay(ctx.getSource(),
                                IntegerArgumentType.getInteger(ctx, "n")))))

                // ── финал прямо сейчас ─────────────────────────────────
                .then(class_2170.method_9247("finale")
                    .executes(ctx -> {
                        // The finale needs a player. A source without one gets 0 with no message,
                        // unlike runEvent, which reports the problem.
                        class_3222 p = ctx.getSource().method_44023();
                        if (p == null) return 0;
                        // The warning is sent before Finale.start so the sender receives it before
                        // the finale begins.
                        ctx.getSource().method_9226(
                                () -> class_2561.method_43470(
                                        "Финал запущен. Игра упадёт, МИР БУДЕТ УДАЛЁН")
                                        .method_27695(class_124.field_1079, class_124.field_1067), false);
                        Finale.start(p);
                        return 1;
                    }))

                // ── диагностика ────────────────────────────────────────
                .then(class_2170.method_9247("info")
                    .executes(ctx -> info(ctx.getSource())))
                .then(class_2170.method_9247("pool")
                    .executes(ctx -> pool(ctx.getSource())))
                .then(class_2170.method_9247("wipe")
                    .executes(ctx -> {
                        // Clears pool history on the server's state. Afterwards pool and info show
                        // what remains.
                        EventScheduler.wipe(ctx.getSource().method_9211());
                        ctx.getSource().method_9226(
                                () -> class_2561.method_43470("История пула стёрта")
                                        .method_27692(class_124.field_1080), false);
                        return 1;
                    }))));
    }

    /**
     * Checks run in a fixed order: a player must exist, then the id must resolve. A failed
     * condition only warns, and the action still runs.
     */
    private static int runEvent(class_2168 src, String id) {
        class_3222 p = src.method_44023();
        if (p == null) { src.method_9213(class_2561.method_43470("Нужен игрок в мире")); return 0; }
        HorrorEvent e = EventRegistry.byId(id);
        if (e == null) { src.method_9213(class_2561.method_43470("Нет такого ивента: " + id)); return 0; }
        if (!e.condition().test(p)) {
            src.method_9226(() -> class_2561.method_43470(
                    "Условие не выполнено — запускаю принудительно")
                    .method_27692(class_124.field_1054), false);
        }
        // An exception from the action is reported using its toString and returns 0. The success
        // line is then skipped.
        try {
            e.action().accept(p);
        } catch (Exception ex) {
            src.method_9213(class_2561.method_43470("Ошибка в " + id + ": " + ex));
            return 0;
        }
        src.method_9226(() -> class_2561.method_43470("-> " + id)
                .method_27692(class_124.field_1079), false);
        return 1;
    }

    private static int setDay(class_2168 src, int day) {
        // Days are 1-based and land 1000 ticks into the day. Day 1 gives tick 1000, and day 3
        // gives 2 * TICKS_PER_DAY + 1000. The argument range of 1 to 100 keeps the product small,
        // and the 1L makes the multiplication long.
        long target = (day - 1L) * DayUtil.TICKS_PER_DAY + 1000L;
        src.method_9225().method_29199(target);
        // The scheduler is soft-reset after time moves so it works from the new day. The message
        // then shows DayUtil.budget for that day.
        EventScheduler.softReset();
        src.method_9226(() -> class_2561.method_43470(
                "День " + day + ", бюджет " + DayUtil.budget(day) + " ивентов")
                .method_27692(class_124.field_1080), false);
        return 1;
    }

    private static int info(class_2168 src) {
        // The time modulo TICKS_PER_DAY gives the tick within the day, and DayUtil.day turns the
        // same value into the day number.
        long time = src.method_9225().method_8532();
        int day = DayUtil.day(time);
        HorrorState st = HorrorState.get(src.method_9211());
        // The pool-cycle count appears only when poolCycles is above 0. The remaining lock is
        // busyUntil minus method_8510, clamped at 0 so an expired lock never shows a negative
        // count.
        src.method_9226(() -> class_2561.method_43470(
                "День " + day + " | тик " + (time % DayUtil.TICKS_PER_DAY)
                        + " | бюджет " + DayUtil.budget(day)
                        + " | ждёт сегодня " + st.queue.size()
                        + " | израсходовано " + st.used.size()
                        + "/" + EventRegistry.size()
                        + (st.poolCycles > 0 ? " | циклов пула " + st.poolCycles : "")
                        + " | блокировка ещё " + Math.max(0L, EventScheduler.busyUntil() - src.method_9225().method_8510()) + " тиков")
                .method_27692(class_124.field_1080), false);
        return 1;
    }

    private static int pool(class_2168 src) {
        HorrorState st = HorrorState.get(src.method_9211());
        // The queue holds today's pending ids and used holds ids spent on earlier days. Each is
        // listed in its collection's iteration order, under a header giving its size.
        StringBuilder sb = new StringBuilder("Очередь на сегодня (" + st.queue.size() + "):");
        for (String id : st.queue) sb.append("\n  ").append(id);
        sb.append("\nИзрасходовано за прошлые дни (" + st.used.size() + "):");
        for (String id : st.used) sb.append("\n  ").append(id);
        src.method_9226(() -> class_2561.method_43470(sb.toString())
                .method_27692(class_124.field_1080), false);
        return 1;
    }
}
