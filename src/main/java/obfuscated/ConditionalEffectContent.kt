/*
 * Compose content lambda that skips its group when nothing changed and the composer allows it.
 * Otherwise, while the boolean state is true, it calls DialogHost.show with two DialogAction
 * wrappers that share the same state and content but carry the indexes 0 and 1.
 */
package obfuscated

import androidx.compose.runtime.Composer

private class ConditionalEffectContent(
    @JvmField val state: StateHolder<Boolean>,
    @JvmField val content: DialogContent,
) : BiInvokable<Composer, Int, VoidResult> {
    override fun invoke(composer: Composer, changed: Int): VoidResult {
        // Nothing changed and the composer may skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A false state emits nothing in this group.
            if (state.value) {
                DialogHost.show(
                    DialogAction(state, content, 0),
                    null,
                    0,
                    DialogAction(state, content, 1),
                    composer,
                    0
                )
            }
        }
        return VoidResult.INSTANCE
    }
}
