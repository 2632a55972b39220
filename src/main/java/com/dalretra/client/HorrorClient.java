package com.dalretra.client;

import com.dalretra.CorpseRegistry;
import com.dalretra.entity.HorrorEntities;
import com.dalretra.net.HorrorNet;
import com.dalretra.util.RiftTiming;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1144;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_5607;
import net.minecraft.class_572;
import net.minecraft.class_7923;

public class HorrorClient implements ClientModInitializer {
    private static final List<class_1113> PLAYING = new ArrayList<>();

    @Override
    public void onInitializeClient() {
        EntityModelLayerRegistry.registerModelLayer(HorrorModelLayers.SHADE, () ->
                class_5607.method_32110(
                        class_572.method_32011(HorrorModelLayers.NONE, 0.0F), 64, 64));
        EntityModelLayerRegistry.registerModelLayer(HorrorModelLayers.WATCHER, () ->
                class_5607.method_32110(
                        class_572.method_32011(HorrorModelLayers.NONE, 0.0F), 64, 64));
        EntityRendererRegistry.register(HorrorEntities.SHADE, ShadeRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(HorrorModelLayers.LONG_LEGS, LongLegsModel::getTexturedModelData);
        EntityRendererRegistry.register(HorrorEntities.WATCHER, WatcherRenderer::new);
        EntityRendererRegistry.register(HorrorEntities.LONG_LEGS, LongLegsRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(HorrorModelLayers.PIG_PART, PigPartModel::getTexturedModelData);
        EntityRendererRegistry.register(HorrorEntities.PIG_PART, PigPartRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(HorrorModelLayers.ALEX, () ->
                class_5607.method_32110(
                        class_572.method_32011(HorrorModelLayers.NONE, 0.0F), 64, 64));
        EntityRendererRegistry.register(HorrorEntities.ALEX, AlexRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(HorrorModelLayers.SCREAMER, () ->
                class_5607.method_32110(
                        class_572.method_32011(HorrorModelLayers.NONE, 0.0F), 64, 64));
        EntityRendererRegistry.register(HorrorEntities.SCREAMER, ScreamerRenderer::new);

        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            HuntClientState.active = false;
            CorpseRegistry.clearClient();
            ScreenEffects.setPostProcessor(false);
            ScreenFade.stop();
            SoundMuffler.set(false);
            RiftOverlay.stop();
            OverlayRenderer.stop();
            OverlayRenderer.startBlack(0);
            MusicSuppressor.release();
            class_1144 mgr = client.method_1483();
            for (class_1113 inst : PLAYING) mgr.method_4870(inst);
            PLAYING.clear();
        });
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            OverlayRenderer.tick();
            RiftOverlay.tick();
            ScreenFade.tick();
            MusicSuppressor.tick();
        });
        HudRenderCallback.EVENT.register((ctx, td) -> {
            if (!OverlayRenderer.active() && !RiftOverlay.active() && !ScreenFade.active()) {
                DayCounterHud.render(ctx, td);
            }
            OverlayRenderer.render(ctx, td);
            RiftOverlay.render(ctx, td);
            ScreenFade.render(ctx);
        });

        ClientPlayNetworking.registerGlobalReceiver(HorrorNet.OVERLAY, (client, handler, buf, rs) -> {
            int ticks = buf.readInt();
            client.execute(() -> {
                OverlayRenderer.start(ticks);
                MusicSuppressor.suppress(ticks + 40);
            });
        });
        ClientPlayNetworking.registerGlobalReceiver(HorrorNet.PLAY_SOUND, (client, handler, buf, rs) -> {
            class_2960 id = buf.method_10810();
            float vol = buf.readFloat();
            float pitch = buf.readFloat();
            client.execute(() -> {
                class_3414 ev = class_7923.field_41172.method_10223(id);
                if (ev == null) return;
                class_1113 inst = class_1109.method_4757(ev, pitch, vol);
                PLAYING.removeIf(done -> !class_310.method_1551().method_1483().method_4877(done));
                PLAYING.add(inst);
                class_310.method_1551().method_1483().method_4873(inst);
            });
        });
        ClientPlayNetworking.registerGlobalReceiver(HorrorNet.FADE, (client, handler, buf, rs) -> {
            int ticks = buf.readInt();
            client.execute(() -> OverlayRenderer.startBlack(ticks));
        });
        ClientPlayNetworking.registerGlobalReceiver(HorrorNet.HUNT, (client, handler, buf, rs) -> {
            boolean on = buf.readBoolean();
            client.execute(() -> HuntClientState.active = on);
        });
        ClientPlayNetworking.registerGlobalReceiver(HorrorNet.RIFT, (client, handler, buf, rs) ->
                client.execute(() -> RiftOverlay.start(RiftTiming.TOTAL)));
        ClientPlayNetworking.registerGlobalReceiver(HorrorNet.CORPSE, (client, handler, buf, rs) -> {
            int id = buf.method_10816();
            client.execute(() -> CorpseRegistry.markClient(id));
        });
        ClientPlayNetworking.registerGlobalReceiver(HorrorNet.SHADER, (client, handler, buf, rs) -> {
            boolean on = buf.readBoolean();
            client.execute(() -> ScreenEffects.setPostProcessor(on));
        });
        ClientPlayNetworking.registerGlobalReceiver(HorrorNet.WHITE, (client, handler, buf, rs) -> {
            int in = buf.readInt();
            int hold = buf.readInt();
            int out = buf.readInt();
            int rgb = buf.readInt();
            client.execute(() -> ScreenFade.start(in, hold, out, rgb));
        });
        ClientPlayNetworking.registerGlobalReceiver(HorrorNet.MUFFLE, (client, handler, buf, rs) -> {
            boolean on = buf.readBoolean();
            client.execute(() -> SoundMuffler.set(on));
        });
        ClientPlayNetworking.registerGlobalReceiver(HorrorNet.MUSIC_OFF, (client, handler, buf, rs) -> {
            int ticks = buf.readInt();
            client.execute(() -> MusicSuppressor.suppress(ticks));
        });
        ClientPlayNetworking.registerGlobalReceiver(HorrorNet.STOP_SOUND, (client, handler, buf, rs) ->
                client.execute(() -> {
                    OverlayRenderer.stop();
                    MusicSuppressor.release();
                    class_1144 mgr = class_310.method_1551().method_1483();
                    for (class_1113 inst : PLAYING) mgr.method_4870(inst);
                    PLAYING.clear();
                }));
    }
}
