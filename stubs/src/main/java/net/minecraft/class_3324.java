// Stand-in for Minecraft 1.20.1: PlayerManager — the online list; a leaving player's state is kept for its return.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    private final Map<UUID, class_2487> saved = new HashMap<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public List<class_3222> method_14571() { return players; }

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 p : players) if (p.method_5667().equals(uuid)) return p;
        return null;
    }

    /** Host: a player joins the overworld, back where they left or at the world spawn. */
    public class_3222 join(String name, UUID uuid, int permissionLevel, class_634 client) {
        class_3218 world = server.method_30002();
        class_3222 p = new class_3222(server, world, name);
        p.setUuid(uuid);
        p.permissionLevel = permissionLevel;
        p.field_13987.client = client;
        class_2487 nbt = saved.remove(uuid);
        if (nbt == null) {
            p.method_5808(0.5, world.method_8624(class_2902.class_2903.field_13203, 0, 0), 0.5, 0f, 0f);
        } else {
            p.method_5808(nbt.method_10574("x"), nbt.method_10574("y"), nbt.method_10574("z"),
                    nbt.method_10583("yaw"), nbt.method_10583("pitch"));
            p.method_6033(nbt.method_10583("health"));
            p.method_7344().method_7580(nbt.method_10550("food"));
            p.method_31548().method_7397(nbt.method_10554("inv", 10));
            p.method_5684(nbt.method_10577("Invulnerable"));
        }
        world.method_8649(p);
        players.add(p);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(p.field_13987, null, server);
        return p;
    }

    /** Host: the player leaves; its place, health, food, inventory and invulnerability are kept. */
    public void remove(class_3222 p) {
        if (!players.remove(p)) return;
        class_2487 nbt = new class_2487();
        nbt.method_10549("x", p.method_23317());
        nbt.method_10549("y", p.method_23318());
        nbt.method_10549("z", p.method_23321());
        nbt.method_10548("yaw", p.method_36454());
        nbt.method_10548("pitch", p.method_36455());
        nbt.method_10548("health", p.method_6032());
        nbt.method_10569("food", p.method_7344().method_7586());
        nbt.method_10566("inv", p.method_31548().method_7384(new class_2499()));
        nbt.method_10556("Invulnerable", p.isInvulnerable());
        saved.put(p.method_5667(), nbt);
        p.method_37908().removeEntity(p);
        p.method_31472();
        if (p.field_13987.client != null) p.field_13987.client.disconnect();
    }
}
