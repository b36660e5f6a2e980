/*
 * Empty private class carrying SensitiveAnnotation, with no members or state.
 */
package obfuscated

@SensitiveAnnotation
private class EmptyHolderEight5
