// Stand-in for Minecraft 1.20.1: World — block states in a map over flat terrain, entities, time.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936 {
    public static final class_5321<class_1937> OVERWORLD =
            class_5321.method_29179(class_7924.field_41223, new class_2960("overworld"));
    /** The flat terrain: grass on top at y=63 (so the surface is y=64), dirt, stone, bedrock at the bottom. */
    public static final int SURFACE = 64;
    private static final int BOTTOM = -64, TOP = 320;

    public final boolean field_9236;
    private final class_5321<class_1937> key;
    private final class_5455 registries;
    private final Map<Long, TreeMap<Integer, class_2680>> columns = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final Set<Long> loadedChunks = new HashSet<>();
    /** Host: the server's view distance; chunks this near (in chunks) the world spawn at 0,0 or a player are loaded. */
    public int viewDistance = 10;
    protected final Map<UUID, class_1297> entities = new LinkedHashMap<>();
    protected long time, timeOfDay;

    protected class_1937(class_5321<class_1937> key, boolean client, class_5455 registries) {
        this.key = key;
        this.field_9236 = client;
        this.registries = registries;
    }

    public class_5321<class_1937> method_27983() { return key; }

    public class_5455 method_30349() { return registries; }

    public long method_8510() { return time; }

    public long method_8532() { return timeOfDay; }

    @Override
    public int method_31600() { return TOP; }

    @Override
    public int method_31607() { return BOTTOM; }

    private static long column(int x, int z) { return ((long) x << 32) ^ (z & 0xffffffffL); }

    private static class_2680 terrain(int y) {
        if (y == SURFACE - 1) return class_2246.field_10219.method_9564();
        if (y >= SURFACE - 4 && y < SURFACE - 1) return class_2246.DIRT.method_9564();
        if (y > BOTTOM && y < SURFACE - 4) return class_2246.STONE.method_9564();
        if (y == BOTTOM) return class_2246.BEDROCK.method_9564();
        return class_2246.field_10124.method_9564();
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        TreeMap<Integer, class_2680> col = columns.get(column(pos.method_10263(), pos.method_10260()));
        class_2680 st = col == null ? null : col.get(pos.method_10264());
        return st != null ? st : terrain(pos.method_10264());
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        int y = pos.method_10264();
        if (y < BOTTOM || y >= TOP) return false;
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        columns.computeIfAbsent(column(pos.method_10263(), pos.method_10260()), k -> new TreeMap<>()).put(y, state);
        if (old.method_26204() != state.method_26204()) {
            class_2338 at = pos.method_10062();
            blockEntities.remove(at);
            class_2586 be = state.method_26204().createBlockEntity(at, state);
            if (be != null) blockEntities.put(at, be);
        }
        return true;
    }

    @Override
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos.method_10062()); }

    @Override
    public class_3610 method_8316(class_2338 pos) { return class_3610.EMPTY; }

    // getChunk: loads it (and here it stays loaded)
    public class_2818 method_8497(int chunkX, int chunkZ) {
        loadedChunks.add(column(chunkX, chunkZ));
        return new class_2818();
    }

    private boolean loaded(int chunkX, int chunkZ) {
        if (loadedChunks.contains(column(chunkX, chunkZ)) || near(chunkX, chunkZ, 0, 0)) return true;
        for (class_1657 p : method_18456()) {
            class_2338 at = p.method_24515();
            if (near(chunkX, chunkZ, at.method_10263() >> 4, at.method_10260() >> 4)) return true;
        }
        return false;
    }

    private boolean near(int chunkX, int chunkZ, int x, int z) {
        return Math.max(Math.abs(chunkX - x), Math.abs(chunkZ - z)) <= viewDistance;
    }

    /**
     * One above the highest non-air block of the column (both height-map types alike here); the world's bottom
     * where the chunk is not loaded.
     */
    @Override
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        if (!loaded(x >> 4, z >> 4)) return BOTTOM;
        TreeMap<Integer, class_2680> col = columns.get(column(x, z));
        int y = Math.max(SURFACE - 1, col == null || col.isEmpty() ? BOTTOM : col.lastKey());
        for (; y >= BOTTOM; y--) {
            if (!method_8320(new class_2338(x, y, z)).method_26215()) return y + 1;
        }
        return BOTTOM;
    }

    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) { }

    @Override
    public boolean method_8649(class_1297 entity) {
        entity.setWorld(this);
        entities.put(entity.method_5667(), entity);
        return true;
    }

    /** Host: takes an entity out without discarding it (a player leaving or changing worlds). */
    public void removeEntity(class_1297 entity) { entities.remove(entity.method_5667()); }

    /** Host: every entity in the world. */
    public List<class_1297> entities() { return new ArrayList<>(entities.values()); }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : entities.values()) {
            if (!e.method_31481() && type.isInstance(e) && e.method_5829().intersects(box) && predicate.test(type.cast(e))) {
                out.add(type.cast(e));
            }
        }
        return out;
    }

    @Override
    public List<? extends class_1657> method_18456() {
        List<class_1657> out = new ArrayList<>();
        for (class_1297 e : entities.values()) {
            if (e instanceof class_1657 p && !p.method_31481()) out.add(p);
        }
        return out;
    }

    @Override
    public class_1657 method_18470(UUID uuid) {
        return entities.get(uuid) instanceof class_1657 p && !p.method_31481() ? p : null;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
                             float volume, float pitch) {
    }

    /** Host: one game tick — the clocks advance, then every entity ticks. */
    public void tick() {
        time++;
        timeOfDay++;
        for (class_1297 e : new ArrayList<>(entities.values())) {
            if (!e.method_31481()) e.tick();
        }
        entities.values().removeIf(class_1297::method_31481);
    }

    @Override
    public MinecraftServer method_8503() { return null; }
}
