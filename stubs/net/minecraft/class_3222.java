// Stand-in for Minecraft's server player: a name, a world, a place and a facing.
package net.minecraft;

import java.util.Set;
import net.minecraft.server.MinecraftServer;

public class class_3222 {
    private final MinecraftServer server;
    private final String name;
    private String world;
    private double x, y, z;
    private float yaw, pitch;

    public class_3222(MinecraftServer server, String[] join) {
        this.server = server;
        name = join[0];
        method_48105(join[1], Double.parseDouble(join[2]), Double.parseDouble(join[3]), Double.parseDouble(join[4]),
                Set.of(), Float.parseFloat(join[5]), Float.parseFloat(join[6]), false);
    }

    /**
     * The flags and resetCamera are ignored here, so every value is stored as absolute, while in
     * the game the flags mark values as relative.
     */
    public void method_48105(String world, double x, double y, double z, Set<?> flags, float yaw, float pitch, boolean resetCamera) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public String method_51469() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public MinecraftServer method_5682() {
        return server;
    }

    @Override
    public String toString() {
        return name + " " + world + " " + x + " " + y + " " + z + " " + yaw + " " + pitch;
    }
}
