/*
 * Holds a private lambda that calls reset with a SemanticsScope receiver.
 */
package obfuscated

private val ResetListenerFunction: SemanticsScope.() -> Unit = { reset() }
