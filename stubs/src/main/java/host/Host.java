// The stand-in host: what Fabric Loader and the game would do to start this mod, and no more.
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_5601;
import net.minecraft.class_5617;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_7157;
import net.minecraft.class_746;
import net.minecraft.class_897;
import net.minecraft.server.MinecraftServer;

/**
 * Reads fabric.mod.json and calls the mod's main and client entrypoints (once per process), starts a server with
 * an overworld and a save folder, fires command registration and server start, builds each registered entity
 * renderer once, joins one operator player at spawn, and ticks server and client. {@link #main} does that 20 times a
 * second while it runs each console line as a command of that player.
 */
public final class Host {
    public static final String PLAYER = "Player";
    private static boolean modsLoaded;
    private static final Map<class_1299<?>, class_897<?>> RENDERERS = new LinkedHashMap<>();

    private final MinecraftServer server;
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private class_3222 player;
    private String hud = "";
    private class_332 lastFrame;

    private Host(Path saveDir) {
        server = new MinecraftServer(saveDir);
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_2170.class_5364.ALL);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        join();
    }

    /** Starts a server on the given save folder (loading the mod first if this process has not yet). */
    public static Host start(Path saveDir) {
        loadMods();
        return new Host(saveDir);
    }

    private static synchronized void loadMods() {
        if (modsLoaded) return;
        modsLoaded = true;
        List<String> main = new ArrayList<>(), client = new ArrayList<>();
        try {
            Enumeration<URL> mods = Host.class.getClassLoader().getResources("fabric.mod.json");
            while (mods.hasMoreElements()) {
                JsonObject mod = Resources.json(mods.nextElement()).getAsJsonObject();
                JsonObject entry = mod.getAsJsonObject("entrypoints");
                if (entry == null) continue;
                main.addAll(names(entry, "main"));
                client.addAll(names(entry, "client"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (String c : main) ((ModInitializer) create(c)).onInitialize();
        for (String c : client) ((ClientModInitializer) create(c)).onInitializeClient();
        // as the game does on resource load: each registered entity renderer is built once
        for (Map.Entry<class_1299<?>, class_5617<?>> e : EntityRendererRegistry.factories().entrySet()) {
            RENDERERS.put(e.getKey(), e.getValue().create(new class_5617.class_5618(Host::bakeLayer)));
        }
    }

    private static List<String> names(JsonObject entrypoints, String kind) {
        List<String> out = new ArrayList<>();
        if (entrypoints.has(kind)) {
            for (JsonElement e : entrypoints.getAsJsonArray(kind)) {
                out.add(e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString());
            }
        }
        return out;
    }

    private static Object create(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create entrypoint " + className, e);
        }
    }

    private static net.minecraft.class_630 bakeLayer(class_5601 layer) {
        EntityModelLayerRegistry.TexturedModelDataProvider p = EntityModelLayerRegistry.layers().get(layer);
        if (p == null) throw new IllegalStateException("No model for layer " + layer);
        return p.createModelData().createModel();
    }

    /** The renderers built at start, by entity type. */
    public static Map<class_1299<?>, class_897<?>> renderers() { return RENDERERS; }

    public MinecraftServer server() { return server; }

    public class_3222 player() { return player; }

    /** The operator player (level 4) joins, with the client attached. */
    public class_3222 join() {
        class_310 mc = class_310.method_1551();
        mc.field_1687 = new class_638(server.method_30002());
        mc.field_1724 = new class_746(mc.field_1687, PLAYER);
        player = server.method_3760().join(PLAYER, uuid(PLAYER), 4, new class_634());
        return player;
    }

    /** Another player without a client, at the given permission level. */
    public class_3222 join(String name, int permissionLevel) {
        return server.method_3760().join(name, uuid(name), permissionLevel, null);
    }

    /** The operator player leaves (the client disconnects). */
    public void leave() { server.method_3760().remove(player); }

    private static UUID uuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** Runs a command line as the operator player; prints errors to its chat. */
    public int command(String line) { return command(player, line); }

    public int command(class_3222 p, String line) {
        String cmd = line.startsWith("/") ? line.substring(1) : line;
        try {
            return dispatcher.execute(cmd, new class_2168(server, p, p.permissionLevel));
        } catch (CommandSyntaxException e) {
            p.method_7353(class_2561.method_43470(e.getMessage()).method_27692(class_124.field_1079), false);
        } catch (RuntimeException e) {
            p.method_7353(class_2561.method_43470("An unexpected error occurred trying to execute that command: " + e)
                    .method_27692(class_124.field_1079), false);
        }
        return 0;
    }

    /** Suggestions for a partial command line of the operator player. */
    public List<String> suggest(String partial) {
        return dispatcher.getCompletionSuggestions(partial, new class_2168(server, player, player.permissionLevel))
                .join().getList();
    }

    /** Ticks server and client n times; stops early once the server has stopped. */
    public void tick(int n) {
        for (int i = 0; i < n && !server.isStopped(); i++) {
            server.tick();
            clientTick();
            if (!server.isRunning()) server.shutdown();
        }
    }

    private void clientTick() {
        class_310 mc = class_310.method_1551();
        mc.runTasks();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(mc);
        class_332 ctx = new class_332(mc.method_22683().method_4480(), mc.method_22683().method_4507());
        HudRenderCallback.EVENT.invoker().onHudRender(ctx, 0f);
        lastFrame = ctx;
        String now = String.join(" | ", ctx.texts());
        if (!now.equals(hud)) {
            hud = now;
            System.out.println("[hud] " + (now.isEmpty() ? "(nothing)" : now));
        }
    }

    /** What the HUD drew on the last client tick. */
    public class_332 lastFrame() { return lastFrame; }

    /** Ends the session: the player leaves, the server saves and stops. */
    public void stop() { server.shutdown(); }

    public static void main(String[] args) throws InterruptedException {
        Host host = start(Path.of(args.length > 0 ? args[0] : "run/world"));
        System.out.println("[host] started; type commands, e.g. thismoddonothing list (end of input stops)");
        LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String l; (l = in.readLine()) != null; ) lines.add(l);
            } catch (IOException ignored) {
            }
            lines.add("\u0000");
        });
        reader.setDaemon(true);
        reader.start();
        while (!host.server.isStopped()) {
            long next = System.nanoTime() + 50_000_000L;
            for (String l; (l = lines.poll()) != null; ) {
                if (l.equals("\u0000")) {
                    host.stop();
                    break;
                }
                if (!l.isBlank()) host.command(l.trim());
            }
            host.tick(1);
            long wait = next - System.nanoTime();
            if (wait > 0) Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
        }
        System.out.println("[host] stopped");
    }
}
