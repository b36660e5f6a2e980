package obfuscated;

/**
 * An empty, non-final class that adds no state or behaviour.
 */
public class EmptyHelper {
}
