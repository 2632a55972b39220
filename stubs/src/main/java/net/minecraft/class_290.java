// Stand-in for Minecraft 1.20.1: VertexFormats.
package net.minecraft;

public class class_290 {
    public static final class_293 field_1576 = new class_293();    // POSITION_COLOR

    private class_290() {
    }
}
