// Stand-in for Minecraft 1.20.1: Formatting.
package net.minecraft;

public enum class_124 {
    field_1054("yellow", true),  // YELLOW
    field_1056("italic", false), // ITALIC
    field_1067("bold", false),   // BOLD
    field_1079("red", true),     // RED
    field_1080("gray", true);    // GRAY

    // JSON name, and whether this is a colour (else a modifier such as bold).
    final String jsonName;
    final boolean color;

    class_124(String jsonName, boolean color) {
        this.jsonName = jsonName;
        this.color = color;
    }
}
