// Stand-in for Minecraft 1.20.1: WorldAccess.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_4538, class_1924, class_1945 {
    MinecraftServer method_8503();
}
