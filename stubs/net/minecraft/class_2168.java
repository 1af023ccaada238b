// Stand-in for Minecraft's command source: the player who runs a command.
package net.minecraft;

public record class_2168(class_3222 method_44023) {
    public class_3222 method_9207() {
        if (method_44023 == null) {
            throw new IllegalArgumentException("Not a player");
        }
        return method_44023;
    }
}
