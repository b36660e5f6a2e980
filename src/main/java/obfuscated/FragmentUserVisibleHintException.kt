package obfuscated

import androidx.fragment.app.Fragment

/**
 * Exception thrown when a fragment's user visible hint is set.
 * @param f The fragment that had user visible hint set.
 * @param isVisibleToUser The flag set on the fragment.
 */
class FragmentUserVisibleHintException(
    f: Fragment,
    private val isVisibleToUser: Boolean
) : FragmentException(
    f,
    "Attempting to set user visible hint to $isVisibleToUser for fragment $f"
)
