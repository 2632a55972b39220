package com.dalretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalretra.event.Hunt;
import com.dalretra.item.HorrorItems;

import java.util.List;

import net.minecraft.class_1429;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HuntTest extends ModTest {

    /** The player's own things before the hunt: a bone in slot 5, 18 health, food 10. */
    @BeforeEach
    void startHunt() {
        p.method_31548().method_5447(5, new class_1799(class_1802.field_8153));
        p.method_6033(18f);
        p.method_7344().method_7580(10);
        assertEquals("-> hunt_flats", run("thismoddonothing event hunt_flats"));
        tick(100);
    }

    void assertRestored(net.minecraft.class_3222 player) {
        assertEquals(0.5, player.method_23317(), 1e-6);
        assertEquals(64.0, player.method_23318(), 1e-6);
        assertEquals(18f, player.method_6032());
        assertEquals(10, player.method_7344().method_7586());
        assertTrue(player.method_31548().getStack(5).getItem() == class_1802.field_8153);
        assertTrue(player.method_31548().getStack(0).isEmpty());
    }

    @Test
    void fiveKillsEndTheHuntAndEverythingIsRestored() {
        assertEquals(301.0, p.method_23318(), 1e-6);
        assertTrue(block(0, 300, 0).method_27852(class_2246.field_10219));
        assertTrue(p.method_31548().getStack(0).getItem() == HorrorItems.CLEAVER);
        assertEquals(2f, p.method_6032());
        List<class_1429> animals = all(class_1429.class);
        assertTrue(animals.size() >= 5, "animals: " + animals.size());
        for (class_1429 a : animals.subList(0, 5)) {
            p.attack(a);
            assertTrue(a.method_31481(), "the cleaver kills at once");
        }
        assertEquals(12f, p.method_6032());               // each kill heals a heart
        assertTrue(all(class_1542.class).isEmpty());       // drops swept away
        tick(25);
        assertFalse(Hunt.isActive(p) && p.method_23318() > 100);
        assertRestored(p);
        tick(60);
        assertFalse(Hunt.anyActive());
        assertTrue(block(0, 300, 0).method_26215());       // arena cleaned
        assertTrue(block(96, 301, 0).method_26215());
        int walls = 0;                                     // no wall tile left anywhere
        for (int x = -97; x <= 97; x++)
            for (int z = -97; z <= 97; z++)
                for (int y = 301; y <= 303; y++) if (block(x, y, z).method_27852(class_2246.field_10499)) walls++;
        assertEquals(0, walls);
    }

    @Test
    void aWouldBeDeathEndsTheHuntInstead() {
        p.field_6008 = 0;
        p.method_5643(HorrorDamage.scare(world(), null), 100f);
        assertEquals(2f, p.method_6032());
        assertTrue(p.chat.stream().noneMatch(l -> l.contains("scared to death")));
        tick(25);
        assertRestored(p);
    }

    @Test
    void leavingMidHuntAndJoiningAgainRestoresThePlayer() {
        for (class_1429 a : all(class_1429.class).subList(0, 5)) p.attack(a);
        tick(1);                                          // the fade out: invulnerable meanwhile
        host.leave();
        tick(110);                                        // offline too long: the session is dropped
        assertFalse(Hunt.anyActive());
        p = host.join();
        assertRestored(p);
        assertFalse(p.isInvulnerable());
    }

    @Test
    void joiningAgainWithin100TicksResumesTheHunt() {
        host.leave();
        tick(20);
        p = host.join();
        assertEquals(301.0, p.method_23318(), 1e-6);
        assertTrue(p.method_31548().getStack(0).getItem() == HorrorItems.CLEAVER);
        for (class_1429 a : all(class_1429.class).subList(0, 5)) p.attack(a);
        tick(25);
        assertRestored(p);
    }
}
