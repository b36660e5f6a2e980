/*
 * Returns the default ViewModel creation extras of the fragment's host activity. The fragment must
 * be assigned before invoke, and a fragment not attached to an activity throws.
 */
package obfuscated

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

@GeneratedMarker
class ActivityExtrasProvider protected constructor() : Function0<CreationExtras> {
    lateinit var fragment: Fragment

    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
