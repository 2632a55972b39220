// Stand-in for Fabric API: HudRenderCallback.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;

public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>(ls -> (ctx, tickDelta) -> {
        for (HudRenderCallback l : ls) l.onHudRender(ctx, tickDelta);
    });

    void onHudRender(class_332 drawContext, float tickDelta);
}
