// Stand-in for Minecraft 1.20.1: MusicTracker.
package net.minecraft;

public class class_1142 {
    private int stops;

    // stop
    public void method_4859() {
        stops++;
    }

    // How many times stop was called.
    public int stops() {
        return stops;
    }
}
