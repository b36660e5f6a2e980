package obfuscated

// Throws the standard argument and state exceptions with the given message
public object CheckFailures {
	/**
	 * The return type Nothing lets callers use these failure calls in expression position.
	 */
	fun failIllegalArgument(message: String): Nothing {
		throw IllegalArgumentException(message)
	}

	fun failIllegalState(message: String): Nothing {
		throw IllegalStateException(message)
	}
}
