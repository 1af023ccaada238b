// Stand-in for Minecraft's command manager: makes literal and argument nodes.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher.Node;
import java.util.function.Function;

public class class_2170 {
    public static <S> Node<S> method_9247(String name) {
        return new Node<>(name, null);
    }

    public static <S, T> Node<S> method_9244(String name, Function<String, T> parser) {
        return new Node<>(name, parser);
    }
}
