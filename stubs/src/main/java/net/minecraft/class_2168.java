// Stand-in for Minecraft 1.20.1: ServerCommandSource — feedback and errors go to the player's chat.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;

    public class_2168(MinecraftServer server, class_3222 player, int level) {
        this.server = server;
        this.player = player;
        this.level = level;
    }

    @Override
    public boolean method_9259(int level) { return this.level >= level; }

    public MinecraftServer method_9211() { return server; }

    public class_3218 method_9225() { return player != null ? player.method_51469() : server.method_30002(); }

    public class_3222 method_44023() { return player; }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { say(feedback.get()); }

    public void method_9213(class_2561 error) { say(error); }

    private void say(class_2561 text) {
        if (player != null) player.method_7353(text, false);
        else System.out.println("[server] " + text.getString());
    }
}
