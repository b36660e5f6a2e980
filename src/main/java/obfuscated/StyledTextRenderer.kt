/*
 * Renders text as a cached bitmap instead of composing text nodes. A TextMeasurer supplies the
 * size and line metrics. Each line is then drawn with a configured Android Paint into a Picture,
 * which is rasterized and cropped to the ink bounds. The bitmap and the map of baseline offsets
 * feed a Layout, and its measure policy receives those offsets.
 */
package obfuscated

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Picture
import android.graphics.RectF
import android.graphics.Typeface
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import kotlin.math.min

/**
 * Draws [text] line by line with an Android [Paint] into a bitmap, crops it to the glyph bounds
 * and exposes the first and last baselines as alignment lines.
 */
@Composable
fun renderStyledText(
    text: String,
    style: TextStyle,
    modifier: Modifier,
    primaryFlag: Boolean = true,
    secondaryFlag: Boolean = true,
    contentDescription: String? = null
) {
    // Empty text emits nothing, so no layout node and no semantics appear.
    if (text.isEmpty()) return

    val fontFamilyResolver = LocalFontFamilyResolver.current
    // The typeface State is read only when the remembered block runs, and that block is keyed on
    // text and style alone.
    @Suppress("UNCHECKED_CAST")
    val typeface = fontFamilyResolver.resolve(
        style.fontFamily,
        style.fontWeight ?: FontWeight.Normal,
        style.fontStyle ?: FontStyle.Normal,
        FontSynthesis.All
    ) as State<Typeface>
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    // A new measurer is built on each recomposition, with 8 passed as its cache size.
    val textMeasurer = TextMeasurer(fontFamilyResolver, density, layoutDirection, 8)

    // The block is recomputed only when text or style changes. Density, layout direction and
    // typeface are not keys.
    val (bitmap, alignmentLines) = remember(text, style) {
        val resolvedTypeface = typeface.value
        val picture = Picture()
        // Multiplying by 1f leaves the font size unchanged, so scaledStyle keeps the original
        // size.
        val scaledStyle = style.copy(fontSize = style.fontSize * 1f)
        val layoutResult = textMeasurer.measure(text, scaledStyle)
        val width = layoutResult.size.width
        val height = layoutResult.size.height
        val canvas = picture.beginRecording(width, height)

        // The background fills the whole recorded area before any text is drawn, so the glyphs
        // paint over it.
        val backgroundPaint = Paint()
        backgroundPaint.color = style.background.toArgb()
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)

        // Without a geometric transform, a scale of 1 and a skew of 0 leave the glyphs
        // undistorted.
        val transform = scaledStyle.textGeometricTransform
        val scaleX: Float
        val skewX: Float
        if (transform != null) {
            scaleX = transform.scaleX
            skewX = transform.skewX
        } else {
            skewX = 0f
            scaleX = 1f
        }
        val textColor = scaledStyle.color.toArgb()
        val fontSize = scaledStyle.fontSize
        // Only sp sizes are converted. Any other unit leaves fontSizePx null, and the Paint then
        // keeps its default text size.
        val fontSizePx: Float? = if (fontSize.isSp) with(density) { fontSize.toPx() } else null

        // Paint expects letter spacing in em, so sp values are converted relative to the scaled font size
        var letterSpacing: Float? = null
        val spacing = scaledStyle.letterSpacing
        if (spacing.isEm) {
            letterSpacing = spacing.value
        } else if (spacing.isSp) {
            // For example, 2sp spacing with a 16sp font, scaleX 1 and density 2 gives 4 px / 32 px
            // = 0.125 em. A zero divisor leaves letterSpacing null.
            val scaledFontSize = (fontSizePx ?: 0f) * scaleX
            if (scaledFontSize != 0f) {
                letterSpacing = with(density) { spacing.toPx() } / scaledFontSize
            }
        }

        val textPaint = Paint()
        if (fontSizePx != null) {
            textPaint.textSize = fontSizePx
        }
        val decoration = scaledStyle.textDecoration
        if (decoration != null) {
            // Only an exact LineThrough or Underline sets a flag, and combined decorations give 0.
            // Assigning flags replaces every bit, which is why isAntiAlias is set afterwards.
            textPaint.flags = if (decoration == TextDecoration.LineThrough) {
                Paint.STRIKE_THRU_TEXT_FLAG
            } else if (decoration == TextDecoration.Underline) {
                Paint.UNDERLINE_TEXT_FLAG
            } else {
                0
            }
        }
        textPaint.color = textColor
        textPaint.typeface = resolvedTypeface
        textPaint.isAntiAlias = true
        if (letterSpacing != null) {
            textPaint.letterSpacing = letterSpacing
        }
        textPaint.textScaleX = scaleX
        textPaint.textSkewX = skewX

        val alignmentLines = LinkedHashMap<AlignmentLine, Int>()
        val paragraph = layoutResult.multiParagraph
        val baselineShift = paragraph.getLineTop(0) - layoutResult.firstBaseline
        var top = 0
        var bottom = 0
        val lineCount = paragraph.lineCount
        for (lineIndex in 0 until lineCount) {
            val baseline = paragraph.getLineTop(lineIndex) - baselineShift
            // Because visibleEnd is false, the slice runs to the line's full end offset, including
            // any trailing whitespace.
            val line = text.substring(layoutResult.getLineStart(lineIndex), paragraph.getLineEnd(lineIndex, false))
            canvas.drawText(line, 0, line.length, 0f, baseline, textPaint)
            val path = Path()
            // The glyph outline gives ink bounds, which can be tighter than the line box and are
            // used for cropping.
            textPaint.getTextPath(line, 0, line.length, 0f, baseline, path)
            val bounds = RectF()
            path.computeBounds(bounds, true)
            if (lineIndex == 0) {
                // The crop top comes from the first line's ink and the bottom from the last
                // line's, so the crop covers every drawn line.
                top = bounds.top.toInt()
                alignmentLines[FirstBaseline] = (baseline - top).toInt()
            }
            if (lineIndex == lineCount - 1) {
                bottom = bounds.bottom.toInt()
                // Both baselines are measured from the first line's ink top, which becomes the
                // bitmap's row 0 after cropping. With a single line, both entries get the same
                // value.
                alignmentLines[LastBaseline] = (baseline - top).toInt()
            }
        }
        picture.endRecording()

        // The picture is rasterized at its recorded size in ARGB_8888.
        val fullBitmap = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888)
        Canvas(fullBitmap).drawPicture(picture)
        // The height is clamped to stay inside the bitmap. For example, top 3, bottom 50 and a
        // height of 60 give min(48, 56) = 48 rows.
        val croppedBitmap = Bitmap.createBitmap(
            fullBitmap, 0, top, width,
            min(bottom - top + 1, fullBitmap.height - top - 1)
        )
        Pair(croppedBitmap, alignmentLines)
    }

    // The image's own semantics are cleared, and the layout node carries the description, falling
    // back to the text itself.
    Layout(
        content = {
            Image(bitmap.asImageBitmap(), null, Modifier.clearAndSetSemantics { })
        },
        modifier = modifier.semantics(mergeDescendants = false) {
            this.contentDescription = contentDescription ?: text
        },
        measurePolicy = BaselineCropMeasurePolicy(alignmentLines)
    )
}
