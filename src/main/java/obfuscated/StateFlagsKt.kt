/*
 * True when the node's flags contain FlagConstants.flag.
 */
package obfuscated

internal fun NodeSemantics.hasFlag() = FlagConstants.flag in flags
