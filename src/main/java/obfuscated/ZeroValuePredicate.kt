/*
 * Tests whether an enum's value equals zero; an enum that is not a ValuedEnum throws
 * ClassCastException.
 */
package obfuscated

class ZeroValuePredicate : (Enum<*>) -> Boolean {
    override fun invoke(e: Enum<*>): Boolean {
        return (e as ValuedEnum).value == 0
    }
}
