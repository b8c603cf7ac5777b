/*
 * Floor-based division and remainder helpers whose remainders take the sign of the divisor, plus
 * angle normalization to the range 0 to 360 degrees before taking a sine.
 */
package lotus.calendar.datepicker.conversions.math;

public final class ExMath {

	/**
	 * Because of floor, negative inputs wrap forward: mod(-1, 7) = -1 - (-1)*7 = 6, not -1.
	 */
	public static double mod(double x, double y) {
		return x - Math.floor(x / y) * y;
	}

	/**
	 * Shifts the result range to 1..y: amod(7, 7) = mod(6, 7) + 1 = 7, where mod would give 0.
	 */
	public static double amod(double x, double y) {
		return mod(x - 1, y) + 1;
	}

	public static int mod(int x, int y) {
		return (int) mod((double) x, (double) y);
	}

	public static int amod(int x, int y) {
		return (int) amod((double) x, (double) y);
	}

	public static double quot(double x, double y) {
		return Math.floor(x / y);
	}

	public static int quot(int x, int y) {
		return (int) quot((double) x, (double) y);
	}

	public static int quotient(double x, double y) {
		return (int) Math.floor(x / y);
	}

	public static int signum(double x) {
		return x < 0 ? -1 : x > 0 ? 1 : 0;
	}

	public static double sinDegrees(double x) {
		return Math.sin(degreesToRadians(x));
	}

	public static double degreesToRadians(double deg) {
		return degrees(deg) * Math.PI / 180.0F;
	}

	public static int adjustedMod(int x, int y) {
		return mod(x - 1, y) + 1;
	}

	public static double degrees(double x) {
		return mod(x, 360.0D);
	}

}
