package obfuscated

import java.io.Serializable

/**
 * Represents a value which is either a successful result of a computation or a failure.
 *
 * A failed result holds a [Failure] that wraps the [Throwable] of the failed computation.
 *
 * @param T the value type in case of success.
 */
@ApiMarkerAnnotation2
@ApiMarkerAnnotation3
public class Result<out T>(
    private val value: Any?,
) : Serializable {

    /**
     * Returns the held value, which is a [Failure] if this instance represents a failure.
     */
    public fun unbox(): Any? = value

    /**
     * Two results are equal when their held values are equal; failures compare by their
     * exceptions.
     */
    override fun equals(other: Any?): Boolean = other is Result<*> && value == other.value

    /**
     * A null held value hashes to 0.
     */
    override fun hashCode(): Int = value?.hashCode() ?: 0

    /**
     * Returns a string `Success(v)` where `v` is a string representation of the value, or a
     * string `Failure(x)` where `x` is a string representation of the exception.
     */
    override fun toString(): String =
        when (value) {
            is Failure -> value.toString() // "Failure($exception)"
            else -> "Success($value)"
        }

    /**
     * Works on a raw held value such as the one unbox returns, not on a Result.
     */
    public companion object {
        /**
         * Returns the exception held by [value] if it is a [Failure], else `null`.
         */
        @JvmStatic
        public fun exceptionOrNull(value: Any?): Throwable? =
            if (value is Failure) value.exception else null
    }

    /**
     * Wraps the exception so that a failure can be told apart from a successful Throwable value.
     */
    internal class Failure(
        @JvmField
        val exception: Throwable,
    ) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Failure($exception)"
    }
}
