package obfuscated

import androidx.compose.runtime.Composer

// Re-invokes the popup content with the captured changed flags
internal class ComposableCallWrapper(
    private val popupLayout: PopupLayout,
    private val changed: Int,
) : LambdaBase<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The changed argument is ignored; the captured flags are always used, with bit 0 set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        popupLayout.Content(
            ComposeBits.updateChangedFlags(this.changed or 1),
            composer,
        )
    }
}
