package com.dalretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalretra.event.EventRegistry;
import com.dalretra.event.EventScheduler;
import com.dalretra.event.HorrorEvent;
import com.dalretra.event.events.ScreamerEvents;
import com.dalretra.state.HorrorState;
import com.dalretra.util.DayUtil;

import host.Host;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

class SchedulerTest extends ModTest {

    HorrorState state() {
        return HorrorState.get(host.server());
    }

    @Test
    void eachDayDealsItsBudgetSpreadOverTheDayAndFiresIt() {
        run("thismoddonothing day 3");
        tick(1);
        assertEquals(5, state().queue.size());
        assertEquals(5, EventScheduler.slotsLeft());
        tick(6100); // the first slot is at most ~6000 ticks into the day
        assertTrue(state().queue.size() < 5, "no event fired: " + state().queue);
        assertEquals(5, state().used.size());
    }

    @Test
    void nothingRepeatsUntilThePoolIsUsedUp() {
        run("thismoddonothing day 3");
        tick(1);
        HorrorState st = state();
        List<String> ids = EventRegistry.all().stream().map(HorrorEvent::id).toList();
        Set<String> fresh = new HashSet<>(ids.subList(0, 4));
        st.queue.clear();
        st.used.clear();
        st.used.addAll(ids.subList(4, ids.size()));
        st.today.clear();
        st.today.addAll(ids.subList(4, 8));        // yesterday's, kept out of the new cycle
        run("thismoddonothing day 4");             // budget 7: 4 fresh ones, then a new cycle
        tick(1);
        assertEquals(fresh, new HashSet<>(st.queue.subList(0, 4)));
        assertEquals(1, st.poolCycles);
        List<String> second = new ArrayList<>(st.queue.subList(4, 7));
        assertEquals(3, new HashSet<>(second).size());
        for (String id : second) {
            assertFalse(fresh.contains(id) || ids.subList(4, 8).contains(id), id);
        }
    }

    @Test
    void slotsWaitWhileASceneRuns() {
        run("thismoddonothing day 3");
        tick(1);
        run("thismoddonothing event bed_watcher");
        p.method_18403(new class_2338(0, 64, 0));   // asleep: the bed watcher's scene runs
        tick(7000);
        assertEquals(5, state().queue.size());
        p.wakeUp();
        tick(2500);
        assertTrue(state().queue.size() < 5);
    }

    @Test
    void boostedScreamersComeOnTopOfTheDay() {
        run("thismoddonothing day 3");
        tick(1);
        state().queue.clear();                     // the day's own plan played out: only the boost remains
        EventScheduler.boostScreamers(host.server(), ScreamerEvents.IDS);
        assertEquals(2, state().bonusQueue.size());
        assertTrue(ScreamerEvents.IDS.containsAll(state().bonusQueue));
        tick(12600);
        assertTrue(state().bonusQueue.size() < 2, "no bonus attack came");
    }

    @Test
    void stateSurvivesARestartOnTheSameSave() {
        run("thismoddonothing day 3");
        tick(1);
        List<String> queue = new ArrayList<>(state().queue);
        Set<String> used = new HashSet<>(state().used);
        host.stop();
        host = Host.start(dir.resolve("world"));
        p = host.player();
        HorrorState st = state();
        assertEquals(3, st.day);
        assertEquals(queue, st.queue);
        assertEquals(used, st.used);
        tick(1);                                          // the world is still on day 3: nothing re-planned
        assertEquals(3, DayUtil.day(world().method_8532()));
        assertEquals(queue, state().queue);
    }
}
