/*
 * Holds a shared module holder and a packed 48 by 48 size.
 */
package obfuscated

object DefaultSizes4 {
    val defaultCache: ModuleHolder<Any> = ModuleHolder(SwitchSupplier(6))
    val defaultSize: Long = PackedFloatPairs.packSize(48.0f, 48.0f)

}
