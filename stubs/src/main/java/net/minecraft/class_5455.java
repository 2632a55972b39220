// Stand-in for Minecraft 1.20.1: DynamicRegistryManager.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class class_5455 {
    // Damage types come from data packs: each one is read when first asked for.
    private final class_2378<class_8110> damageTypes = new class_2378<>(class_7924.field_42534) {
        @Override
        protected class_8110 load(class_2960 id) {
            JsonElement json = host.Resources.json("data/" + id.getNamespace() + "/damage_type/" + id.getPath() + ".json");
            if (json == null || !json.isJsonObject()) return null;
            JsonObject o = json.getAsJsonObject();
            String msgId = o.has("message_id") ? o.get("message_id").getAsString() : "";
            float exhaustion = o.has("exhaustion") ? o.get("exhaustion").getAsFloat() : 0f;
            return new class_8110(msgId, exhaustion);
        }
    };

    public class_5455() {}

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        if (key.equals(class_7924.field_42534)) return (class_2378<E>) (class_2378<?>) damageTypes;
        for (class_2378<?> r : class_7923.all()) {
            if (r.key().equals(key)) return (class_2378<E>) r;
        }
        throw new IllegalStateException("Missing registry: " + key);
    }
}
