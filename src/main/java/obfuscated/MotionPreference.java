package obfuscated;

/**
 * Two motion modes; there is no third state.
 */
public enum MotionPreference {
    STANDARD_MOTION,
    REDUCED_MOTION
}
