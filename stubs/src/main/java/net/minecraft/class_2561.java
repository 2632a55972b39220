// Stand-in for Minecraft 1.20.1: Text.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public interface class_2561 extends class_5348 {
    // Plain resolved text (translatable keys looked up in the en_us lang files).
    String getString();

    static class_5250 method_43470(String text) {
        return new class_5250(text, null, null);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(null, key, args == null ? new Object[0] : args.clone());
    }

    // Stand-in for Text$Serializer: the JSON form of a text.
    class class_2562 {
        private static final Gson GSON = new Gson();

        private class_2562() {}

        public static String method_10867(class_2561 text) {
            return GSON.toJson(tree(text));
        }

        private static JsonObject tree(class_2561 text) {
            JsonObject o = new JsonObject();
            if (!(text instanceof class_5250 m)) {
                o.addProperty("text", text.getString());
                return o;
            }
            if (m.key() == null) {
                o.addProperty("text", m.literal());
            } else {
                o.addProperty("translate", m.key());
                if (m.args().length > 0) {
                    JsonArray with = new JsonArray();
                    for (Object a : m.args()) {
                        if (a instanceof class_2561 t) with.add(tree(t));
                        else with.add(String.valueOf(a));
                    }
                    o.add("with", with);
                }
            }
            for (class_124 f : m.getFormatting()) {
                if (f.color) o.addProperty("color", f.jsonName);
                else o.addProperty(f.jsonName, true);
            }
            return o;
        }
    }
}
