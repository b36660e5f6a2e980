/*
 * Callback that adds the held fragment to a FragmentTransaction under a fixed tag, with container
 * 0 and op 1.
 */
package obfuscated

import androidx.fragment.app.FragmentTransaction

internal class PowerPermissionFragmentTransaction(private val fragment: PowerPermissionFragment) :
    Function1<FragmentTransaction, Unit> {
    override fun invoke(transaction: FragmentTransaction) {
        transaction.doAddOp(0, this.fragment, "[power_permission_fragment/activity]", 1)
    }
}
