/*
 * Empty class marked with AnnotationD, declared on one line with no members.
 */
package obfuscated

@AnnotationD class CardSpec
