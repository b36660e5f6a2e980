/*
 * Holds the client telemetry feature, created with the value 1, and a one-element array that lists
 * it.
 */
package obfuscated;

public final class TelemetryFeatures {
    public static final ApiFeature CLIENT_TELEMETRY_FEATURE = new ApiFeature("CLIENT_TELEMETRY", 1L);
    public static final ApiFeature[] FEATURES = {CLIENT_TELEMETRY_FEATURE};
}
