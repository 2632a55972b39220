package com.dalretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalretra.event.EventRegistry;
import com.dalretra.event.HorrorEvent;
import com.dalretra.state.HorrorState;

import org.junit.jupiter.api.Test;

class CommandsTest extends ModTest {

    @Test
    void listShowsEveryEventWithItsWeight() {
        String out = run("/thismoddonothing list");
        assertTrue(out.startsWith("Зарегистрировано 24"), out);
        for (HorrorEvent e : EventRegistry.all()) {
            assertTrue(out.contains(e.id() + "  (вес " + e.weight() + ")"), e.id());
        }
    }

    @Test
    void eventRunsByIdAndRejectsUnknownOnes() {
        assertEquals("-> cave_sound", run("thismoddonothing event cave_sound"));
        assertEquals("Нет такого ивента: nope", run("thismoddonothing event nope"));
        assertTrue(host.suggest("thismoddonothing event cav").contains("cave_sound"));
    }

    @Test
    void failingConditionWarnsAndRunsAnyway() {
        // no door anywhere near: door_frenzy's condition fails
        String out = run("thismoddonothing event door_frenzy");
        assertEquals("Условие не выполнено — запускаю принудительно\n-> door_frenzy", out);
    }

    @Test
    void randomRunsOneRegisteredEvent() {
        String out = run("thismoddonothing random");
        assertTrue(out.startsWith("-> ") && EventRegistry.byId(out.substring(3).trim()) != null, out);
    }

    @Test
    void daySetsTheClockAndReportsTheBudget() {
        assertEquals("День 5, бюджет 9 ивентов", run("thismoddonothing day 5"));
        assertEquals(4 * 24000L + 1000L, world().method_8532());
        assertTrue(run("thismoddonothing day 0").contains("Integer must not be less than 1, found 0"));
        assertTrue(run("thismoddonothing day 101").contains("Integer must not be more than 100, found 101"));
        assertEquals(4 * 24000L + 1000L, world().method_8532());
    }

    @Test
    void infoPoolAndWipe() {
        assertTrue(run("thismoddonothing info").contains("израсходовано 0/24"));
        run("thismoddonothing day 3");
        tick(1);
        HorrorState st = HorrorState.get(host.server());
        assertEquals(5, st.queue.size());
        assertTrue(run("thismoddonothing pool").startsWith("Очередь на сегодня (5):\n  " + st.queue.get(0)));
        assertTrue(run("thismoddonothing info").contains("ждёт сегодня 5 | израсходовано 5/24"));
        assertEquals("История пула стёрта", run("thismoddonothing wipe"));
        assertTrue(st.used.isEmpty() && st.queue.isEmpty());
        assertEquals(-1, st.day);
    }

    @Test
    void nonOperatorIsRefused() {
        var guest = host.join("Guest", 0);
        host.command(guest, "thismoddonothing list");
        assertTrue(guest.chat.get(0).startsWith("Unknown or incomplete command"), guest.chat.toString());
    }
}
