/*
 * Runs console lines on the stub server to test tp and teleport for players without operator
 * rights; each expected string is the player's state after the line, or the error it ended with.
 */
package com.example.noopportfabric;

import static org.junit.Assert.assertEquals;

import net.minecraft.server.MinecraftServer;
import org.junit.Before;
import org.junit.Test;

public class NoOPPortFabricTest {
    private MinecraftServer server;

    /**
     * A new server per test keeps moves from carrying over; join fields are name, world, x, y, z,
     * yaw, pitch.
     */
    @Before
    public void join() throws Exception {
        server = new MinecraftServer();
        server.runLine("join Steve overworld 0 64 0 10 20");
        server.runLine("join Alex nether 7 70 -8 90 15");
    }

    @Test
    public void tp() {
        assertEquals("Steve overworld 1.5 2.0 -3.0 10.0 20.0", server.runLine("Steve tp 1.5 2 -3"));
        assertEquals("Not a player", server.runLine("console tp 1 2 3"));
    }

    @Test
    public void tpSelf() {
        assertEquals("Steve overworld 1.5 2.0 -3.0 10.0 20.0", server.runLine("Steve tp @s 1.5 2 -3"));
        assertEquals("Not a player", server.runLine("console tp @s 1 2 3"));
    }

    @Test
    public void tpSelfToPlayer() {
        // Bob never joined, so Steve is expected to stay put rather than the line failing.
        assertEquals("Steve overworld 0.0 64.0 0.0 10.0 20.0", server.runLine("Steve tp @s Bob"));
        assertEquals("Steve nether 7.0 70.0 -8.0 90.0 15.0", server.runLine("Steve tp @s Alex"));
        assertEquals("Not a player", server.runLine("console tp @s Alex"));
    }

    @Test
    public void teleport() {
        assertEquals("Alex nether 4.0 5.0 6.0 90.0 15.0", server.runLine("Alex teleport 4 5 6"));
    }
}
