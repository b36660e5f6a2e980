/*
 * Declares an internal, open, empty class marked with AnnotationD that subclasses may extend.
 */
package obfuscated

@AnnotationD
internal open class HelperHolder
