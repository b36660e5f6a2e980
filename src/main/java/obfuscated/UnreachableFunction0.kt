/*
 * Function object whose invoke never returns normally and always throws.
 */
package obfuscated

class UnreachableFunction0 : () -> Nothing {
    override fun invoke(): Nothing {
        throw (null as Throwable)
    }
}
