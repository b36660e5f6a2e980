package obfuscated

import androidx.compose.runtime.Composer

/** Shows the error text, tagged with the hint suffix, inside an animated visibility scope. */
internal class ErrorHintContent(
    @JvmField val errorText: String?,
    @JvmField val hintSuffix: String
) : Function3<VisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: VisibilityScope, composer: Composer, changed: Int) {
        // A null errorText shows empty text rather than skipping the call. With hintSuffix
        // "email", the tag becomes "email error hint".
        val text = errorText ?: ""
        val tag = "$hintSuffix error hint"
        // 3072 is passed as the changed flags.
        TaggedTexts.TaggedText(
            text,
            tag,
            TypographyHolder.colors.error,
            TypographyHolder.textStyles.hint,
            composer,
            3072
        )
    }
}
