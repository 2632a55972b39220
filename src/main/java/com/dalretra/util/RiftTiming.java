package com.dalretra.util;

/** Phase boundaries (in ticks from the event start) of the rift sequence. */
public final class RiftTiming {

    private RiftTiming() {}

    public static final int RADIAL_END = 14;
    public static final int RING_START = 10;
    public static final int RING_END = 32;
    public static final int SHARD_START = RING_END + 2;
    public static final int SHARD_END = 96;
    public static final int EYE_START = 70;
    public static final int TOTAL = 196;
}
