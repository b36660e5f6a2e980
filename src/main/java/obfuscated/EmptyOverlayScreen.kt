/*
 * A screen that shows the empty_overlay layout and wires it to a WebLoginViewModel. onViewCreated
 * must run before PreviewScreen: it inflates the layout, stores the binding in the lateinit
 * dataBinding that PreviewScreen reads, and subscribes a ClickHandler2 to the view model's events
 * for the given lifecycle owner. The screen has no toolbar or title and needs no contract, and
 * disposing it calls openLink on the view model with the activity.
 */
package obfuscated

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

@GeneratedMarker
class EmptyOverlayScreen(arguments: Bundle) : AbstractScreen(arguments, false, 6) {
    @JvmField
    val viewModel: androidx.lifecycle.V =
        viewModels(WebLoginViewModel::class, null, ViewModelFactoryHelper)

    /**
     * Assigned only in onViewCreated; reading it earlier, as PreviewScreen would, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: BaseBinding

    @Composable
    override fun PreviewScreen() {
        embedView(dataBinding.e)
    }

    override fun toolbar(): Toolbar? {
        return null
    }

    override fun title(): String? {
        return null
    }

    override fun isContractRequired(): Boolean {
        return false
    }

    override fun onViewCreated(activity: MainActivity, lifecycleOwner: Kr4, backStackEntry: BackStackEntry) {
        super.onViewCreated(activity, lifecycleOwner, backStackEntry)

        val inflater: LayoutInflater = layoutInflater
        // Passing a null root with attachToRoot false returns the view without adding it to any
        // hierarchy.
        val view = inflater.inflate(R.layout.empty_overlay, null, false)
        dataBinding = nI1.a.b(null, view, R.layout.empty_overlay) as BaseBinding
        dataBinding.l(lifecycleOwner)

        (viewModel.value as WebLoginViewModel).events.e(
            lifecycleOwner,
            ObserverCallbackAdapter(ClickHandler2(3, this))
        )
    }

    override fun onDispose() {
        (viewModel.value as WebLoginViewModel).openLink(activity)
    }

    /**
     * Lets one ClickHandler2 be passed where both Xv5 and yi3 are expected; a forwards each value
     * to the handler and b returns that handler.
     */
    internal class ObserverCallbackAdapter(@JvmField val function: ClickHandler2) : Xv5, yi3 {
        override fun a(o: Any?) {
            function.invoke(o)
        }

        override fun b(): qi3 = function

        /**
         * Equality and hashCode both follow the wrapped handler, so two adapters around equal
         * handlers compare equal and hash alike.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Xv5 && other is yi3) {
                function == other.b()
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    companion object
}
