// Stand-in for Brigadier's CommandDispatcher: a tree of literal and argument nodes, run word by word.
package com.mojang.brigadier;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public class CommandDispatcher<S> {
    private final Node<S> root = new Node<>("", null);

    public Node<S> getRoot() {
        return root;
    }

    public void register(Node<S> node) {
        root.then(node);
    }

    public void execute(String input, S source) {
        // Input is split on single spaces here, and a failed parse throws
        // IllegalArgumentException, where Brigadier reads it with a StringReader and throws
        // CommandSyntaxException.
        if (root.run(input.split(" "), 0, source, new HashMap<>()) == null) {
            throw new IllegalArgumentException("Unknown command: " + input);
        }
    }

    public record Context<S>(S getSource, Map<String, Object> arguments) {
    }

    public static class Node<S> {
        private final String name;
        private final Function<String, ?> parser;
        private final Map<String, Node<S>> children = new LinkedHashMap<>();
        private Predicate<S> requirement = source -> true;
        private ToIntFunction<Context<S>> command;
        private Node<S> redirect;

        public Node(String name, Function<String, ?> parser) {
            this.name = name;
            this.parser = parser;
        }

        public String getName() {
            return name;
        }

        public Collection<Node<S>> getChildren() {
            return children.values();
        }

        public Node<S> getChild(String name) {
            return children.get(name);
        }

        public Node<S> then(Node<S> child) {
            // A second child with the same name is dropped here, while Brigadier merges its
            // command and children into the existing node.
            children.putIfAbsent(child.name, child);
            return this;
        }

        public Node<S> requires(Predicate<S> requirement) {
            this.requirement = requirement;
            return this;
        }

        public Node<S> executes(ToIntFunction<Context<S>> command) {
            this.command = command;
            return this;
        }

        public Node<S> redirect(Node<S> target) {
            redirect = target;
            return this;
        }

        private Integer run(String[] words, int next, S source, Map<String, Object> arguments) {
            if (next == words.length) {
                return command == null ? null : command.applyAsInt(new Context<>(source, arguments));
            }
            for (Node<S> child : (redirect == null ? this : redirect).children.values()) {
                try {
                    if (child.parser != null) {
                        arguments.put(child.name, child.parser.apply(words[next]));
                    } else if (!child.name.equals(words[next])) {
                        continue;
                    }
                } catch (RuntimeException notAccepted) {
                    continue;
                }
                Integer result = child.requirement.test(source) ? child.run(words, next + 1, source, arguments) : null;
                if (result != null) {
                    return result;
                }
            }
            return null;
        }
    }
}
