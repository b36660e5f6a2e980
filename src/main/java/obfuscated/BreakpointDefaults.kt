/*
 * Declares an annotated singleton object that has no members of its own.
 */
package obfuscated

@AnnotationD
@AnnotationC
object BreakpointDefaults
