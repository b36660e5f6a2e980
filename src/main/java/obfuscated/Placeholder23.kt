/*
 * Public, memberless class annotated with DataClassAnnotation and nothing else.
 */
package obfuscated

@DataClassAnnotation
class Placeholder23
