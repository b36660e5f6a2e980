/*
 * Restart entry for a preview. invoke opens a restart group and skips if no changes are flagged
 * and the composer is skipping; otherwise it shows the preview host. It then registers a new
 * wrapper carrying the updated flags, so later recompositions re-enter here.
 */
package obfuscated

import androidx.compose.runtime.Composer

/** Restart lambda that composes the preview again with updated change flags. */
internal class ContentPreviewWrapper(val changed: Int) : kotlin.jvm.internal.Lambda<Unit>(2), kotlin.jvm.functions.Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        val flags = updateChangedFlags(changed or 1)
        val restartComposer = composer.startRestartGroup(-1357012904)
        if (flags == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            PreviewHost.show(6, restartComposer, PreviewLambdas.trueSupplier)
        }
        restartComposer.endRestartGroup()?.updateScope(ContentPreviewWrapper(flags))
    }
}
