/*
 * Composable clickable card with a title, optional texts and an icon. showTitledCard wraps the
 * caller's modifier for clicks, remembers helper state seeded from the current measure context,
 * and hands the same remembered objects to both CardMeasurePolicy and the content slot, so
 * measuring and content share one state. Semantics are layered on top of the click modifier.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.R

@GeneratedMarker
object TitledActionCard {
    // Clickable card whose content is composed by TitledCardContent and measured by CardMeasurePolicy.
    @Composable
    fun showTitledCard(
        title: String,
        testTags: ForwardingCardTestTags?,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        annotatedText: CardTextContent? = null,
        description: String? = null,
        buttonText: String? = null,
        secondaryText: String? = null,
        iconLabel: String? = null,
        iconRes: Int = R.drawable.fair_chevron_circle,
        backgroundColor: Long = AppTheme.colors.primaryAlt,
        borderColor: Long = AppTheme.colors.surface,
        clickLabel: String? = localizedString(R.string.default_click_label_for_talkback),
        onClick: () -> Unit,
    ) {
        // The caller's modifier is wrapped first, with a null second argument. The result is
        // wrapped again with semantics at the ContentSlot call.
        val usageReport = clickableCardModifier(modifier, null, clickLabel, onClick)
        val myId = LayoutLocals.measureContext.current
        // remember has no key here, so ComposeState keeps the first measure context even if the
        // local later changes.
        val timeSeedSeed = remember { ComposeState(myId) }
        val durationDiff = remember { PendingActions() }
        val normalizedGoodFit = remember { androidx.compose.runtime.C.g(false) }
        val windowSize = remember { DismissHandler(durationDiff) }
        val debugDrawPaint = remember { androidx.compose.runtime.C.f(Unit, androidx.compose.runtime.C.h()) }
        // Rebuilt only when timeSeedSeed changes, because the constant 257 key never changes. It
        // reads the same normalizedGoodFit and windowSize objects that the helper-change callback
        // below uses.
        val measurePolicy = remember(timeSeedSeed, 257) {
            CardMeasurePolicy(debugDrawPaint, timeSeedSeed, windowSize, normalizedGoodFit)
        }
        // Remembered once. It shares normalizedGoodFit and windowSize with the measure policy, so
        // changes seen by the content reach measurement.
        val onHelpersChanged = remember { CardHelpersChanged(normalizedGoodFit, windowSize) }
        // Recreated together with timeSeedSeed, so semantics always describe the same state object
        // that the measure policy reads.
        val semantics = remember(timeSeedSeed) { CardSemantics(timeSeedSeed) }
        // debugDrawPaint goes to both the content and the measure policy, while durationDiff goes
        // to the content directly and to the policy through windowSize.
        ContentSlot(
            semanticsModifier(usageReport, false, semantics),
            listContentSlot(
                1200550679,
                TitledCardContent(
                    debugDrawPaint,
                    durationDiff,
                    onHelpersChanged,
                    secondaryText,
                    testTags,
                    title,
                    annotatedText,
                    description,
                    buttonText,
                    iconLabel,
                    subtitle,
                    iconRes,
                    backgroundColor,
                    borderColor,
                ),
            ),
            measurePolicy,
        )
    }
}
