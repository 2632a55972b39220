package com.dalretra;

import com.dalretra.block.HorrorBlocks;
import com.dalretra.command.HorrorCommands;
import com.dalretra.entity.HorrorEntities;
import com.dalretra.event.EventRegistry;
import com.dalretra.event.EventScheduler;
import com.dalretra.event.Hunt;
import com.dalretra.event.MeatCurse;
import com.dalretra.event.VoidArena;
import com.dalretra.event.WhiteRoom;
import com.dalretra.item.HorrorItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Main entrypoint: registers the mod's content and hooks the scheduler, deaths and joins. */
public class HorrorMod implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("horror");

    @Override
    public void onInitialize() {
        HorrorSounds.register();
        HorrorBlocks.register();
        HorrorItems.register();
        HorrorEntities.register();
        EventRegistry.bootstrap();
        HorrorCommands.register();

        ServerTickEvents.END_SERVER_TICK.register(EventScheduler::tick);
        // a crash or logout mid-hunt, mid-room or mid-arena is recovered on the next join; a hunt still live resumes
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            if (!Hunt.isActive(handler.field_14140) && Hunt.restore(handler.field_14140)) {
                handler.field_14140.method_5684(false); // the hunt's fade made them invulnerable
            }
            WhiteRoom.restore(handler.field_14140);
            VoidArena.restore(handler.field_14140);
        });
        ServerLivingEntityEvents.ALLOW_DEATH.register((entity, source, amount) -> {
            if (entity instanceof class_3222 p && Hunt.onWouldDie(p)) return false;
            return !(source.method_5529() instanceof class_3222 killer && MeatCurse.intercept(entity, killer));
        });
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (source.method_5529() instanceof class_3222 p) Hunt.onKill(p, entity);
        });
        // a world opened later in the same game starts clean
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            EventScheduler.softReset();
            MeatCurse.reset();
        });
    }
}
