/*
 * Groups source-only annotation markers for text layout modes and holds the default layout
 * alignment.
 */
package obfuscated

import android.text.Layout
import android.text.TextDirectionHeuristics

@InternalApi
object TextLayoutDefaults {
    /**
     * SOURCE retention keeps this marker and every marker below out of compiled class files, so
     * they exist only at compile time.
     */
    @Retention(AnnotationRetention.SOURCE)
    @ConstantSet
    annotation class AlignmentMode

    @Retention(AnnotationRetention.SOURCE)
    @ConstantSet
    annotation class BreakStrategyMode

    @Retention(AnnotationRetention.SOURCE)
    @ConstantSet
    annotation class HyphenationMode

    @Retention(AnnotationRetention.SOURCE)
    @ConstantSet
    annotation class JustificationMode

    @Retention(AnnotationRetention.SOURCE)
    @ConstantSet
    annotation class KeepTogetherMode

    @Retention(AnnotationRetention.SOURCE)
    @ConstantSet
    annotation class LineBreakMode

    @Retention(AnnotationRetention.SOURCE)
    @ConstantSet
    annotation class TextDirectionMode

    @Retention(AnnotationRetention.SOURCE)
    @ConstantSet
    annotation class TextOverflowMode

    /**
     * JvmField exposes this as a static field, so Java callers read it directly without a getter.
     */
    @JvmField
    val DEFAULT_ALIGNMENT: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL

    init {
        TextDirectionHeuristics.FIRSTSTRONG_LTR
    }
}
