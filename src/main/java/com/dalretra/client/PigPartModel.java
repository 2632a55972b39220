/*
 * Builds and drives a four-legged model for PigPartEntity that is split into a head piece and a
 * body-with-legs piece. getTexturedModelData defines named parts on a 64 by 32 texture. The
 * constructor fetches those same names from the root it is given. method_2819 sets each part's
 * field_3665 from entity.isHead(), and method_2828 then hands every part to method_22699. The
 * names used in the constructor must match the names defined in getTexturedModelData.
 */
package com.dalretra.client;

import com.dalretra.entity.PigPartEntity;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

public class PigPartModel extends class_583<PigPartEntity> {

    private final class_630 head;
    private final class_630 body;
    /**
     * Indexed 0 to 3 in the same order as the leg0 to leg3 names looked up in the constructor.
     */
    private final class_630[] legs = new class_630[4];

    public PigPartModel(class_630 root) {
        this.head    = root.method_32086("head");
        this.body    = root.method_32086("body");
        this.legs[0] = root.method_32086("leg0");
        this.legs[1] = root.method_32086("leg1");
        this.legs[2] = root.method_32086("leg2");
        this.legs[3] = root.method_32086("leg3");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 md = new class_5609();
        class_5610 root = md.method_32111();

        class_5610 head = root.method_32117("head",
            class_5606.method_32108().method_32101(0, 0).method_32097(-4.0f, -4.0f, -8.0f, 8.0f, 8.0f, 8.0f),
            class_5603.method_32090(0.0f, 12.0f, -6.0f));
        // The nose is added as a child of head with the zero transform field_27701, so it sits
        // relative to the head's pivot at 0, 12, -6.
        head.method_32117("nose",
            class_5606.method_32108().method_32101(16, 16).method_32097(-2.0f, 0.0f, -9.0f, 4.0f, 3.0f, 1.0f),
            class_5603.field_27701);

        // The body is pivoted at 0, 11, 2 and turned by 1.5707964 radians (π/2) about the first
        // axis, so its 16-unit extent ends up lying along a horizontal axis.
        root.method_32117("body",
            class_5606.method_32108().method_32101(28, 8).method_32097(-5.0f, -10.0f, -7.0f, 10.0f, 16.0f, 8.0f),
            class_5603.method_32091(0.0f, 11.0f, 2.0f, 1.5707964f, 0.0f, 0.0f));

        // One box definition is shared by all four legs, and they differ only in pivot: x of -3 or
        // 3, z of 7 or -5, always at height 18.
        class_5606 leg = class_5606.method_32108().method_32101(0, 16).method_32097(-2.0f, 0.0f, -2.0f, 4.0f, 6.0f, 4.0f);
        root.method_32117("leg0", leg, class_5603.method_32090(-3.0f, 18.0f,  7.0f));
        root.method_32117("leg1", leg, class_5603.method_32090( 3.0f, 18.0f,  7.0f));
        root.method_32117("leg2", leg, class_5603.method_32090(-3.0f, 18.0f, -5.0f));
        root.method_32117("leg3", leg, class_5603.method_32090( 3.0f, 18.0f, -5.0f));

        return class_5607.method_32110(md, 64, 32);
    }

    @Override
    public void method_2819(PigPartEntity entity, float limbAngle, float limbDistance,
                            float animationProgress, float headYaw, float headPitch) {
        // The head gets true only for head entities, while body and legs get the opposite value,
        // so each entity shows one of two complementary halves.
        boolean isHead = entity.isHead();
        head.field_3665 = isHead;
        body.field_3665 = !isHead;
        for (class_630 leg : legs) {
            leg.field_3665 = !isHead;
        }
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay,
                            float red, float green, float blue, float alpha) {
        // Every part is passed on regardless of isHead, so which half appears depends on the
        // field_3665 values set earlier in method_2819.
        head.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        body.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        for (class_630 leg : legs) {
            leg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        }
    }
}
