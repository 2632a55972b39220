package com.dalretra.event;

import com.dalretra.HorrorSounds;

import net.minecraft.class_2246;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

/**
 * «Стук в дверь» — прямо перед игроком ненадолго появляется дверь,
 * в неё два раза стучат, и дверь исчезает. Делаем прямыми установками блоков (без
 * частиц/сущностей), так что откат — просто вернуть воздух.
 *
 * Дверь стоит в трёх блоках перед игроком: берём первый сверху уровень в пределах
 * [y-3 .. y+2], где есть твёрдый фундамент, а в самом блоке и над ним —
 * воздух. Если такого нет (стена у носа) — событие тихо пропускается.
 */
public final class DoorKnock {
    /**
     * Counted from the player's own block along the horizontal look direction.
     */
    private static final int DISTANCE = 3;    // блоков перед носом
    private static final int KNOCKS = 2;      // стуков
    private static final int KNOCK_LEN = 48;  // длительность стука, тики
    private static final int LINGER = 40;     // подождать после последнего стука и убрать дверь

    private DoorKnock() {}

    /** Пустое место ("воздух, суша внизу, место выше") или null, если свободного проёма нет. */
    public static class_2338 findSpot(class_3222 p) {
        class_3218 w = p.method_51469();
        class_2350 look = class_2350.method_10150(p.method_36454()); // горизонтальное направление взгляда
        class_2338 base = p.method_24515().method_10079(look, DISTANCE);
        // Scans six levels from two above to three below and returns the highest match, so on a
        // slope the door lands on the upper ground.
        for (int dy = 2; dy >= -3; dy--) {
            class_2338 pos = base.method_10086(dy);
            class_2338 below = pos.method_10074();
            if (w.method_8320(below).method_26212(w, below)
                    && w.method_8320(pos).method_26215()
                    && w.method_8320(pos.method_10084()).method_26215()) {
                return pos;
            }
        }
        return null;
    }

    /** Применить к игроку: выставить дверь, сыграть стуки, через несколько секунд убрать. */
    public static void run(class_3222 p) {
        class_3218 w = p.method_51469();
        class_2338 pos = findSpot(p);
        if (pos == null) return;

        // Дверь ориентирована по направлению взгляда игрока.
        class_2350 facing = class_2350.method_10150(p.method_36454());
        class_2680 lower = class_2246.field_10149.method_9564()
                .method_11657(class_2323.field_10938, facing)
                .method_11657(class_2323.field_10946, class_2756.field_12607)
                .method_11657(class_2323.field_10945, false);
        // Differs from the lower half only in the half property, so both halves share facing and
        // the closed state.
        class_2680 upper = lower.method_11657(class_2323.field_10946, class_2756.field_12609);

        // Ставим сразу, звуки — отложенными задачами. Дверь стоит все стуки
        // и ещё две секунды после них.
        w.method_8652(pos, lower, 2);
        w.method_8652(pos.method_10084(), upper, 2);

        for (int i = 0; i < KNOCKS; i++) {
            // Knocks are KNOCK_LEN + 20 ticks apart: i = 0 gives 10 and i = 1 gives 10 + 68 = 78.
            // If this formula changes, duration() must change with it.
            int delay = 10 + i * (KNOCK_LEN + 20);
            EventScheduler.later(delay, () -> {
                // A knock is played only while the door block still stands at the lower position.
                if (!w.method_8320(pos).method_27852(class_2246.field_10149)) return; // двери уже нет
                w.method_43128(null, pos.method_10263() + 0.5, pos.method_10264() + 1.0,
                        pos.method_10260() + 0.5, HorrorSounds.DOOR_KNOCK, class_3419.field_15245, 1.6f, 1.0f);
            });
        }
        // Only blocks that are still the door type are cleared, so anything that replaced the door
        // in the meantime is left alone.
        EventScheduler.later(duration(), () -> {
            if (w.method_8320(pos).method_27852(class_2246.field_10149)) {
                w.method_8652(pos, class_2246.field_10124.method_9564(), 2);
            }
            if (w.method_8320(pos.method_10084()).method_27852(class_2246.field_10149)) {
                w.method_8652(pos.method_10084(), class_2246.field_10124.method_9564(), 2);
            }
        });
    }
    /** Полная длина события в тиках. */
    public static int duration() {
        // 10 + 2 * (48 + 20) + 40 = 186 ticks: the last knock starts at 78, ends at 126, plus 68
        // more.
        return 10 + KNOCKS * (KNOCK_LEN + 20) + LINGER;
    }
}
