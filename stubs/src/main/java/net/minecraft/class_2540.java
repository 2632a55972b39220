// Stand-in for Minecraft 1.20.1: PacketByteBuf.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class class_2540 {
    private static final int MAX_STRING = 32767;

    // Growable bytes with separate read and write positions.
    private byte[] data;
    private int readerIndex;
    private int writerIndex;

    public class_2540() {
        this.data = new byte[64];
    }

    private class_2540(byte[] data) {
        this.data = data;
        this.writerIndex = data.length;
    }

    // Independent copy of the unread bytes; its reader is at the start.
    public class_2540 copy() {
        return new class_2540(Arrays.copyOfRange(data, readerIndex, writerIndex));
    }

    private void ensure(int more) {
        if (writerIndex + more > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + more));
        }
    }

    private void need(int n) {
        if (writerIndex - readerIndex < n) {
            throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + n
                    + ") exceeds writerIndex(" + writerIndex + ")");
        }
    }

    private void put(int b) {
        ensure(1);
        data[writerIndex++] = (byte) b;
    }

    private int take() {
        need(1);
        return data[readerIndex++] & 0xFF;
    }

    // ---- ints, floats, booleans (big-endian, booleans one byte) ----

    public class_2540 writeInt(int v) {
        ensure(4);
        put(v >>> 24);
        put(v >>> 16);
        put(v >>> 8);
        put(v);
        return this;
    }

    public int readInt() {
        need(4);
        return (take() << 24) | (take() << 16) | (take() << 8) | take();
    }

    public class_2540 writeFloat(float v) { return writeInt(Float.floatToIntBits(v)); }

    public float readFloat() { return Float.intBitsToFloat(readInt()); }

    public class_2540 writeBoolean(boolean v) {
        put(v ? 1 : 0);
        return this;
    }

    public boolean readBoolean() { return take() != 0; }

    // ---- var-ints: 7 bits per byte, low group first, high bit = more follows ----

    public class_2540 method_10804(int v) {
        while ((v & ~0x7F) != 0) {
            put((v & 0x7F) | 0x80);
            v >>>= 7;
        }
        put(v);
        return this;
    }

    public int method_10816() {
        int v = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new RuntimeException("VarInt too big");
            int b = take();
            v |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return v;
        }
    }

    // ---- identifiers: var-int byte length + UTF-8 of "ns:path" ----

    public class_2540 method_10812(class_2960 id) {
        byte[] b = id.toString().getBytes(StandardCharsets.UTF_8);
        method_10804(b.length);
        ensure(b.length);
        System.arraycopy(b, 0, data, writerIndex, b.length);
        writerIndex += b.length;
        return this;
    }

    public class_2960 method_10810() {
        int n = method_10816();
        if (n < 0 || n > MAX_STRING * 3) throw new RuntimeException("bad string length " + n);
        need(n);
        String s = new String(data, readerIndex, n, StandardCharsets.UTF_8);
        readerIndex += n;
        return new class_2960(s);
    }
}
