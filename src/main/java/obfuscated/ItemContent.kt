package obfuscated

import androidx.compose.runtime.Composer

private class ItemContent(
    private val `$owner`: ItemContentOwner,
    private val index: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, `$changed`: Int) {
        // Only touches the owner; nothing is emitted.
        `$owner`::class
    }
}
