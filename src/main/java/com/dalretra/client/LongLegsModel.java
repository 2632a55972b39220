package com.dalretra.client;

import com.dalretra.entity.LongLegsEntity;

import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

public class LongLegsModel extends class_583<LongLegsEntity> {

    // Each strand: start x, start y, end x, end y, z, pitch
    private static final float[][] STRANDS = {
        {-33.5f,-381,27.5f,-48,-3.2f,-0.1249f},
        {-47.5f,-452,9.5f,-182,-0.4f,0.0585f},
        {-20.5f,-322,27.5f,-53,-0.8f,-0.0038f},
        {-14.5f,-294,27.5f,-56,-4.9f,-0.0033f},
        {-45.5f,-452,6.5f,-216,4.4f,0.0912f},
        {-39.5f,-439,6.5f,-203,2.3f,-0.1017f},
        {-29.5f,-452,6.5f,-219,3.9f,0.0929f},
        {-9.5f,-284,27.5f,-63,-3.3f,0.0344f},
        {-26.5f,-351,12.5f,-134,-4.8f,-0.0996f},
        {-9.5f,-271,27.5f,-62,-1.8f,-0.0889f},
        {-31.5f,-346,3.5f,-162,2.6f,0.0828f},
        {-31.5f,-352,2.5f,-173,-1.6f,-0.0471f},
        {-16.5f,-439,4.5f,-261,-3.9f,-0.1082f},
        {-46.5f,-452,-9.5f,-283,2.1f,0.0259f},
        {-27.5f,-400,4.5f,-231,-4.4f,-0.0053f},
        {-29.5f,-331,1.5f,-162,-1.0f,0.0905f},
        {14.5f,-166,39.5f,-4,2.2f,0.0265f},
        {14.5f,-172,39.5f,-18,0.5f,0.1168f},
        {-30.5f,-302,0.5f,-153,4.9f,-0.0421f},
        {-21.5f,-451,3.5f,-306,-2.6f,0.0771f},
        {30.5f,-223,56.5f,-90,-4.4f,-0.0352f},
        {-27.5f,-401,-1.5f,-269,-4.3f,-0.0470f},
        {-6.5f,-391,15.5f,-259,-4.3f,-0.0545f},
        {33.5f,-211,59.5f,-91,2.9f,0.1054f},
        {-39.5f,-449,-6.5f,-339,2.9f,0.0161f},
        {14.5f,-176,35.5f,-64,1.2f,-0.0360f},
        {24.5f,-152,33.5f,-39,-3.3f,-0.0166f},
        {-44.5f,-452,-21.5f,-345,2.3f,-0.1136f},
        {21.5f,-131,42.5f,-28,-4.8f,0.0703f},
        {-9.5f,-403,5.5f,-299,-2.0f,0.0523f},
        {-31.5f,-342,-15.5f,-242,2.3f,0.1126f},
        {14.5f,-180,33.5f,-85,-1.0f,-0.0368f},
        {-50.5f,-452,-28.5f,-360,3.1f,0.0688f},
        {3.5f,-340,18.5f,-247,1.5f,0.0809f},
        {31.5f,-200,56.5f,-110,1.4f,0.1189f},
        {-28.5f,-288,-10.5f,-199,-1.7f,0.0619f},
        {-26.5f,-356,-7.5f,-270,4.5f,-0.0431f},
        {-37.5f,-455,-14.5f,-370,1.1f,-0.0349f},
        {-9.5f,-294,6.5f,-208,-0.4f,-0.1105f},
        {-15.5f,-438,-3.5f,-352,-4.8f,0.0675f},
        {-7.5f,-354,16.5f,-271,-0.5f,0.0319f},
        {10.5f,-120,27.5f,-36,2.4f,-0.0211f},
        {24.5f,-141,30.5f,-58,-1.3f,-0.0861f},
        {10.5f,-82,23.5f,0,2.9f,0.0866f},
        {11.5f,-243,22.5f,-161,2.3f,0.0976f},
        {-15.5f,-367,4.5f,-287,1.5f,0.0510f},
        {10.5f,-107,27.5f,-27,-3.1f,0.0696f},
        {10.5f,-90,26.5f,-12,-1.7f,-0.0161f},
        {-44.5f,-453,-27.5f,-377,-1.8f,0.0178f},
        {-7.5f,-352,4.5f,-276,1.6f,0.0196f},
        {-7.5f,-332,4.5f,-256,-1.8f,-0.0733f},
        {-6.5f,-394,9.5f,-319,3.4f,-0.0514f},
        {-28.5f,-283,-12.5f,-208,-0.6f,-0.1062f},
        {-15.5f,-357,4.5f,-283,-2.0f,-0.1077f},
        {-31.5f,-321,-16.5f,-247,-1.6f,0.0544f},
        {-23.5f,-452,-10.5f,-379,4.7f,0.0326f},
        {26.5f,-154,33.5f,-82,-2.3f,0.0407f},
        {10.5f,-110,26.5f,-40,1.3f,0.0847f},
        {11.5f,-63,23.5f,6,0.3f,0.1069f},
        {-27.5f,-383,-12.5f,-315,-0.8f,-0.0556f},
        {12.5f,-229,21.5f,-161,0.2f,0.1098f},
        {-14.5f,-426,-3.5f,-359,2.2f,-0.0016f},
        {-36.5f,-456,-17.5f,-392,-0.0f,0.0387f},
        {15.5f,-185,30.5f,-120,-0.5f,0.0132f},
        {-43.5f,-452,-29.5f,-387,4.7f,0.1124f},
        {8.5f,-139,20.5f,-74,3.4f,-0.0970f},
        {42.5f,-177,56.5f,-113,0.6f,-0.0347f},
        {-7.5f,-358,4.5f,-296,4.1f,-0.0484f},
        {-15.5f,-348,-4.5f,-287,4.3f,-0.0680f},
        {22.5f,-255,33.5f,-194,-0.8f,0.1196f},
        {-27.5f,-388,-14.5f,-328,1.0f,0.1124f},
        {-24.5f,-437,-12.5f,-377,0.4f,-0.0707f},
        {-6.5f,-360,10.5f,-302,2.1f,0.0056f},
        {12.5f,-43,23.5f,15,0.1f,-0.0945f},
        {26.5f,-239,36.5f,-183,-3.6f,0.1117f},
        {10.5f,-257,17.5f,-201,4.6f,0.1211f},
        {-31.5f,-330,-21.5f,-275,-1.4f,-0.1181f},
        {13.5f,-65,23.5f,-11,0.5f,0.0614f},
    };
    private static final float THICK = 4.0f;

    private final class_630 root;
    private final class_630[] parts = new class_630[STRANDS.length];
    private final float[] baseRoll = new float[STRANDS.length];

    public LongLegsModel(class_630 root) {
        this.root = root;
        for (int i = 0; i < STRANDS.length; i++) {
            parts[i] = root.method_32086("s" + i);
            baseRoll[i] = parts[i].field_3674;
        }
    }

    public static class_5607 getTexturedModelData() {
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();

        root.method_32117("head", class_5606.method_32108()
                        .method_32101(0, 0).method_32097(-23.5f, -22, -7, 47, 44, 14),
                class_5603.method_32090(-36, -434,  0));

        for (int i = 0; i < STRANDS.length; i++) {
            float[] s = STRANDS[i];
            float dx = s[2] - s[0];
            float dy = s[3] - s[1];
            float len = class_3532.method_15355(dx * dx + dy * dy);
            float roll = (float) Math.atan2(-dx, dy);
            float pitch = s[5];
            root.method_32117("s" + i, class_5606.method_32108()
                            .method_32101(0, 0).method_32097(-THICK / 2, 0, -THICK / 2, THICK, len, THICK),
                    class_5603.method_32091(s[0], s[1], s[4], pitch, 0, roll));
        }
        return class_5607.method_32110(data, 64, 64);
    }

    @Override
    public void method_2819(LongLegsEntity entity, float limbAngle, float limbDistance,
                         float animationProgress, float headYaw, float headPitch) {
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay,
                            float red, float green, float blue, float alpha) {
        root.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
    }
}
