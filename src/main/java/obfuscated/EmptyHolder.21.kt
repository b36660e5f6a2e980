package obfuscated

/**
 * Has no members or state.
 */
public class EmptyHolder
