package obfuscated;

/**
 * Generic marker interface with no members.
 */
public interface TypedMarker<T> {}
