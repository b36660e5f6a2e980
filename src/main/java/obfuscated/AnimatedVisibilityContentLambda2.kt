/*
 * Composable content that keeps several helper objects across recompositions and feeds them, with
 * its twelve constructor values, into PriceBoxAdditionalContent inside ContentSlots.ContentSlot.
 * The remember calls run in order because later ones take earlier results: RecomposeScheduler
 * wraps the scheduler, and ContentEffect and ShowHandler read the boolean state and content_slot.
 * Only ContentEffect and ClickHandler are keyed on constraintReference, so they are rebuilt
 * whenever it changes.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier

@GeneratedMarker
class AnimatedVisibilityContentLambda2(
    val text: String,
    val iconRes: Int,
    val leadingIcon: ComposeIconSlot,
    val trailingIcon: ComposeIconSlot,
    val tint: Long,
    val content: ComposeIconSlot,
    val shape: FairPriceViewModel,
    val size: ComposeSize,
    val onDismiss: ComposeIconSlot,
    val onConfirm: ComposeIconSlot,
    val onRetry: ComposeIconSlot,
    val onCancel: ComposeIconSlot
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val factor = LocalDensity.current
        // Not keyed on factor, so the measurer keeps the density from the first composition even
        // if LocalDensity later changes.
        val constraintReference = remember { ConstraintMeasurer(factor) }
        val scheduler = remember { SchedulerOwner() }
        val focusRequester = remember { mutableStateOf(false) }
        val content_slot = remember { RecomposeScheduler(scheduler) }
        val nullableActionSlot = remember { mutableStateOf(Unit, structuralEqualityPolicy()) }
        // The constant key 257 never changes, so only constraintReference can force a rebuild.
        val contentSlot = remember(constraintReference, 257) {
            ContentEffect(nullableActionSlot, constraintReference, content_slot, focusRequester)
        }
        val function = remember { ShowHandler(focusRequester, content_slot) }
        val measurePolicy = remember(constraintReference) {
            ClickHandler(constraintReference)
        }
        val kSemanticsModifier = appendSemantics(Modifier, false, measurePolicy)
        ContentSlots.ContentSlot(kSemanticsModifier, {
            val nullableActionSlot = nullableActionSlot
            val scheduler = scheduler
            // This local content_slot shadows the outer one and holds the ShowHandler, so that
            // handler is what PriceBoxAdditionalContent receives, not the RecomposeScheduler.
            val content_slot = function
            val compositeKey = text
            val compositeKey2 = iconRes
            val compositeKey3 = leadingIcon
            val compositeKey4 = trailingIcon
            val compositeKey5 = tint
            val compositeKey6 = content
            val compositeKey7 = shape
            val compositeKey8 = size
            val compositeKey9 = onDismiss
            val compositeKey10 = onConfirm
            val compositeKey11 = onRetry
            val compositeKey12 = onCancel
            // PriceBoxAdditionalContent returns a composable function, which the trailing ()
            // invokes straight away.
            PriceBoxAdditionalContent(
                nullableActionSlot,
                scheduler,
                content_slot,
                compositeKey,
                compositeKey2,
                compositeKey3,
                compositeKey4,
                compositeKey5,
                compositeKey6,
                compositeKey7,
                compositeKey8,
                compositeKey9,
                compositeKey10,
                compositeKey11,
                compositeKey12
            )()
        }, contentSlot)
    }
}
