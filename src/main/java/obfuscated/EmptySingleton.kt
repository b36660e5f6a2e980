package obfuscated

/**
 * Singleton with no state; every reference is the same instance.
 * Holds no state; its single instance carries no data.
 * Carries no state; every reference is the same single instance.
 * Stateless object with no members; every reference shares the single instance.
 */
@DataClassAnnotation
@YX7
object EmptySingleton
