// Stand-in for Minecraft 1.20.1: ServerChunkManager (no chunks here: tickets are accepted and ignored).
package net.minecraft;

public class class_3215 {
    public <T> void method_17297(class_3230<T> type, class_1923 pos, int radius, T argument) { }
}
