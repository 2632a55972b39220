// Stand-in for Minecraft 1.20.1: DamageSource.
package net.minecraft;

public class class_1282 {
    private final class_6880<class_8110> type;
    private final class_1297 attacker;

    public class_1282(class_6880<class_8110> type, class_1297 attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    /** Host: a source of a vanilla damage type by name. */
    public static class_1282 of(class_1937 world, String typeName, class_1297 attacker) {
        class_5321<class_8110> key = class_5321.method_29179(class_7924.field_42534, new class_2960(typeName));
        return new class_1282(world.method_30349().method_30530(class_7924.field_42534).method_40290(key), attacker);
    }

    public class_1297 method_5529() { return attacker; }

    public class_8110 getType() { return type.comp_349(); }

    /** Host: "death.attack.<message id>", with the attacker when there is one. */
    public class_2561 getDeathMessage(class_1309 killed) {
        String key = "death.attack." + getType().msgId();
        return attacker == null
                ? class_2561.method_43469(key, killed.getName())
                : class_2561.method_43469(key + ".player", killed.getName(), attacker.getName());
    }
}
