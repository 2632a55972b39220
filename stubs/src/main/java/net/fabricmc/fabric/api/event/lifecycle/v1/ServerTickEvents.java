// Stand-in for Fabric API: ServerTickEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerTickEvents {
    public static final Event<EndTick> END_SERVER_TICK = new Event<>(ls -> server -> {
        for (EndTick l : ls) l.onEndTick(server);
    });

    private ServerTickEvents() { }

    public interface EndTick {
        void onEndTick(MinecraftServer server);
    }
}
