// Stand-in for Minecraft 1.20.1: DamageType.
package net.minecraft;

// As read from data/<ns>/damage_type/<path>.json: message_id and exhaustion.
public record class_8110(String msgId, float exhaustion) {
}
