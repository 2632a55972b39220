// Stand-in for Minecraft 1.20.1: UpdateSelectedSlotS2CPacket.
package net.minecraft;

public class class_2735 implements class_2596<class_2602> {
    public class_2735(int slot) { }
}
