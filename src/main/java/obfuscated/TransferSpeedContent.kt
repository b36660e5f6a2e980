/*
 * Composes a transfer-speed row in a constraint scope, giving the amount, its unit and a caption
 * each a ref, constraints and a test tag. The unit and caption constraints are built from the
 * amount's ref and remembered, and are rebuilt only when that ref changes. After the layout it
 * remembers a ConstraintSetUpdateEffect over the scope, start, end and channel and records it as a
 * side effect. All fields are lateinit and must be set before invoke, or reading them throws.
 */
package obfuscated

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.R
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.Channel

@GeneratedMarker
class TransferSpeedContent protected constructor() : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {

    internal lateinit var channel: Channel<Unit>
    internal lateinit var compositionSource: CompositionSource
    internal lateinit var contentTracker: MutableState<Unit>
    internal lateinit var end: MutableState<Long>
    internal lateinit var scope: PendingActions
    internal lateinit var start: MutableState<Long>
    internal lateinit var transferSpeedTestTags: TransferSpeedViewTestTags
    internal lateinit var transferSpeedUiState: TransferSpeed
    internal lateinit var transferSpeedViewTypography: TransferSpeedTypography

    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        int: Int,
    ) {
        // Renders when the low two bits of the flags differ from 2 or the composer is not
        // skipping; otherwise the whole group is skipped.
        if ((int and 0x03) != 0x02 || !composer.skipping) {
            contentTracker.value = Unit
            // Only an Unknown kind is promoted to Content; any other kind is left as it is.
            if (compositionSource.kind == ContentKind.Unknown) {
                compositionSource.kind = ContentKind.Content
            }
            scope.reset()
            // This replace group is closed after the scope block; its start and end must stay
            // paired.
            composer.startReplaceGroup(678570950)
            // The refs come out in order: amount, unit, then caption text.
            val (amountRef, unitRef, textRef) = scope.createRefs()
            scope.run {
                // The amount uses the shared AmountConstrainBlock directly, so unlike the unit and
                // caption it needs no remembered lambda.
                val constrainedDimensionsRef1 = modify(Modifier, amountRef, AmountConstrainBlock)
                    .testTag("message board detail dynamic message transfer speed actual amount")

                StyledTextRenderer.await(
                    transferSpeedUiState.styleAmount,
                    transferSpeedViewTypography.styleAmount,
                    constrainedDimensionsRef1,
                    false,
                    false,
                    null,
                    composer,
                    0,
                    120,
                )

                // The unit is placed relative to the amount, so its constraints are kept until the amount reference changes.
                composer.startReplaceGroup(-393737874)
                val amountChanged = composer.changed(amountRef)
                var unitConstraints = composer.rememberedValue()
                // Composer.Empty means nothing has been remembered yet, as on the first
                // composition.
                if (amountChanged || unitConstraints === Composer.Empty) {
                    unitConstraints = UnitConstrainBlock(amountRef)
                    composer.updateRememberedValue(unitConstraints)
                }
                composer.endReplaceGroup()
                // The same spacing pads the start of both the unit and the caption.
                val dimens = AppTheme.dimens
                val constrainedDimensionsRef2 = modify(Modifier, unitRef, unitConstraints as Function1<Any?, Unit>)
                    .padding(start = dimens.spacing)
                    .testTag("message board detail dynamic message transfer speed actual unit")
                StyledTextRenderer.await(
                    transferSpeedUiState.styleUnit,
                    transferSpeedViewTypography.styleUnit,
                    constrainedDimensionsRef2,
                    false,
                    false,
                    null,
                    composer,
                    0,
                    120,
                )

                // A separate group with its own key gives the caption constraints their own
                // remembered slot.
                composer.startReplaceGroup(-393724204)
                val amountChangedForText = composer.changed(amountRef)
                var textConstraints = composer.rememberedValue()
                if (amountChangedForText || textConstraints === Composer.Empty) {
                    textConstraints = DownloadTextConstrainBlock(amountRef)
                    composer.updateRememberedValue(textConstraints)
                }
                composer.endReplaceGroup()
                val constrainedDimensionsRef3 = modify(Modifier, textRef, textConstraints as Function1<Any?, Unit>)
                    .padding(start = dimens.spacing)
                    .testTag("message board detail dynamic message transfer speed download text")
                // The caption string is resolved from resources during composition.
                val downloadText = StringResources.stringResource(R.string.message_board_detail_transfer_speed, composer)
                // The caption style is a copy of the theme caption with the secondary text color;
                // the other styling arguments stay at zero or null.
                TextBlock(
                    downloadText,
                    constrainedDimensionsRef3,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    AppTheme.typography.caption.copy(color = ColorValue.secondaryText),
                    composer,
                    0,
                    0,
                    65532,
                )
            }
            composer.endReplaceGroup()
            // The non-short-circuit or runs both changedInstance checks on every pass, so the
            // composer's slot reads stay in the same order.
            val effectInputsChanged = composer.changedInstance(scope) or composer.changedInstance(channel)
            val currentScope = scope
            val currentStart = start
            val currentEnd = end
            val currentChannel = channel
            var effect = composer.rememberedValue()
            // The effect is rebuilt only when the scope or channel instance changes; the start and
            // end holders are not part of this check.
            if (effectInputsChanged || effect === Composer.Empty) {
                effect = ConstraintSetUpdateEffect(currentScope, currentStart, currentEnd, currentChannel)
                composer.updateRememberedValue(effect)
            }
            // Recorded side effects run when the composition is applied, not during composition
            // itself.
            composer.recordSideEffect(effect as () -> Unit)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
