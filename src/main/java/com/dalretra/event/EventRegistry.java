/*
 * Keeps one process-wide list of horror events. Each event has a unique id, weight, block ticks, a
 * condition and an action. The three event series fill it once through bootstrap, and callers read
 * it through all, size and byId.
 */
package com.dalretra.event;

import com.dalretra.event.events.CoreEvents;
import com.dalretra.event.events.CultistEvents;
import com.dalretra.event.events.ScreamerEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.class_3222;

public final class EventRegistry {
    /**
     * Events stay in registration order, and all() hands out this same list rather than a copy.
     */
    private static final List<HorrorEvent> ALL = new ArrayList<>();

    private EventRegistry() {}

    /** Зарегистрировать событие. {@code condition} — когда оно вообще возможно. */
    public static void register(String id, int weight, int blockTicks,
                                Predicate<class_3222> condition,
                                Consumer<class_3222> action) {
        // The linear byId scan makes a repeated id throw, so running any series init twice fails.
        if (byId(id) != null) {
            throw new IllegalStateException("Дубликат id ивента: " + id);
        }
        ALL.add(new HorrorEvent(id, weight, blockTicks, condition, action));
    }

    /** Короткая форма — без ограничений по условию. */
    public static void register(String id, int weight, int blockTicks, Consumer<class_3222> action) {
        register(id, weight, blockTicks, p -> true, action);
    }

    public static List<HorrorEvent> all() {
        return ALL;
    }

    public static int size() {
        return ALL.size();
    }

    public static HorrorEvent byId(String id) {
        for (HorrorEvent e : ALL) {
            if (e.id().equals(id)) return e;
        }
        return null;
    }

    /** Собирает реестр из серий событий, только если он ещё пуст. */
    public static void bootstrap() {
        // If anything was registered before bootstrap, all three series inits are skipped.
        if (!ALL.isEmpty()) return;
        CoreEvents.init();
        ScreamerEvents.init();
        CultistEvents.init();
    }
}
