// Stand-in for Minecraft 1.20.1: TexturedModelData.
package net.minecraft;

public class class_5607 {
    private final class_5609 data;

    private class_5607(class_5609 data) {
        this.data = data;
    }

    // of
    public static class_5607 method_32110(class_5609 data, int textureWidth, int textureHeight) {
        return new class_5607(data);   // texture size only matters for pixels
    }

    // Bakes the part tree.
    public class_630 createModel() {
        return data.method_32111().createPart();
    }
}
