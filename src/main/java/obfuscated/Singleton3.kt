package obfuscated

/**
 * Memberless object; only its single instance's identity is usable.
 */
object Singleton3
