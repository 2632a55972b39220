// Stand-in for Minecraft 1.20.1: ClientPlayPacketListener.
package net.minecraft;

public interface class_2602 {
}
