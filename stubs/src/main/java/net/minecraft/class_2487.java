// Stand-in for Minecraft 1.20.1: NbtCompound.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 implements class_2520 {
    // Type ids, as the game numbers them.
    static final byte TYPE_END = 0;
    static final byte TYPE_BYTE = 1;
    static final byte TYPE_INT = 3;
    static final byte TYPE_LONG = 4;
    static final byte TYPE_FLOAT = 5;
    static final byte TYPE_DOUBLE = 6;
    static final byte TYPE_STRING = 8;
    static final byte TYPE_LIST = 9;
    static final byte TYPE_COMPOUND = 10;

    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2487() {}

    // ---- host-level ----

    public Set<String> getKeys() { return Collections.unmodifiableSet(entries.keySet()); }

    public class_2520 get(String key) { return entries.get(key); }

    // ---- putters ----

    public class_2520 method_10566(String key, class_2520 value) {
        if (value == null) throw new NullPointerException("null value for " + key);
        return entries.put(key, value);
    }

    public void method_10582(String key, String value) { method_10566(key, class_2519.method_23256(value)); }

    public void method_10569(String key, int value) { entries.put(key, new Num(TYPE_INT, value)); }

    public void method_10544(String key, long value) { entries.put(key, new Num(TYPE_LONG, value)); }

    public void method_10548(String key, float value) { entries.put(key, new Num(TYPE_FLOAT, value)); }

    public void method_10549(String key, double value) { entries.put(key, new Num(TYPE_DOUBLE, value)); }

    public void method_10556(String key, boolean value) { entries.put(key, new Num(TYPE_BYTE, (byte) (value ? 1 : 0))); }

    // ---- getters: neutral value when missing or of another type ----

    public boolean method_10545(String key) { return entries.containsKey(key); }

    public void method_10551(String key) { entries.remove(key); }

    private Number num(String key) {
        return entries.get(key) instanceof Num n ? n.value : null;
    }

    public int method_10550(String key) {
        Number n = num(key);
        return n == null ? 0 : n.intValue();
    }

    public long method_10537(String key) {
        Number n = num(key);
        return n == null ? 0L : n.longValue();
    }

    public float method_10583(String key) {
        Number n = num(key);
        return n == null ? 0f : n.floatValue();
    }

    public double method_10574(String key) {
        Number n = num(key);
        return n == null ? 0d : n.doubleValue();
    }

    public boolean method_10577(String key) {
        Number n = num(key);
        return n != null && n.byteValue() != 0;
    }

    public String method_10558(String key) {
        return entries.get(key) instanceof class_2519 s ? s.asString() : "";
    }

    // The stored compound, or a new empty one (not stored) when missing.
    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    // The stored list if its element type matches (or it is empty); otherwise a new empty list.
    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.heldType() == type)) return l;
        return new class_2499();
    }

    @Override
    public class_2487 copy() {
        class_2487 out = new class_2487();
        entries.forEach((k, v) -> out.entries.put(k, v.copy()));
        return out;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 c && c.entries.equals(entries);
    }

    @Override
    public int hashCode() { return entries.hashCode(); }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        entries.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':').append(v));
        return sb.append('}').toString();
    }

    // ---- binary form (NBT-like: type byte, name, payload; END closes a compound) ----

    public void write(DataOutput out) throws IOException {
        writePayload(this, out);
    }

    public static class_2487 read(DataInput in) throws IOException {
        return (class_2487) readPayload(TYPE_COMPOUND, in, 0);
    }

    static byte typeOf(class_2520 e) {
        if (e instanceof Num n) return n.type;
        if (e instanceof class_2519) return TYPE_STRING;
        if (e instanceof class_2499) return TYPE_LIST;
        if (e instanceof class_2487) return TYPE_COMPOUND;
        throw new IllegalArgumentException("unknown NBT element " + e.getClass().getName());
    }

    private static void writePayload(class_2520 e, DataOutput out) throws IOException {
        if (e instanceof Num n) {
            switch (n.type) {
                case TYPE_BYTE -> out.writeByte(n.value.byteValue());
                case TYPE_INT -> out.writeInt(n.value.intValue());
                case TYPE_LONG -> out.writeLong(n.value.longValue());
                case TYPE_FLOAT -> out.writeFloat(n.value.floatValue());
                default -> out.writeDouble(n.value.doubleValue());
            }
        } else if (e instanceof class_2519 s) {
            writeString(s.asString(), out);
        } else if (e instanceof class_2499 l) {
            out.writeByte(l.heldType());
            out.writeInt(l.size());
            for (class_2520 item : l) writePayload(item, out);
        } else if (e instanceof class_2487 c) {
            for (Map.Entry<String, class_2520> en : c.entries.entrySet()) {
                out.writeByte(typeOf(en.getValue()));
                writeString(en.getKey(), out);
                writePayload(en.getValue(), out);
            }
            out.writeByte(TYPE_END);
        } else {
            throw new IllegalArgumentException("unknown NBT element " + e.getClass().getName());
        }
    }

    // Strings as int length + UTF-8 bytes (no 64 KiB limit as with writeUTF).
    private static void writeString(String s, DataOutput out) throws IOException {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.writeInt(b.length);
        out.write(b);
    }

    private static String readString(DataInput in) throws IOException {
        int n = in.readInt();
        if (n < 0) throw new IOException("negative NBT string length");
        byte[] b = new byte[n];
        in.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    private static class_2520 readPayload(byte type, DataInput in, int depth) throws IOException {
        if (depth > 512) throw new IOException("NBT nested too deep");
        switch (type) {
            case TYPE_BYTE: return new Num(TYPE_BYTE, in.readByte());
            case TYPE_INT: return new Num(TYPE_INT, in.readInt());
            case TYPE_LONG: return new Num(TYPE_LONG, in.readLong());
            case TYPE_FLOAT: return new Num(TYPE_FLOAT, in.readFloat());
            case TYPE_DOUBLE: return new Num(TYPE_DOUBLE, in.readDouble());
            case TYPE_STRING: return class_2519.method_23256(readString(in));
            case TYPE_LIST: {
                byte held = in.readByte();
                int size = in.readInt();
                if (size < 0) throw new IOException("negative NBT list size");
                class_2499 l = new class_2499();
                for (int i = 0; i < size; i++) l.add(readPayload(held, in, depth + 1));
                l.setHeldType(held);
                return l;
            }
            case TYPE_COMPOUND: {
                class_2487 c = new class_2487();
                for (byte t = in.readByte(); t != TYPE_END; t = in.readByte()) {
                    String key = readString(in);
                    c.entries.put(key, readPayload(t, in, depth + 1));
                }
                return c;
            }
            default: throw new IOException("unknown NBT type " + type);
        }
    }

    // Numeric element (byte/boolean, int, long, float, double); keeps its own type id.
    private static final class Num implements class_2520 {
        final byte type;
        final Number value;

        Num(byte type, Number value) {
            this.type = type;
            this.value = value;
        }

        @Override
        public class_2520 copy() { return this; }

        @Override
        public boolean equals(Object o) {
            return o instanceof Num n && n.type == type && n.value.equals(value);
        }

        @Override
        public int hashCode() { return 31 * type + value.hashCode(); }

        @Override
        public String toString() {
            return switch (type) {
                case TYPE_BYTE -> value + "b";
                case TYPE_LONG -> value + "L";
                case TYPE_FLOAT -> value + "f";
                case TYPE_DOUBLE -> value + "d";
                default -> value.toString();
            };
        }
    }
}
