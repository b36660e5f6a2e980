/*
 * Unclamped linear interpolation: lerp(10, 20, 0.25) = 7.5 + 5 = 12.5.
 */
package obfuscated;

public final class MathUtils2 {

    private MathUtils2() {
    }

    public static float lerp(float start, float stop, float amount) {
        return ((1.0f - amount) * start) + (stop * amount);
    }
}
