/*
 * A shared no-argument function object that returns null on every call.
 */
package obfuscated

object NullProvider20 : Function0<Nothing?> {
        override fun invoke(): Nothing? {
            return null
        }

    }
