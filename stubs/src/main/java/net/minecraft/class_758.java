// Stand-in for Minecraft 1.20.1: BackgroundRenderer.
package net.minecraft;

public class class_758 {
    // FogType: only named in the fog mixin's signature
    public enum class_4596 {
    }
}
