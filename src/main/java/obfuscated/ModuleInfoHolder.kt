/*
 * Declares an empty class carrying only the AnnotationD annotation.
 */
package obfuscated

@AnnotationD
class ModuleInfoHolder
