// Stand-in for Minecraft 1.20.1: ParticleEffect.
package net.minecraft;

public interface class_2394 {
}
