/*
 * Draws the multi-SIM overview headline: a string resource, a space, then the state's headline in
 * bold. Digit groups separated by one space are marked for verbatim reading. The result is shown
 * in the theme's primary colour with the headline text style and a test tag.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.R

@GeneratedMarker
internal class SimManageHeadlineItem(
    private val headlineState: SimCardListState
) : (IconSlot, Composer, Int) -> Unit {

    override fun invoke(scope: IconSlot, composer: Composer, changed: Int) {
        var start = 0
        // Skips only when, of the bits 0x01, 0x10 and 0x40, just 0x10 is set and the composer is
        // skipping. For example, changed 16 can skip, while 17 or 80 never do.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.O(2026845704)
            val builder = AnnotatedText.Builder(0)
            builder.append(StringResources.getString(R.string.sim_manage_headline, composer))
            builder.append(" ")
            // The headline itself is appended in bold.
            val boldRange = AnnotatedText.Builder.Range(
                TextStyleSpan(fontWeight = FontWeight.p),
                builder.text.length
            )
            // The bold range starts at the text length after the prefix and its space, and is
            // added to both the style stack and the annotation list. pop then unwinds the stack in
            // finally, even if appending the headline throws.
            builder.styleStack.add(boldRange)
            builder.annotations.add(boldRange)
            val styleIndex = builder.styleStack.size - 1
            try {
                builder.append(headlineState.headline)
            } finally {
                builder.pop(styleIndex)
            }
            val headline = builder.toAnnotatedText()
            composer.G()

            val numberPairRegex = TextPattern("\\b(\\d+)\\s(\\d+)\\b")
            val annotatedBuilder = AnnotatedText.Builder(headline)
            val whitespaceRegex = TextPattern("\\s+")
            // Tokens matching the number pattern are marked to be read out verbatim.
            for (token in TextTokens.split(headline.text)) {
                // Offsets add up token lengths, so ranges match the text only if the tokens join
                // back into it exactly. For example, lengths 3, 1 and 5 give ranges 0-3, 3-4 and
                // 4-9.
                val end = token.length + start
                // Whitespace-only tokens are skipped. A token is annotated only if it matches two
                // digit runs separated by one whitespace character, such as "12 345".
                if (!whitespaceRegex.matches(token) && numberPairRegex.matches(token)) {
                    annotatedBuilder.annotations.add(
                        AnnotatedText.Builder.Range(VerbatimAnnotation(token), start, end)
                    )
                }
                start = end
            }
            val phoneNumbers = annotatedBuilder.toAnnotatedText()
            val modifier = Modifier.testTag("multisim overview headline")
            val color = ThemeProvider.current(composer).primary
            Text(
                phoneNumbers,
                modifier,
                color,
                0L,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                AppTextStyles.defaults.headline,
                composer,
                48,
                0,
                131064
            )
        }
    }
}
