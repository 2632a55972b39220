// Stand-in for Fabric API: ServerLifecycleEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
    public static final Event<ServerStarted> SERVER_STARTED = new Event<>(ls -> server -> {
        for (ServerStarted l : ls) l.onServerStarted(server);
    });
    public static final Event<ServerStopped> SERVER_STOPPED = new Event<>(ls -> server -> {
        for (ServerStopped l : ls) l.onServerStopped(server);
    });

    private ServerLifecycleEvents() { }

    public interface ServerStarted {
        void onServerStarted(MinecraftServer server);
    }

    public interface ServerStopped {
        void onServerStopped(MinecraftServer server);
    }
}
