/*
 * Enum naming two clock choices, UPTIME and REALTIME, for callers to pick.
 */
package obfuscated;

public enum ClockType {
    UPTIME,
    REALTIME
}
