package com.dalretra.mixin;

import net.minecraft.class_2960;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Gives our client code access to the post-processing shader loader. */
@Mixin(class_757.class)
public interface GameRendererAccessor {

    @Invoker("loadPostProcessor")
    void horror$loadPostProcessor(class_2960 id);

    @Invoker("disablePostProcessor")
    void horror$disablePostProcessor();
}
