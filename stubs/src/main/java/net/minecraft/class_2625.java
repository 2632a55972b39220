// Stand-in for Minecraft 1.20.1: SignBlockEntity.
package net.minecraft;

public class class_2625 extends class_2586 {
    private class_8242 frontText = new class_8242();
    private class_8242 backText = new class_8242();

    public class_2625(class_2338 pos, class_2680 state) {
        super(pos, state);
    }

    public class_8242 method_49853() { return frontText; }

    // Sets the front or back text; true when it changed.
    public boolean method_49840(class_8242 text, boolean front) {
        if (front) {
            if (text == frontText) return false;
            frontText = text;
        } else {
            if (text == backText) return false;
            backText = text;
        }
        return true;
    }
}
