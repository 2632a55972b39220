// Stand-in for Minecraft 1.20.1: BlockPos.
package net.minecraft;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    // Every position of the box spanned by two corners, x fastest, then y, then z.
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        int minX = Math.min(a.method_10263(), b.method_10263());
        int minY = Math.min(a.method_10264(), b.method_10264());
        int minZ = Math.min(a.method_10260(), b.method_10260());
        int sx = Math.abs(a.method_10263() - b.method_10263()) + 1;
        int sy = Math.abs(a.method_10264() - b.method_10264()) + 1;
        int sz = Math.abs(a.method_10260() - b.method_10260()) + 1;
        long total = (long) sx * sy * sz;
        return () -> new Iterator<>() {
            private long i = 0;

            @Override
            public boolean hasNext() { return i < total; }

            @Override
            public class_2338 next() {
                if (i >= total) throw new NoSuchElementException();
                int x = (int) (i % sx);
                int y = (int) (i / sx % sy);
                int z = (int) (i / sx / sy);
                i++;
                return new class_2338(minX + x, minY + y, minZ + z);
            }
        };
    }

    // Positions here are never mutable, so this is the position itself.
    public class_2338 method_10062() { return this; }

    public class_2338 method_10069(int dx, int dy, int dz) {
        if (dx == 0 && dy == 0 && dz == 0) return this;
        return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    public class_2338 method_10084() { return method_10069(0, 1, 0); }

    public class_2338 method_10086(int n) { return method_10069(0, n, 0); }

    public class_2338 method_10074() { return method_10069(0, -1, 0); }

    public class_2338 method_10093(class_2350 dir) { return method_10079(dir, 1); }

    public class_2338 method_10079(class_2350 dir, int n) {
        return method_10069(dir.getOffsetX() * n, dir.getOffsetY() * n, dir.getOffsetZ() * n);
    }
}
