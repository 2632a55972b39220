// Stand-in for Minecraft 1.20.1: WorldChunk (the stand-in world keeps its blocks by column, not in chunks).
package net.minecraft;

public class class_2818 {
}
