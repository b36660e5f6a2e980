/*
 * Declares an empty public class marked only with DataClassAnnotation.
 */
package obfuscated

@DataClassAnnotation
class Placeholder20
