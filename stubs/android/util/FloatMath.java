package android.util;

/**
 * Stand-in for android.util.FloatMath, which left the Android SDK in API 23: float versions of
 * java.lang.Math's functions.
 */
public final class FloatMath {

	public static float sqrt(float value) {
		return (float) Math.sqrt(value);
	}
}
