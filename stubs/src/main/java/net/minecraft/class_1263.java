// Stand-in for Minecraft 1.20.1: Inventory.
package net.minecraft;

public interface class_1263 extends class_3829 {
    int size();

    class_1799 getStack(int slot);

    void method_5447(int slot, class_1799 stack);

    void method_5431();
}
