// Stand-in for Minecraft 1.20.1: Window.
package net.minecraft;

public class class_1041 {
    // A fake non-zero GLFW handle: LWJGL rejects 0, and GLFW calls without glfwInit do nothing.
    private static final long HANDLE = 1L;

    // getWidth
    public int method_4480() {
        return 854;
    }

    // getHeight
    public int method_4507() {
        return 480;
    }

    // getHandle
    public long method_4490() {
        return HANDLE;
    }
}
