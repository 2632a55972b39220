// Stand-in for Minecraft 1.20.1: DrawContext.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import host.Resources;

// Draws nothing; records what was drawn so the host and tests can look at it.
public class class_332 {
    private static final Set<class_2960> reportedMissing = new HashSet<>();

    private final int width;
    private final int height;
    private final class_4587 matrices = new class_4587();
    private final List<String> texts = new ArrayList<>();
    private final List<Integer> textColors = new ArrayList<>();
    private final List<Integer> fills = new ArrayList<>();
    private final List<class_2960> textures = new ArrayList<>();

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // getScaledWindowWidth
    public int method_51421() {
        return width;
    }

    // getScaledWindowHeight
    public int method_51443() {
        return height;
    }

    // getMatrices
    public class_4587 method_51448() {
        return matrices;
    }

    // fill
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fills.add(color);
    }

    // drawTextWithShadow: returns the x just after the text
    public int method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        texts.add(text.getString());
        textColors.add(color);
        return x + renderer.method_27525(text);
    }

    // drawTexture
    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v,
            int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        textures.add(texture);
        if (!Resources.exists("assets/" + texture.getNamespace() + "/" + texture.getPath())) {
            synchronized (reportedMissing) {
                if (reportedMissing.add(texture)) {
                    System.out.println("[texture] missing " + texture);
                }
            }
        }
    }

    public List<String> texts() {
        return texts;
    }

    public List<Integer> textColors() {
        return textColors;
    }

    public List<Integer> fills() {
        return fills;
    }

    public List<class_2960> textures() {
        return textures;
    }
}
