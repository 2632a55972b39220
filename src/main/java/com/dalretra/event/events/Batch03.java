package com.dalretra.event.events;

import com.dalretra.event.Cultists;
import com.dalretra.event.EventRegistry;

/** Batch 03 — cultists. */
public final class Batch03 {
    private Batch03() {
    }

    public static void init() {
        EventRegistry.register("cultists", 7, 600, p -> Cultists.findSpot(p) != null, Cultists::start);
    }
}
