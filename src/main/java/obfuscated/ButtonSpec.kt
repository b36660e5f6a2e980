/*
 * Empty class marked with AnnotationD; it carries no fields or behavior.
 */
package obfuscated

@AnnotationD
class ButtonSpec
