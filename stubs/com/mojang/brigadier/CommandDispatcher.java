// Brigadier stand-in: the root node; Lombok writes requires, executes, suggests.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.*;
import lombok.*;
import lombok.experimental.Accessors;

@Setter @Accessors(fluent = true, chain = true) @RequiredArgsConstructor
public class CommandDispatcher<S> {
    final String name;
    final Function<String, ?> type;
    final List<CommandDispatcher<S>> children = new ArrayList<>();
    Predicate<S> requires = source -> true;
    Command<S> executes;
    SuggestionProvider<S> suggests;
    public CommandDispatcher() { this("", null); }
    public CommandDispatcher<S> then(CommandDispatcher<S> child) { children.add(child); return this; }
    public void register(CommandDispatcher<S> command) { then(command); }
    public int execute(String line, S source) {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        // Unknown, unpermitted or incomplete input throws IllegalArgumentException here, where
        // Brigadier throws CommandSyntaxException.
        Command<S> command = walk(line + " ", context).executes;
        if (command == null) throw new IllegalArgumentException("Incomplete command: " + line);
        return command.run(context);
    }
    public CompletableFuture<List<String>> getCompletionSuggestions(String line, S source) {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        SuggestionsBuilder builder = new SuggestionsBuilder(line.substring(line.lastIndexOf(' ') + 1));
        return walk(line, context).children.stream().filter(child -> child.suggests != null).findFirst()
                .map(child -> child.suggests.getSuggestions(context, builder)).orElse(CompletableFuture.completedFuture(builder.build()));
    }
    private CommandDispatcher<S> walk(String line, CommandContext<S> context) {
        CommandDispatcher<S> node = this;
        for (String word : line.substring(0, line.lastIndexOf(' ') + 1).split(" +")) {
            // Any typed child takes any word and the first one added wins; Brigadier parses each
            // candidate and prefers a matching literal.
            node = node.children.stream().filter(child -> (child.type != null || child.name.equals(word)) && child.requires.test(context.getSource()))
                    .findFirst().orElseThrow(() -> new IllegalArgumentException("Unknown or not permitted: " + word));
            if (node.type != null) context.arguments().put(node.name, node.type.apply(word));
        }
        return node;
    }
}
