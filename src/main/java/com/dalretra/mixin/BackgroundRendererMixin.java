/*
 * Replaces the fog range while the hunt is active. It runs at the end of the fog setup method, so
 * its start, end and shape overwrite the values vanilla has just set for that frame.
 */
package com.dalretra.mixin;

import com.dalretra.client.HuntClientState;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_4184;
import net.minecraft.class_6854;
import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Re-tightens the fog each frame during the hunt, after vanilla's own setup. */
@Mixin(class_758.class)
public class BackgroundRendererMixin {

    /**
     * require = 0 lets the mixin apply even if no applyFog target is matched; in that case the fog
     * simply stays vanilla.
     */
    @Inject(method = "applyFog", at = @At("TAIL"), require = 0)
    private static void horror$applyFog(class_4184 camera, class_758.class_4596 fogType,
                                        float viewDistance, boolean thickFog, float tickDelta, CallbackInfo ci) {
        // Outside the hunt the vanilla fog is left as it is.
        if (!HuntClientState.active) return;
        RenderSystem.setShaderFogStart(HuntClientState.fogStart);
        RenderSystem.setShaderFogEnd(HuntClientState.fogEnd);
        RenderSystem.setShaderFogShape(class_6854.field_36350);
    }
}
