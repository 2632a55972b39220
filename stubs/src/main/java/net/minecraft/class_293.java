// Stand-in for Minecraft 1.20.1: VertexFormat.
package net.minecraft;

public class class_293 {
    class_293() {
    }

    // DrawMode
    public enum class_5596 {
        field_27379     // TRIANGLES
    }
}
