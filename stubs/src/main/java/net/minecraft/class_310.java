// Stand-in for Minecraft 1.20.1: MinecraftClient.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_310 {
    private static class_310 instance;

    public class_638 field_1687;            // world: null until the host sets it
    public class_746 field_1724;            // player
    public final class_315 field_1690 = new class_315();
    private final class_1041 window = new class_1041();
    public final class_312 field_1729 = new class_312(window);
    public class_437 field_1755;            // current screen
    public final class_327 field_1772 = new class_327();
    public class_757 field_1773;            // game renderer: stays null here

    private final class_1144 soundManager = new class_1144();
    private final class_1142 musicTracker = new class_1142();
    private final List<Runnable> tasks = new ArrayList<>();

    private class_310() {
    }

    public static synchronized class_310 method_1551() {
        if (instance == null) {
            instance = new class_310();
        }
        return instance;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_1142 method_1538() {
        return musicTracker;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
    }

    public class_1041 method_22683() {
        return window;
    }

    // Queues a task for the next client tick.
    public void execute(Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
        }
    }

    // Runs the tasks queued so far; tasks they queue wait for the next call.
    public void runTasks() {
        List<Runnable> now;
        synchronized (tasks) {
            now = new ArrayList<>(tasks);
            tasks.clear();
        }
        for (Runnable task : now) {
            task.run();
        }
    }
}
