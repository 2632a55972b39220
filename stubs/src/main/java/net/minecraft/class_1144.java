// Stand-in for Minecraft 1.20.1: SoundManager.
package net.minecraft;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import host.Resources;

public class class_1144 {
    private static Set<String> known;

    private final List<class_1113> playing = new ArrayList<>();
    private final List<String> heard = new ArrayList<>();

    // play: prints what a player would hear and keeps the instance as playing
    public void method_4873(class_1113 sound) {
        class_2960 id = sound.getId();
        String line = knownSounds().contains(id.toString()) ? id.toString() : "unknown sound " + id;
        System.out.println("[sound] " + line);
        heard.add(line);
        playing.add(sound);
    }

    // stop
    public void method_4870(class_1113 sound) {
        playing.remove(sound);
    }

    // isPlaying
    public boolean method_4877(class_1113 sound) {
        return playing.contains(sound);
    }

    // stopSounds: null id or null category matches any
    public void method_4875(class_2960 id, class_3419 category) {
        playing.removeIf(s -> (id == null || id.equals(s.getId()))
                && (category == null || category == s.getCategory()));
    }

    // every sound played so far, as printed
    public List<String> heard() {
        return heard;
    }

    public List<class_1113> playing() {
        return Collections.unmodifiableList(playing);
    }

    // Every "ns:name" listed in some assets/<ns>/sounds.json on the class path.
    private static synchronized Set<String> knownSounds() {
        if (known == null) {
            known = new HashSet<>();
            for (Resources.Entry e : Resources.each("assets", "sounds.json")) {
                JsonElement json = Resources.json(e.url());
                if (json != null && json.isJsonObject()) {
                    for (String name : json.getAsJsonObject().keySet()) {
                        known.add(e.namespace() + ":" + name);
                    }
                }
            }
        }
        return known;
    }
}
