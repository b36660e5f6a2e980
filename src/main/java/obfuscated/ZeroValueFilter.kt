/*
 * Matches options whose flag value is zero; an option that is not a ValuedFlag throws
 * ClassCastException.
 */
package obfuscated

class ZeroValueFilter : Function1<FlagOption, Boolean> {
    override fun invoke(option: FlagOption): Boolean {
        val flag = option as ValuedFlag
        return flag.value == 0
    }
}
