package com.dalretra;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1309;

/**
 * Which entities are corpse mannequins: on the server, the animals MeatCurse tagged;
 * on the client, the entity ids that came in a CORPSE packet.
 */
public final class CorpseRegistry {
    /** The command tag MeatCurse puts on a corpse. */
    public static final String TAG = "horror_corpse";

    private static final Set<Integer> CLIENT = ConcurrentHashMap.newKeySet();

    private CorpseRegistry() {}

    public static boolean isCorpse(class_1309 entity) {
        if (entity.method_37908().field_9236) return CLIENT.contains(entity.method_5628());
        return entity.method_5752().contains(TAG);
    }

    public static void markClient(int entityId) {
        CLIENT.add(entityId);
    }

    public static void clearClient() {
        CLIENT.clear();
    }
}
