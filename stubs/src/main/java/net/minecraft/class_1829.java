// Stand-in for Minecraft 1.20.1: SwordItem.
package net.minecraft;

public class class_1829 extends class_1792 {
    private final float attackDamage;

    public class_1829(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(settings);
        this.attackDamage = attackDamage + material.method_8028();
    }

    // Damage added to a hit with this sword.
    public float getAttackDamage() { return attackDamage; }
}
