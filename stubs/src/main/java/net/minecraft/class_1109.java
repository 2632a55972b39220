// Stand-in for Minecraft 1.20.1: PositionedSoundInstance.
package net.minecraft;

public class class_1109 implements class_1113 {
    private final class_2960 id;
    private final class_3419 category;
    private final float volume;
    private final float pitch;

    // A sound at a place; the place is not used (no distance falloff here).
    public class_1109(class_3414 sound, class_3419 category, float volume, float pitch,
            double x, double y, double z) {
        this.id = sound.method_14833();
        this.category = category;
        this.volume = volume;
        this.pitch = pitch;
    }

    // master: a non-positional sound in the MASTER category
    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) {
        return new class_1109(sound, class_3419.field_15250, volume, pitch, 0.0, 0.0, 0.0);
    }

    @Override
    public class_2960 getId() {
        return id;
    }

    @Override
    public class_3419 getCategory() {
        return category;
    }

    public float getVolume() {
        return volume;
    }

    public float getPitch() {
        return pitch;
    }

    @Override
    public String toString() {
        return id + " (" + category + ", volume " + volume + ", pitch " + pitch + ")";
    }
}
