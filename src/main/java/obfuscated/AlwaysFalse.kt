/*
 * Shared lambda that takes no input and always returns false.
 */
package obfuscated

internal val AlwaysFalse: () -> Boolean = { false }
