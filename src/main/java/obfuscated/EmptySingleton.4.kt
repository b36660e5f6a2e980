package obfuscated

/**
 * Stateless object with no members; every reference shares the single instance.
 */
@YX7
public object EmptySingleton
