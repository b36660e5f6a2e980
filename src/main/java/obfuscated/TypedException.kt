/*
 * Base exception that carries a type string beside its message; getType returns the type and
 * subclasses may override it.
 */
package obfuscated

public abstract class TypedException(
    private val type: String,
    errorMessage: String?,
) : Exception(errorMessage?.toString()) {
    private val errorMessage: CharSequence? = errorMessage

    public open fun getType(): String = type
}
