// Stand-in for Minecraft 1.20.1: MutableText.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;

import host.Resources;

public class class_5250 implements class_2561 {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");
    private static Map<String, String> lang;

    // Either a literal, or a translation key with its args.
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_124> formatting = new ArrayList<>();

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    String literal() { return literal; }

    String key() { return key; }

    Object[] args() { return args; }

    public class_5250 method_27692(class_124 f) {
        // A new colour replaces the old one; modifiers add up.
        if (f.color) formatting.removeIf(o -> o.color);
        if (!formatting.contains(f)) formatting.add(f);
        return this;
    }

    public class_5250 method_27695(class_124... fs) {
        for (class_124 f : fs) method_27692(f);
        return this;
    }

    public List<class_124> getFormatting() {
        return Collections.unmodifiableList(formatting);
    }

    @Override
    public String getString() {
        if (key == null) return literal;
        String template = lang().get(key);
        if (template == null) return key;
        String out = format(template);
        return out != null ? out : template;
    }

    @Override
    public String toString() { return getString(); }

    // Fills %s / %1$s / %% in a template; null when the template does not fit the args.
    private String format(String template) {
        StringBuilder sb = new StringBuilder();
        Matcher m = ARG.matcher(template);
        int last = 0;
        int next = 0;
        while (m.find()) {
            sb.append(template, last, m.start());
            last = m.end();
            String kind = m.group(2);
            if (kind.equals("%") && m.group(1) == null) {
                sb.append('%');
                continue;
            }
            if (!kind.equals("s")) return null;
            int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            if (i < 0 || i >= args.length) return null;
            Object a = args[i];
            sb.append(a instanceof class_2561 t ? t.getString() : String.valueOf(a));
        }
        sb.append(template.substring(last));
        return sb.toString();
    }

    // All assets/*/lang/en_us.json on the class path, merged; loaded once.
    private static synchronized Map<String, String> lang() {
        if (lang == null) {
            Map<String, String> map = new HashMap<>();
            for (Resources.Entry e : Resources.each("assets", "lang/en_us.json")) {
                JsonElement json = Resources.json(e.url());
                if (json == null || !json.isJsonObject()) continue;
                for (Map.Entry<String, JsonElement> en : json.getAsJsonObject().entrySet()) {
                    JsonElement v = en.getValue();
                    if (v.isJsonPrimitive()) map.put(en.getKey(), v.getAsString());
                }
            }
            lang = map;
        }
        return lang;
    }
}
