/*
 * Singleton function object whose every invocation returns null.
 */
package obfuscated

public object NullProvider18: () -> Nothing? {
	public override fun invoke(): Nothing? = null
}
