/*
 * Declares an abstract class with no members that carries three annotations.
 */
package obfuscated

@TypeFamily
@AnnotationD
@DataClass
abstract class SealedBase
