/*
 * Public class with no members, annotated only with DataClassAnnotation.
 */
package obfuscated

@DataClassAnnotation
class Placeholder22
