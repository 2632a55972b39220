// Stand-in for Minecraft 1.20.1: TextRenderer.
package net.minecraft;

public class class_327 {
    public static final int CHAR_WIDTH = 6;

    // getWidth: a fixed 6 px per character
    public int method_27525(class_5348 text) {
        String s = text instanceof class_2561 t ? t.getString() : String.valueOf(text);
        return s.length() * CHAR_WIDTH;
    }
}
