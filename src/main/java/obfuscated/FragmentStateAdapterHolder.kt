/*
 * Concrete AbstractSessionAdapter passing its fragment and tags unchanged to the superclass.
 */
package obfuscated

class FragmentStateAdapterHolder(
    fragment: androidx.fragment.app.p,
    tags: String
) : AbstractSessionAdapter(fragment, tags)
