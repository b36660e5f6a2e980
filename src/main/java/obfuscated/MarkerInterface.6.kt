package obfuscated

/**
 * Declares no members.
 */
public interface MarkerInterface
