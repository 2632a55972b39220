// Stand-in for Minecraft 1.20.1: ShaderProgram.
package net.minecraft;

public class class_5944 {
    class_5944() {
    }
}
