// Stand-in for Minecraft 1.20.1: ChunkPos.
package net.minecraft;

public class class_1923 {
    private final int x;
    private final int z;

    public class_1923(class_2338 pos) {
        this.x = pos.method_10263() >> 4;
        this.z = pos.method_10260() >> 4;
    }

    public long method_8324() {
        return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32;
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_1923 c && c.x == x && c.z == z; }

    @Override
    public int hashCode() { return Long.hashCode(method_8324()); }

    @Override
    public String toString() { return "[" + x + ", " + z + "]"; }
}
