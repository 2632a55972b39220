package com.dalretra.entity;

import com.dalretra.item.HorrorItems;

import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * A figure: invulnerable, silent, collisionless, gravity-free. Holds a cleaver.
 * <p>
 * It runs no AI and never moves on its own; each server tick it turns to face its target.
 */
public class WatcherEntity extends class_1314 {

	private UUID targetUuid;

	public WatcherEntity(class_1299<? extends class_1314> type, class_1937 world) {
		super(type, world);
		this.method_5684(true);
		this.method_5803(true);
		this.method_5875(true);
		this.field_5960 = true;
		this.method_6122(class_1268.field_5808, new class_1799(HorrorItems.CLEAVER));
	}

	public static class_5132.class_5133 createAttributes() {
		return class_1314.method_26828()
				.method_26868(class_5134.field_23716, 20.0D)
				.method_26868(class_5134.field_23719, 0.0D)
				.method_26868(class_5134.field_23717, 128.0D);
	}

	public WatcherEntity target(class_1657 p) {
		this.targetUuid = p.method_5667();
		return this;
	}

	@Override
	public void method_5773() {
		super.method_5773();
		if (this.method_37908().field_9236 || targetUuid == null) return;
		class_1657 t = this.method_37908().method_18470(targetUuid);
		if (t == null) return;
		// Turn to face the player's eyes.
		double dx = t.method_23317() - this.method_23317();
		double dz = t.method_23321() - this.method_23321();
		double dy = t.method_23320() - (this.method_23318() + this.method_5751());
		float yaw = (float) (class_3532.method_15349(dz, dx) * 57.2957795 - 90.0);
		float pitch = (float) -(class_3532.method_15349(dy, Math.sqrt(dx * dx + dz * dz)) * 57.2957795);
		this.method_36456(yaw);
		this.method_5636(yaw);
		this.method_5847(yaw);
		this.method_36457(pitch);
	}

	/**
	 * True if {@code p} is looking toward the figure, i.e. the dot product of their view vector
	 * and the direction to the figure exceeds {@code threshold}.
	 */
	public boolean isStaredAt(class_1657 p, double threshold) {
		class_243 look = p.method_5828(1.0f).method_1029();
		class_243 to = this.method_19538().method_1031(0, 1.4, 0).method_1020(p.method_33571()).method_1029();
		return look.method_1026(to) > threshold;
	}

	@Override
	public boolean method_5643(class_1282 source, float amount) {
		return false;
	}

	@Override
	public boolean method_5810() {
		return false;
	}

	@Override
	public boolean method_5931(class_1657 p) {
		return false;
	}

	@Override
	protected void method_5959() {}

	@Override
	public boolean method_17326() {
		return true;
	}

	@Override
	public void method_5982() {}

	@Override
	public boolean method_5974(double d) {
		return false;
	}
}
