// Stand-in for Brigadier: CommandSyntaxException, a command line that does not parse.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    private final String message;
    private final String input;
    private final int cursor;

    // Without a place in the input (argument types throw these).
    public CommandSyntaxException(String message) {
        this(message, null, -1);
    }

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message, null, false, false);
        this.message = message;
        this.input = input;
        this.cursor = cursor;
    }

    // Message plus where, e.g. "... at position 21: ...g day 0<--[HERE]".
    @Override
    public String getMessage() {
        String context = getContext();
        return context == null ? message : message + " at position " + cursor + ": " + context;
    }

    public String getRawMessage() { return message; }

    public String getInput() { return input; }

    public int getCursor() { return cursor; }

    // Up to 10 characters before the cursor, then the marker.
    public String getContext() {
        if (input == null || cursor < 0) {
            return null;
        }
        int at = Math.min(cursor, input.length());
        String before = at > 10 ? "..." + input.substring(at - 10, at) : input.substring(0, at);
        return before + "<--[HERE]";
    }
}
