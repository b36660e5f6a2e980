/*
 * Declares an empty internal class marked only with DataClassAnnotation.
 */
package obfuscated

@DataClassAnnotation
internal class Placeholder19
