/*
 * Adds nothing of its own; passes the fragment manager and tag to bU6.
 */
package obfuscated

import androidx.fragment.app.p

class FragmentTabAdapter2(fragmentManager: p, tagRelease: String) :
    bU6(fragmentManager, tagRelease)
