/*
 * Subclass passing its host and name straight to TaggedFragmentBase, adding nothing.
 */
package obfuscated

class TabFragmentAdapter(
    host: androidx.fragment.app.p,
    name: String,
) : TaggedFragmentBase(host, name)
