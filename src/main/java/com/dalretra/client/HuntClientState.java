package com.dalretra.client;

public final class HuntClientState {
    public static volatile boolean active = false;
    public static volatile float fogStart = 18.0F;
    public static volatile float fogEnd = 110.0F;

    private HuntClientState() { }
}
