package com.dalretra;

import host.Host;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the mod as the host does (entrypoints, server, one operator player) in a fresh save folder. */
abstract class ModTest {
    @TempDir
    Path dir;
    Host host;
    class_3222 p;

    @BeforeEach
    void start() {
        class_310.method_1551().method_1483().heard().clear();
        ClientPlayNetworking.received().clear();
        host = Host.start(dir.resolve("world"));
        p = host.player();
    }

    @AfterEach
    void stop() {
        host.stop();
    }

    /** Runs a command as the player; returns the chat lines it produced. */
    String run(String command) {
        int before = p.chat.size();
        host.command(p, command);
        return String.join("\n", p.chat.subList(before, p.chat.size()));
    }

    void tick(int n) {
        host.tick(n);
    }

    class_3218 world() {
        return p.method_51469();
    }

    class_2680 block(int x, int y, int z) {
        return world().method_8320(new class_2338(x, y, z));
    }

    /** Sounds the client has played, as the host prints them. */
    List<String> heard() {
        return class_310.method_1551().method_1483().heard();
    }

    <T extends class_1297> List<T> all(Class<T> type) {
        return world().entities().stream().filter(type::isInstance).map(type::cast)
                .filter(e -> !e.method_31481()).toList();
    }
}
