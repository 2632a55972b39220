// Stand-in for Minecraft 1.20.1: BooleanProperty.
package net.minecraft;

import java.util.List;

public class class_2746 extends class_2769<Boolean> {
    private class_2746(String name) {
        super(name, List.of(true, false));
    }

    static class_2746 of(String name) { return new class_2746(name); }
}
