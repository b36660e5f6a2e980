package obfuscated

/**
 * This is a generic wrapper for values.
 */
internal class ValueHolder2(
	val value : Any
)
