// Bukkit API stand-in.
package org.bukkit.util;

/**
 * Immutable; Bukkit's arithmetic methods change their own vector.
 */
public record Vector(double x, double y, double z) {
	public Vector subtract(Vector o) { return new Vector(x - o.x, y - o.y, z - o.z); }

	public Vector crossProduct(Vector o) { return new Vector(y * o.z - z * o.y, z * o.x - x * o.z, x * o.y - y * o.x); }

	public double dot(Vector o) { return x * o.x + y * o.y + z * o.z; }

	public double lengthSquared() { return dot(this); }

	public Vector normalize() {
		double l = Math.sqrt(dot(this));
		return new Vector(x / l, y / l, z / l);
	}
}
