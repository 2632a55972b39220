// Stand-in for Minecraft 1.20.1: SignText.
package net.minecraft;

// Four lines of text, immutable.
public class class_8242 {
    private final class_2561[] messages;

    public class_8242() {
        this(new class_2561[] {empty(), empty(), empty(), empty()});
    }

    private class_8242(class_2561[] messages) {
        this.messages = messages;
    }

    private static class_2561 empty() { return class_2561.method_43470(""); }

    public class_8242 method_49857(int line, class_2561 message) {
        class_2561[] copy = messages.clone();
        copy[line] = message;
        return new class_8242(copy);
    }

    public class_2561 getMessage(int line) { return messages[line]; }
}
