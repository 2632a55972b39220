// Stand-in for Brigadier: CommandDispatcher, holds the command tree, runs lines and lists suggestions.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    public static final String UNKNOWN = "Unknown or incomplete command";

    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }

    public RootCommandNode<S> getRoot() { return root; }

    // Parses the whole line (words separated by single spaces, no leading '/') and runs its command.
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new LinkedHashMap<>();
        CommandNode<S> node = root;
        int pos = 0;
        while (true) {
            int end = wordEnd(input, pos);
            CommandNode<S> next = step(node, input, pos, end, source, args);
            if (next == null) {
                throw new CommandSyntaxException(UNKNOWN, input, end);
            }
            node = next;
            if (end >= input.length()) {
                break;
            }
            pos = end + 1;
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException(UNKNOWN, input, input.length());
        }
        return node.getCommand().run(new CommandContext<>(source, input, args));
    }

    // Completions for the last (possibly empty) word of a partial line, after every earlier word parsed.
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        Map<String, Object> args = new LinkedHashMap<>();
        CommandNode<S> node = root;
        int pos = 0;
        int space;
        while ((space = input.indexOf(' ', pos)) >= 0) {
            CommandNode<S> next;
            try {
                next = step(node, input, pos, space, source, args);
            } catch (CommandSyntaxException e) {
                next = null;
            }
            if (next == null) {
                return CompletableFuture.completedFuture(new Suggestions(pos, List.of()));
            }
            node = next;
            pos = space + 1;
        }

        String remaining = input.substring(pos).toLowerCase(Locale.ROOT);
        CommandContext<S> context = new CommandContext<>(source, input, args);
        List<String> texts = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) {
                continue;
            }
            if (child instanceof LiteralCommandNode<S> literal) {
                if (literal.getLiteral().toLowerCase(Locale.ROOT).startsWith(remaining)) {
                    texts.add(literal.getLiteral());
                }
            } else if (child instanceof ArgumentCommandNode<S, ?> argument) {
                SuggestionProvider<S> provider = argument.getCustomSuggestions();
                if (provider == null) {
                    continue;
                }
                try {
                    texts.addAll(provider.getSuggestions(context, new SuggestionsBuilder(input, pos))
                            .join().getList());
                } catch (CommandSyntaxException e) {
                    // a failing provider just offers nothing
                }
            }
        }
        return CompletableFuture.completedFuture(new Suggestions(pos, texts));
    }

    private static int wordEnd(String input, int pos) {
        int space = input.indexOf(' ', pos);
        return space < 0 ? input.length() : space;
    }

    // The visible child matching input[pos, end): a literal by exact text, else the first argument whose
    // type reads the word. Null when nothing matches; a single failing argument throws its own error.
    private CommandNode<S> step(CommandNode<S> node, String input, int pos, int end, S source,
                                Map<String, Object> args) throws CommandSyntaxException {
        String word = input.substring(pos, end);
        if (word.isEmpty()) {
            return null;
        }
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof LiteralCommandNode<S> literal && child.canUse(source)
                    && literal.getLiteral().equals(word)) {
                return child;
            }
        }
        CommandSyntaxException error = null;
        int errors = 0;
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof ArgumentCommandNode<S, ?> argument && child.canUse(source)) {
                try {
                    args.put(argument.getName(), argument.getType().parse(word));
                    return child;
                } catch (CommandSyntaxException e) {
                    error = e;
                    errors++;
                }
            }
        }
        if (errors == 1) {
            throw new CommandSyntaxException(error.getRawMessage(), input, end);
        }
        return null;
    }
}
