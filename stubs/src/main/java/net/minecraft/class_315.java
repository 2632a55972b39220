// Stand-in for Minecraft 1.20.1: GameOptions.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_315 {
    public boolean field_1842;              // hudHidden

    private final Map<class_3419, class_7172<Double>> volumes = new EnumMap<>(class_3419.class);

    public class_315() {
        for (class_3419 category : class_3419.values()) {
            volumes.put(category, new class_7172<>(1.0));
        }
    }

    // getSoundVolumeOption
    public class_7172<Double> method_45578(class_3419 category) {
        return volumes.get(category);
    }
}
