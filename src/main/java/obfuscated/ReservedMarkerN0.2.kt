package obfuscated

/**
 * Empty class with no members and no annotations.
 */
public class ReservedMarkerN0 {
}
