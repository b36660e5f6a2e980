/*
 * Policy violation reported when a <fragment> tag adds a fragment to a container. The message
 * names both the fragment and the container, which may be null.
 */
package obfuscated

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class FragmentContainerException(
    fragment: Fragment,
    private val parentContainer: ViewGroup?,
) : FragmentPolicyViolation(
    fragment = fragment,
    message = "Attempting to use <fragment> tag to add fragment $fragment to container $parentContainer",
)
