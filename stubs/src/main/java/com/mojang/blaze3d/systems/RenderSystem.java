// Stand-in for Minecraft 1.20.1: RenderSystem.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_5944;
import net.minecraft.class_6854;

// GPU state calls; there is no GPU here, so they do nothing.
public final class RenderSystem {
    private RenderSystem() {
    }

    public static void setShaderFogStart(float start) {
    }

    public static void setShaderFogEnd(float end) {
    }

    public static void setShaderFogShape(class_6854 shape) {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void enableCull() {
    }

    public static void disableCull() {
    }

    public static void setShader(Supplier<class_5944> shader) {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }
}
