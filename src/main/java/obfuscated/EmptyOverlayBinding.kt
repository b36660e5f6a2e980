package obfuscated

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.R

/** The binding of layout empty_overlay: just its root; lifecycleOwner as the data bindings have it. */
class EmptyOverlayBinding private constructor(val root: View) {

    var lifecycleOwner: LifecycleOwner? = null

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): EmptyOverlayBinding =
            EmptyOverlayBinding(inflater.inflate(R.layout.empty_overlay, null, false))
    }
}
