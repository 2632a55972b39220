// Stand-in for Minecraft 1.20.1: ServerPlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    public final class_3244 field_13987;
    /** Host: chat lines this player has seen, and the command permission level. */
    public final List<String> chat = new ArrayList<>();
    public int permissionLevel;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        this.server = server;
        this.field_13987 = new class_3244(this);
    }

    @Override
    public MinecraftServer method_5682() { return server; }

    public class_3218 method_51469() { return (class_3218) method_37908(); }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        String line = message.getString();
        chat.add(line);
        System.out.println("[chat] " + line);
    }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        if (world != method_37908()) {
            method_37908().removeEntity(this);
            setWorld(world);
            world.method_8649(this);
        }
        method_5808(x, y, z, yaw, pitch);
    }

    /** Death: the message, then a respawn at the world spawn with full health. */
    @Override
    protected void onDeath(class_1282 source) {
        server.broadcast(source.getDeathMessage(this));
        net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        clearStatusEffects();
        method_6033(method_6063());
        method_7344().method_7580(20);
        class_3218 spawn = server.method_30002();
        method_14251(spawn, 0.5, spawn.method_8624(class_2902.class_2903.field_13203, 0, 0), 0.5, 0f, 0f);
    }
}
