// Stand-in for Minecraft 1.20.1: DirectionProperty.
package net.minecraft;

import java.util.List;

public class class_2753 extends class_2754<class_2350> {
    private class_2753(String name, List<class_2350> values) {
        super(name, values);
    }

    // The four horizontal directions, as a FACING property has them.
    static class_2753 horizontal(String name) {
        return new class_2753(name, List.of(class_2350.NORTH, class_2350.SOUTH, class_2350.WEST, class_2350.EAST));
    }
}
