/*
 * Shared lambda that takes no arguments and does nothing when invoked.
 */
package obfuscated

val noOpAction: () -> Unit = {}
