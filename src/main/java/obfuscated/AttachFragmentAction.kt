/*
 * Holds one fragment, and when invoked with a transaction and a context it passes that fragment to
 * two transaction calls in a fixed order.
 */
package obfuscated

import android.content.Context
import androidx.fragment.app.FragmentTransaction

private class AttachFragmentAction(
	private val owner: AttachableFragment
) : Function2<FragmentTransaction, Context, Unit> {
	override fun invoke(p1: FragmentTransaction, p2: Context) {
		p1.f(this@AttachFragmentAction.owner)
		p1.i(this@AttachFragmentAction.owner)
	}
}
