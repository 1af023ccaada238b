// Stand-in for the Minecraft server and Fabric Loader: loads the mod, runs console lines.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

public class MinecraftServer {
    private final Map<String, class_3222> players = new HashMap<>();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public MinecraftServer() throws Exception {
        String mod = new String(getClass().getResourceAsStream("/fabric.mod.json").readAllBytes());
        Matcher main = Pattern.compile("\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(mod);
        main.find();
        ((ModInitializer) Class.forName(main.group(1)).getDeclaredConstructor().newInstance()).onInitialize();
        // The vanilla commands are for operators, and no player here is one.
        dispatcher.register(class_2170.<class_2168>method_9247("teleport").requires(source -> false));
        dispatcher.register(class_2170.<class_2168>method_9247("tp").requires(source -> false)
                .redirect(dispatcher.getRoot().getChild("teleport")));
        CommandRegistrationCallback.EVENT.forEach(listener -> listener.register(dispatcher, null, null));
    }

    /**
     * Gives the server itself here, where the game returns its player list; method_14566 stands in
     * for that list's lookup by name.
     */
    public MinecraftServer method_3760() {
        return this;
    }

    public class_3222 method_14566(String name) {
        return players.get(name);
    }

    public String runLine(String line) {
        String[] words = line.split(" ", 2);
        try {
            if (words[0].equals("join")) {
                words = words[1].split(" ");
                players.put(words[0], new class_3222(this, words));
            } else {
                dispatcher.execute(words[1], new class_2168(players.get(words[0])));
            }
            return players.get(words[0]).toString();
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            System.out.println(server.runLine(in.nextLine()));
        }
    }
}
