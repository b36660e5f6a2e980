package obfuscated

/**
 * Internal class with no members, annotated only with DataClassAnnotation.
 */
@DataClassAnnotation
internal class Placeholder25
