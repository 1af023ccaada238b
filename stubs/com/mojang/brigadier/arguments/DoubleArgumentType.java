// Stand-in for Brigadier's DoubleArgumentType: a word read as a double.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher.Context;
import java.util.function.Function;

public class DoubleArgumentType {
    public static Function<String, Double> doubleArg() {
        return Double::valueOf;
    }

    public static double getDouble(Context<?> context, String name) {
        return (Double) context.arguments().get(name);
    }
}
