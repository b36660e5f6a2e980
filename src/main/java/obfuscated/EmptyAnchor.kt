package obfuscated

/**
 * No members or state; only the type itself is used.
 */
public class EmptyAnchor
