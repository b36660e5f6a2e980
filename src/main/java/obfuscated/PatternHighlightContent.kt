/*
 * Shows startRangeText as styled text whose semantics come from a PatternSemanticsBlock built from
 * that text and the pattern.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
@AnnotationD
internal fun PatternHighlightContent(
    startRangeText: String,
    pattern: String,
) {
    // The semantics block is remembered with both strings as keys, so it is rebuilt only when
    // startRangeText or pattern changes, not on every recomposition.
    TextStyles.StyledText(
        text = startRangeText,
        modifier =
            SemanticsModifierKt.semantics(
                Modifier,
                false,
                remember(startRangeText, pattern) { PatternSemanticsBlock(startRangeText, pattern) },
            ),
    )
}
