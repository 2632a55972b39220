// Stand-in for Minecraft 1.20.1: StatusEffectInstance.
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private int duration;
    private final int amplifier;

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles,
            boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_1291 getEffectType() { return type; }

    public int getDuration() { return duration; }

    public int getAmplifier() { return amplifier; }

    // One tick passes; true while the effect still runs (-1 means forever).
    public boolean tickDown() {
        if (duration == -1) return true;
        if (duration > 0) duration--;
        return duration > 0;
    }

    @Override
    public String toString() { return type + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
