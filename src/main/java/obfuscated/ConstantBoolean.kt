/*
 * Wraps a fixed Boolean as a ComposeState whose value never changes.
 */
package obfuscated

internal class ConstantBoolean(override val value: Boolean) : ComposeState<Boolean>
