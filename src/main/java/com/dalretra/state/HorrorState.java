/*
 * Keeps the horror scenario's progress in one saved object. It records which pool events were
 * used, which ids are still queued, which were dealt today and the day before, and pending bonus
 * ids, along with a day counter, an anchor time, a finale flag and a compound of backups. get()
 * fetches the shared instance, loading it through fromNbt or creating a blank one, and method_75
 * writes every field under the same key that fromNbt reads. wipe() resets the progress fields but
 * keeps backups.
 */
package com.dalretra.state;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.server.MinecraftServer;

/** Persistent scenario memory: used pool events, remaining day queue, backup positions. */
public class HorrorState extends class_18 {

    private static final String KEY = "horror";

    /**
     * Insertion-ordered sets drop duplicate ids and keep the order in which ids were added, which
     * is also the order they are saved in.
     */
    public final Set<String> used = new LinkedHashSet<>();
    public final List<String> queue = new ArrayList<>();
    /** last day whose queue was dealt (-1 = none yet). */
    public int day = -1;
    /** how many times the non-repeat pool has been fully used. */
    public int poolCycles = 0;
    public class_2487 backups = new class_2487();
    /** today's dealt ids. */
    public final Set<String> today = new LinkedHashSet<>();
    /** previous day's dealt ids. */
    public final Set<String> lastDay = new LinkedHashSet<>();
    public boolean finaleDone = false;
    /** time where day counting started; -1 = none. */
    public long dayAnchor = -1;
    /** bonus event ids waiting to be dealt. */
    public final List<String> bonusQueue = new ArrayList<>();

    /**
     * Looks the state up under KEY, using fromNbt for stored data and the constructor otherwise;
     * callers share the returned instance.
     */
    public static HorrorState get(MinecraftServer server) {
        return server.method_30002().method_17983()
                .method_17924(HorrorState::fromNbt, HorrorState::new, KEY);
    }

    public static HorrorState fromNbt(class_2487 nbt) {
        HorrorState s = new HorrorState();
        s.day = nbt.method_10550("day");
        s.poolCycles = nbt.method_10550("poolCycles");
        // Type 8 asks for a list of NBT string tags, read back one entry at a time by index.
        class_2499 usedList = nbt.method_10554("used", 8);
        for (int i = 0; i < usedList.size(); i++) s.used.add(usedList.method_10608(i));
        class_2499 queueList = nbt.method_10554("queue", 8);
        for (int i = 0; i < queueList.size(); i++) s.queue.add(queueList.method_10608(i));
        s.backups = nbt.method_10562("backups");
        s.finaleDone = nbt.method_10577("finaleDone");
        // The key is checked first so that an absent entry keeps -1, meaning no anchor, instead of
        // taking the getter's numeric default.
        s.dayAnchor = nbt.method_10545("dayAnchor") ? nbt.method_10537("dayAnchor") : -1;
        class_2499 todayList = nbt.method_10554("today", 8);
        for (int i = 0; i < todayList.size(); i++) s.today.add(todayList.method_10608(i));
        class_2499 lastDayList = nbt.method_10554("lastDay", 8);
        for (int i = 0; i < lastDayList.size(); i++) s.lastDay.add(lastDayList.method_10608(i));
        class_2499 bonusList = nbt.method_10554("bonusQueue", 8);
        for (int i = 0; i < bonusList.size(); i++) s.bonusQueue.add(bonusList.method_10608(i));
        return s;
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        // Each key name here must match the one fromNbt reads; renaming it on only one side loses
        // that field on the next load.
        nbt.method_10569("day", day);
        nbt.method_10569("poolCycles", poolCycles);
        class_2499 usedList = new class_2499();
        used.forEach(id -> usedList.add(class_2519.method_23256(id)));
        nbt.method_10566("used", usedList);
        class_2499 queueList = new class_2499();
        queue.forEach(id -> queueList.add(class_2519.method_23256(id)));
        nbt.method_10566("queue", queueList);
        nbt.method_10566("backups", backups);
        nbt.method_10556("finaleDone", finaleDone);
        // dayAnchor is written even when it is -1, so a reload restores -1 from the stored value.
        nbt.method_10544("dayAnchor", dayAnchor);
        class_2499 todayList = new class_2499();
        today.forEach(id -> todayList.add(class_2519.method_23256(id)));
        nbt.method_10566("today", todayList);
        class_2499 lastDayList = new class_2499();
        lastDay.forEach(id -> lastDayList.add(class_2519.method_23256(id)));
        nbt.method_10566("lastDay", lastDayList);
        class_2499 bonusList = new class_2499();
        bonusQueue.forEach(id -> bonusList.add(class_2519.method_23256(id)));
        nbt.method_10566("bonusQueue", bonusList);
        return nbt;
    }

    /** full horror restart: forgets every used event and the day progress. */
    public void wipe() {
        used.clear();
        queue.clear();
        today.clear();
        lastDay.clear();
        bonusQueue.clear();
        day = -1;
        poolCycles = 0;
        finaleDone = false;
        dayAnchor = -1;
        method_80();
    }
}
