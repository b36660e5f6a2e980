package obfuscated

/**
 * Holds no state; its single instance carries no data.
 */
object EmptySingleton
