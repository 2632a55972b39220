/*
 * Registers the cultists event, which is offered only when Cultists.findSpot finds a spot for the
 * player.
 */
package com.dalretra.event.events;

import com.dalretra.event.Cultists;
import com.dalretra.event.EventRegistry;

/** Registers the cultists. */
public final class CultistEvents {
    private CultistEvents() {
    }

    public static void init() {
        EventRegistry.register("cultists", 7, Cultists.DURATION, p -> Cultists.findSpot(p) != null, Cultists::start);
    }
}
