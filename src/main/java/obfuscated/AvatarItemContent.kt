/*
 * Compose content lambda that takes a packed value, folds its change state into the flags, then
 * either renders state.content through ContentRenderer or calls composer.y.
 */
package obfuscated

import androidx.compose.runtime.Composer

private class AvatarItemContent constructor(
    val state: ContentState,
) : Function3<PackedValue, Composer, Int, Unit> {
    override fun invoke(value: PackedValue, composer: Composer, changed: Int) {
        val packed = value.value
        var flags = changed
        // Records whether the packed value changed since the last composition.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(packed)) 4 else 2
        }
        if (composer.F(flags and 1, (flags and 0x13) != 18)) {
            // The flags move up three bits and are masked with 0x70, so flags 2 gives 16 and flags
            // 4 gives 32.
            ContentRenderer.render(state.content, packed, composer, (flags shl 3) and 0x70)
        } else {
            composer.y()
        }
    }
}
