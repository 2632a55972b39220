package com.dalretra.entity;

import com.dalretra.HorrorDamage;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * A shade: silent, collisionless, invulnerable, gravity-free.
 * <p>
 * One entity type drives a variety of set-pieces through {@link #mode}:
 * <ul>
 *   <li>{@link #MODE_RUNNER}: moves along the ground toward its destination (or the player if
 *       none is set); on arrival, or once within {@code despawnDistance} of the player, it
 *       strikes and despawns.</li>
 *   <li>{@link #MODE_STALKER}: approaches the player until {@code stopDistance} and keeps
 *       facing them.</li>
 * </ul>
 * In either mode it despawns when {@code lifetime} elapses, when its target is gone, or, if
 * {@code vanishOnSight} is set, the instant the player looks at it.
 */
public class ShadeEntity extends class_1314 {

	public static final int MODE_RUNNER = 0;
	public static final int MODE_STALKER = 1;

	private int mode = MODE_RUNNER;
	private UUID targetUuid;
	private class_243 destination;
	private double speed = 0.45;
	private double stopDistance = 4.5;
	private int lifetime = 200;
	private boolean vanishOnSight = false;
	/** Runner only: strike and despawn once within this distance of the target (0 = off). */
	private double despawnDistance = 0;
	/** Interval in ticks between footstep sounds (0 = silent). */
	private int stepInterval = 0;
	/** Volume and pitch of the footsteps. */
	private float stepVolume = 1.6f;
	private float stepPitch = 0.72f;
	private int stepTimer = 0;
	/** Damage dealt on contact with the player (0 = no attack). */
	private float contactDamage = 0;

	public ShadeEntity(class_1299<? extends class_1314> type, class_1937 world) {
		super(type, world);
		this.method_5684(true);
		this.method_5803(true);
		this.field_5960 = true;
		this.method_5875(true);
	}

	public static class_5132.class_5133 createAttributes() {
		return class_1314.method_26828()
				.method_26868(class_5134.field_23716, 20.0D)
				.method_26868(class_5134.field_23719, 0.3D)
				.method_26868(class_5134.field_23717, 128.0D);
	}

	public ShadeEntity configure(int mode, class_1657 target, double speed, int lifetime) {
		this.mode = mode;
		this.targetUuid = target.method_5667();
		this.speed = speed;
		this.lifetime = lifetime;
		return this;
	}

	public ShadeEntity destination(class_243 dest) {
		this.destination = dest;
		return this;
	}

	public ShadeEntity vanishOnSight(boolean v) {
		this.vanishOnSight = v;
		return this;
	}

	public ShadeEntity stopDistance(double d) {
		this.stopDistance = d;
		return this;
	}

	public ShadeEntity despawnDistance(double d) {
		this.despawnDistance = d;
		return this;
	}

	/** Damage dealt on contact with the player (e.g. 2.0 = 1 heart). 0 = no attack. */
	public ShadeEntity contactDamage(float d) {
		this.contactDamage = d;
		return this;
	}

	public ShadeEntity footsteps(int intervalTicks, float volume, float pitch) {
		this.stepInterval = intervalTicks;
		this.stepVolume = volume;
		this.stepPitch = pitch;
		return this;
	}

	@Override
	public void method_5773() {
		super.method_5773();
		if (this.method_37908().field_9236) return;

		if (--lifetime <= 0) {
			this.method_31472();
			return;
		}
		class_1657 target = targetUuid == null ? null : this.method_37908().method_18470(targetUuid);
		if (target == null) {
			this.method_31472();
			return;
		}
		if (vanishOnSight && isLookedAt(target)) {
			this.method_31472();
			return;
		}

		if (mode == MODE_RUNNER) {
			class_243 goal = destination != null ? destination : target.method_19538();
			class_243 dir = goal.method_1020(this.method_19538());
			double d = dir.method_37267();
			// Within 1.5 blocks of the goal, or within despawnDistance of the target: strike and vanish.
			if (d < 1.5 || (despawnDistance > 0 && this.method_5858(target) < despawnDistance * despawnDistance)) {
				hit(target);
				this.method_31472();
				return;
			}
			step(dir, speed, true);
			// Face the direction of travel.
			this.method_36456((float) (class_3532.method_15349(dir.field_1350, dir.field_1352) * 57.2957795 - 90.0));
			this.method_5636(this.method_36454());
			this.method_5847(this.method_36454());
		} else {
			// Stalker: close in until stopDistance, always facing the player's eyes.
			class_243 dir = target.method_19538().method_1020(this.method_19538());
			if (dir.method_37267() > stopDistance) step(dir, speed, false);
			lookTowards(target.method_23317(), target.method_23320(), target.method_23321());
		}
	}

	/** Aim yaw and pitch at a point. */
	private void lookTowards(double x, double y, double z) {
		double dx = x - this.method_23317();
		double dz = z - this.method_23321();
		double dy = y - (this.method_23318() + this.method_5751());
		double h = Math.sqrt(dx * dx + dz * dz);
		float yaw = (float) (class_3532.method_15349(dz, dx) * 57.2957795 - 90.0);
		float pitch = (float) -(class_3532.method_15349(dy, h) * 57.2957795);
		this.method_36456(yaw);
		this.method_36457(pitch);
		this.method_5636(yaw);
		this.method_5847(yaw);
	}

	/**
	 * Move {@code sp} blocks horizontally toward the heading. A runner snaps to the top surface
	 * of the column it moves into; a stalker keeps its height.
	 */
	private void step(class_243 dir, double sp, boolean snapToGround) {
		class_243 v = new class_243(dir.field_1352, 0, dir.field_1350).method_1029().method_1021(sp);
		double x = this.method_23317() + v.field_1352;
		double z = this.method_23321() + v.field_1350;
		double y = this.method_23318();
		if (snapToGround) {
			y = this.method_37908().method_8624(class_2902.class_2903.field_13203,
					(int) Math.floor(x), (int) Math.floor(z));
		}
		this.method_5814(x, y, z);
		// Drive the walk animation.
		this.field_42108.method_48568((float) (sp * 4.0), 1.0f);
		playFootstep();
	}

	/** Plays the step sound of the block below on a timer. */
	private void playFootstep() {
		if (stepInterval <= 0) return;
		if (++stepTimer < stepInterval) return;
		stepTimer = 0;
		class_2338 below = this.method_24515().method_10074();
		class_3414 sound = this.method_37908().method_8320(below).method_26231().method_10594();
		this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), sound,
				class_3419.field_15251, stepVolume, stepPitch);
	}

	/** Strike the player if contact damage is enabled. */
	private void hit(class_1657 target) {
		if (contactDamage <= 0) return;
		target.field_6008 = 0;
		target.method_5643(HorrorDamage.scare(this.method_37908(), this), contactDamage);
	}

	private boolean isLookedAt(class_1657 p) {
		class_243 look = p.method_5828(1.0f).method_1029();
		class_243 to = this.method_19538().method_1031(0, 1.0, 0).method_1020(p.method_33571()).method_1029();
		return look.method_1026(to) > 0.72;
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
	protected void method_5959() {
		// No AI — driven entirely by the tick above.
	}

	@Override
	public boolean method_17326() {
		return true;
	}

	@Override
	public void method_5982() {}

	@Override
	public boolean method_5974(double distanceSquared) {
		return false;
	}
}
