package obfuscated

/**
 * Has no members, so it holds no state and defines no behaviour.
 */
public class SpareMarker
