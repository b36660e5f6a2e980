package obfuscated

/**
 * Carries no state; every reference is the same single instance.
 */
@DataClassAnnotation
object EmptySingleton
