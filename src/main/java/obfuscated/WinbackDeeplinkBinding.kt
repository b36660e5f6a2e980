package obfuscated

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.R

/** The binding of layout winback_deeplink: just its root; lifecycleOwner as the data bindings have it. */
class WinbackDeeplinkBinding private constructor(val root: View) {

    var lifecycleOwner: LifecycleOwner? = null

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): WinbackDeeplinkBinding =
            WinbackDeeplinkBinding(inflater.inflate(R.layout.winback_deeplink, null, false))
    }
}
