/*
 * Empty class carrying SensitiveAnnotation, with no members, fields or state.
 */
package obfuscated

@SensitiveAnnotation
class EmptyHolderTen
