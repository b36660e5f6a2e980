package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.R

/** The binding of layout product_change_starter: just its root; lifecycleOwner as the data bindings have it. */
class ProductChangeStarterBinding private constructor(val root: View) {

    var lifecycleOwner: LifecycleOwner? = null

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ProductChangeStarterBinding =
            ProductChangeStarterBinding(inflater.inflate(R.layout.product_change_starter, null, false))
    }
}
