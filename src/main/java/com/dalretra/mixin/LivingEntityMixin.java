package com.dalretra.mixin;

import com.dalretra.CorpseRegistry;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Freezes the death animation of our corpse mannequins: the death and hurt timers are pinned
 * and the vanilla post-death update is skipped.
 */
@Mixin(class_1309.class)
public class LivingEntityMixin {

    @Inject(method = "updatePostDeath", at = @At("HEAD"), cancellable = true, require = 0)
    private void horror$freezeCorpse(CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        if (!CorpseRegistry.isCorpse(self)) return;
        self.field_6213 = 19;
        self.field_6235 = 10;
        ci.cancel();
    }
}
