// Stand-in for Brigadier's StringArgumentType: a single word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher.Context;
import java.util.function.Function;

public class StringArgumentType {
    /**
     * Any word passes here, while Brigadier's word() stops at characters other than letters,
     * digits and _ - . +.
     */
    public static Function<String, String> word() {
        return Function.identity();
    }

    public static String getString(Context<?> context, String name) {
        return (String) context.arguments().get(name);
    }
}
