// Stand-in for the game's Vec3 (the game is a host program that can't be had here).
package net.minecraft.world.phys;

/** Un vector o una posición. */
public record Vec3(double x, double y, double z) {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);

    public Vec3 add(Vec3 otro) {
        return new Vec3(x + otro.x, y + otro.y, z + otro.z);
    }

    public Vec3 scale(double factor) {
        return new Vec3(x * factor, y * factor, z * factor);
    }

    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }
}
