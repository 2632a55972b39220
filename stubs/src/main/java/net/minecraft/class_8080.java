// Stand-in for Minecraft 1.20.1: LimbAnimator.
package net.minecraft;

public class class_8080 {
    private float speed, pos;

    public void method_48568(float speed, float multiplier) {
        this.speed = Math.min(speed * multiplier, 1f);
        this.pos += this.speed;
    }

    public float getSpeed() { return speed; }
}
