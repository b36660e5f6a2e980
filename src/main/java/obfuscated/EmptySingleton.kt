package obfuscated

/**
 * Singleton with no state; every reference is the same instance.
 */
@DataClassAnnotation
object EmptySingleton
