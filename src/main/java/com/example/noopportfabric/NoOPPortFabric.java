/*
 * Replaces the server's tp and teleport commands with versions whose requirement check passes for
 * every source. When the registration event fires, the root's existing children named tp and
 * teleport are removed, and then register builds them again. The new tp has a literal @s branch
 * that takes either three doubles or one player name, plus a top-level branch that takes three
 * doubles. The new teleport only redirects to the new tp node. Every branch moves the caller
 * obtained through method_9207 by calling its method_48105.
 */
package com.example.noopportfabric;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

/**
 * Fabric calls onInitialize once at startup because the class implements ModInitializer.
 */
public class NoOPPortFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        // The old nodes must be removed before register runs. Brigadier's register merges a node
        // into an existing root child of the same name, so the old children and the old requires
        // check would otherwise remain.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Remove vanilla /tp and /teleport
            dispatcher.getRoot()
                    .getChildren()
                    .removeIf(node -> node.getName().equals("tp") || node.getName().equals("teleport"));

            // Register the custom /tp
            register(dispatcher);
        });
    }

    /**
     * Arguments are nested so that executes sits only on the z node, and a coordinate command runs
     * only once all three numbers are parsed. The teleport node is registered after tp because its
     * redirect looks up the tp child, which must already be in the root.
     */
    private static void register(CommandDispatcher<class_2168> dispatcher) {
        // requires(src -> true) lets every source use every tp branch, whatever its permission
        // level.
        dispatcher.register(
                class_2170.<class_2168>method_9247("tp")
                        .requires(src -> true)

                        .then(class_2170.<class_2168>method_9247("@s")
                                // /tp @s <x> <y> <z>
                                .then(class_2170.<class_2168, Double>method_9244("x", DoubleArgumentType.doubleArg())
                                        .then(class_2170.<class_2168, Double>method_9244("y", DoubleArgumentType.doubleArg())
                                                .then(class_2170.<class_2168, Double>method_9244("z", DoubleArgumentType.doubleArg())
                                                        .executes(ctx -> {
                                                            // The coordinates come straight from
                                                            // DoubleArgumentType, which does not parse relative
                                                            // "~" input, so positions are always absolute.
                                                            class_3222 self = ctx.getSource().method_9207();
                                                            double x = DoubleArgumentType.getDouble(ctx, "x");
                                                            double y = DoubleArgumentType.getDouble(ctx, "y");
                                                            double z = DoubleArgumentType.getDouble(ctx, "z");
                                                            // Only x, y and z change here: the caller's own
                                                            // method_51469, method_36454 and method_36455 values
                                                            // are passed back, and the Set.of() argument is
                                                            // empty.
                                                            self.method_48105(
                                                                    self.method_51469(),
                                                                    x, y, z,
                                                                    Set.of(),
                                                                    self.method_36454(),
                                                                    self.method_36455(),
                                                                    false
                                                            );
                                                            // Brigadier treats the returned int as the command's
                                                            // result count.
                                                            return 1;
                                                        })
                                                )
                                        )
                                )

                                // /tp @s <player>
                                .then(class_2170.<class_2168, String>method_9244("target", StringArgumentType.word())
                                        .executes(ctx -> {
                                            class_3222 self = ctx.getSource().method_9207();
                                            // StringArgumentType.word() reads a single word, so a
                                            // name containing spaces cannot be given.
                                            String name = StringArgumentType.getString(ctx, "target");
                                            class_3222 target = self.method_5682().method_3760().method_14566(name);
                                            // If the lookup yields null, nobody moves, yet the
                                            // command still returns 1.
                                            if (target != null) {
                                                // Copies the target's method_51469 value, its three
                                                // coordinates, and its method_36454 and method_36455
                                                // values onto the caller.
                                                self.method_48105(
                                                        target.method_51469(),
                                                        target.method_23317(),
                                                        target.method_23318(),
                                                        target.method_23321(),
                                                        Set.of(),
                                                        target.method_36454(),
                                                        target.method_36455(),
                                                        false
                                                );
                                            }
                                            return 1;
                                        })
                                )
                        )

                        // /tp <x> <y> <z>
                        .then(class_2170.<class_2168, Double>method_9244("x", DoubleArgumentType.doubleArg())
                                .then(class_2170.<class_2168, Double>method_9244("y", DoubleArgumentType.doubleArg())
                                        .then(class_2170.<class_2168, Double>method_9244("z", DoubleArgumentType.doubleArg())
                                                .executes(ctx -> {
                                                    // Works the same as the @s coordinate branch: "/tp
                                                    // 10 64 -5" and "/tp @s 10 64 -5" both move the
                                                    // caller to x=10, y=64, z=-5.
                                                    class_3222 self = ctx.getSource().method_9207();
                                                    double x = DoubleArgumentType.getDouble(ctx, "x");
                                                    double y = DoubleArgumentType.getDouble(ctx, "y");
                                                    double z = DoubleArgumentType.getDouble(ctx, "z");
                                                    self.method_48105(
                                                            self.method_51469(),
                                                            x, y, z,
                                                            Set.of(),
                                                            self.method_36454(),
                                                            self.method_36455(),
                                                            false
                                                    );
                                                    return 1;
                                                })
                                        )
                                )
                        )
        );

        // /teleport redirect
        dispatcher.register(
                class_2170.<class_2168>method_9247("teleport")
                        .requires(src -> true)
                        .redirect(dispatcher.getRoot().getChild("tp"))
        );
    }
}
