/*
 * A function object that calls two transaction methods, in order, on the same held fragment.
 */
package obfuscated

import androidx.fragment.app.P

internal class FragmentReplaceAction(val fragment: HostFragment): (P) -> Unit {
    override fun invoke(transaction: P) {
        transaction.f(fragment)
        transaction.i(fragment)
    }
}
