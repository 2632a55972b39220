package com.dalretra.item;

import net.minecraft.class_1792;

/** The meat a cursed kill leaves behind; its food settings come from HorrorItems. */
public class BloodyMeatItem extends class_1792 {
    public BloodyMeatItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
