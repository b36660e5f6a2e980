/*
 * Passes the fragment manager and name straight to KeyedFragmentBase and adds no behaviour.
 */
package obfuscated

import androidx.fragment.app.p

class FragmentTabAdapter(
    fm: p,
    name: String,
) : KeyedFragmentBase(fm, name) {

}
