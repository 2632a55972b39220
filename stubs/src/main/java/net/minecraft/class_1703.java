// Stand-in for Minecraft 1.20.1: ScreenHandler.
package net.minecraft;

// There are no screens to sync here.
public class class_1703 {
    public void method_7623() {}
}
