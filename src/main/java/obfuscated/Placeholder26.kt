package obfuscated

/**
 * Internal memberless class whose only annotation is DataClassAnnotation.
 */
@DataClassAnnotation
internal class Placeholder26
