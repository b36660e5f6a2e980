/*
 * Fixes the inherited default owner to null and the default index to zero. Because both are final,
 * no subclass can change them.
 */
package obfuscated

@OuterClass
abstract class DefaultNullBase : DefaultNullParent() {

    final override val defaultOwner: p83?
        get() = null

    final override val defaultIndex: Int
        get() = 0
}
