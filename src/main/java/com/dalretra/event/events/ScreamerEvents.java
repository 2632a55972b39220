/*
 * Registers six screamer events, all handled by Screamers methods, and exposes their ids as a
 * list. Only grinner_rush and pale_creep pass a player test before their action.
 */
package com.dalretra.event.events;

import com.dalretra.event.EventRegistry;
import com.dalretra.event.Screamers;

import java.util.List;

/**
 * The sudden-screamer set. Mechanics live in {@link Screamers}.
 */
public final class ScreamerEvents {
    /**
     * Holds the same six ids that init registers, in the same order, so the two must change
     * together.
     */
    public static final List<String> IDS = List.of(
            "grinner_rush", "pale_creep", "rotten_behind", "crimson_ring", "face_flash", "whisper_stalk");

    private ScreamerEvents() {
    }

    public static void init() {
        // Screamers.canRush acts as the test and Screamers.rush as the action.
        EventRegistry.register("grinner_rush", 5, Screamers.RUSH_DURATION, Screamers::canRush, Screamers::rush);
        EventRegistry.register("pale_creep", 5, Screamers.CREEP_DURATION, Screamers::canCreep, Screamers::creep);
        EventRegistry.register("rotten_behind", 4, Screamers.BEHIND_DURATION, Screamers::behind);
        EventRegistry.register("crimson_ring", 3, Screamers.RING_DURATION, Screamers::ring);
        EventRegistry.register("face_flash", 4, Screamers.FLASH_DURATION, Screamers::flash);
        EventRegistry.register("whisper_stalk", 6, Screamers.STALK_DURATION, Screamers::stalk);
    }
}
