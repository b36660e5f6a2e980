/*
 * Interface with no members; its companion exposes one shared DefaultImpl instance as default.
 */
package obfuscated

interface DefaultProvider3 {

    companion object Defaults {
        @JvmField
        val default: DefaultProvider3 = DefaultImpl()

        class DefaultImpl : DefaultProvider3
    }
}
