package obfuscated;

/**
 * Empty class with no members.
 */
public class Placeholder4 {
}
