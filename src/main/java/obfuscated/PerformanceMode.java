/*
 * Two-value mode choice: LOW_POWER (ordinal 0) or HIGH_SPEED (ordinal 1).
 */
package obfuscated;

public enum PerformanceMode {
    LOW_POWER,
    HIGH_SPEED;

    PerformanceMode() {
    }
}
