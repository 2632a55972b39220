// Stand-in for Brigadier: ArgumentType, how one argument word is read.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    // Reads one word of the command line (never empty, never contains a space).
    T parse(String word) throws CommandSyntaxException;
}
