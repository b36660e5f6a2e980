/*
 * A two-argument lambda that calls ModalBottomSheetContent again with the sheet arguments it
 * captured. Every setting is stored as a field, so each call passes the same values, and only the
 * composer comes from the caller.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class SheetContentRestarter(
    private val thisModalBottomSheetContent: RouteContent,
    private val predictiveBackProgress: Animatable2<Float, SingleVector>,
    private val scope: TaskScope,
    private val animateToDismiss: () -> Unit,
    private val settleToDismiss: (Float) -> Unit,
    private val modifier: Modifier,
    private val sheetState: Route,
    private val sheetMaxWidth: Float,
    private val shape: AnimationFactory,
    private val containerColor: Long,
    private val contentColor: Long,
    private val tonalElevation: Float,
    private val dragHandle: (Composer, Int) -> Unit,
    private val contentWindowInsets: (Composer, Int) -> LayoutMeasurer,
    private val content: (ColumnContentScope, Composer, Int) -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The first changed mask has its lowest bit set by "or 1" before ChangedFlags.update, so a
        // value of 4 is passed as update(5); changed1 is updated as it is, and default is passed
        // unchanged.
        BottomSheetContents.ModalBottomSheetContent(
            thisModalBottomSheetContent,
            predictiveBackProgress,
            scope,
            animateToDismiss,
            settleToDismiss,
            modifier,
            sheetState,
            sheetMaxWidth,
            shape,
            containerColor,
            contentColor,
            tonalElevation,
            dragHandle,
            contentWindowInsets,
            content,
            composer,
            ChangedFlags.update(changed or 1),
            ChangedFlags.update(changed1),
            default,
        )
    }
}
