// Stand-in for Minecraft 1.20.1: ParticleTypes.
package net.minecraft;

public final class class_2398 {
    public static final class_2394 field_11251 = new Simple("minecraft:smoke");

    private class_2398() {}

    // A particle type without parameters is its own effect.
    private record Simple(String id) implements class_2394 {
        @Override
        public String toString() { return id; }
    }
}
