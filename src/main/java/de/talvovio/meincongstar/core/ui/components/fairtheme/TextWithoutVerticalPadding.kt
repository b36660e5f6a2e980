/*
 * Renders a string as a bitmap image that has the empty space above the first glyph and below the
 * last glyph cut away, so the text can sit tight against its neighbours. The composable resolves
 * the style's typeface and measures the text with a TextMeasurer. Inside a remembered block, it
 * draws each line into a Picture with an android Paint built from the style, turns the Picture
 * into a bitmap, and crops rows using the outline bounds of the first and last lines. The
 * remembered pair of bitmap and baseline offsets feeds a Layout that reports those baselines,
 * while the layout's semantics carry the plain text for accessibility.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme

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
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import kotlin.math.min


@Composable
internal fun TextWithoutVerticalPadding(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    cropTop: Boolean = true,
    cropBottom: Boolean = true,
    disableNonLinearFontScaling: Boolean = false,
    contentDescription: String? = null
) {
    // Empty text emits nothing at all, so no layout node and no semantics exist for it.
    if (text.isEmpty()) return

    val resourceLoader = LocalFontFamilyResolver.current
    val textDefaults = style.toSpanStyle()
    val fontWeight = textDefaults.fontWeight ?: FontWeight.Normal
    // The cast assumes the resolved State holds an android Typeface. Reading typefaceState.value
    // as a remember key rebuilds the bitmap when a font that loads later arrives.
    @Suppress("UNCHECKED_CAST")
    val typefaceState = resourceLoader.resolve(
        textDefaults.fontFamily,
        fontWeight,
        textDefaults.fontStyle ?: FontStyle.Normal,
        FontSynthesis.All
    ) as State<Typeface>
    val density = LocalDensity.current
    // A new measurer, with a cache size of 8, is created on every recomposition, so its cache only
    // lives as long as this call.
    val textMeasurer = TextMeasurer(
        resourceLoader,
        density,
        LocalLayoutDirection.current,
        8
    )

    // Draws the text into a bitmap cropped to its glyph bounds and records the baseline positions.
    val bitmapWithAlignmentLines: Pair<Bitmap, Map<AlignmentLine, Int>> = remember(
        text,
        style,
        typefaceState.value,
        density,
        disableNonLinearFontScaling
    ) {
        val typeface = typefaceState.value

        val picture = Picture()
        // With disableNonLinearFontScaling, the font size is multiplied by fontScale and measured
        // with a Density whose fontScale is 1, so the size grows linearly. For example, 16.sp at
        // fontScale 1.3 becomes 20.8.sp and is then measured as if unscaled.
        val multiplier = if (disableNonLinearFontScaling) density.fontScale else 1f
        val textStyle = style.copy(fontSize = style.fontSize * multiplier)
        val measurer = textMeasurer.measure(
            text,
            textStyle,
            density = if (disableNonLinearFontScaling) Density(density.density) else density
        )
        val width = measurer.size.width
        val height = measurer.size.height
        val canvas = picture.beginRecording(width, height)
        canvas.drawRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            Paint().apply {
                color = style.background.toArgb()
            }
        )
        val scaleX = textStyle.textGeometricTransform?.scaleX ?: 1f
        val skewX = textStyle.textGeometricTransform?.skewX ?: 0f
        val textColor = textStyle.color.toArgb()
        val fontSize = textStyle.fontSize.let { size ->
            when {
                // This mirrors the measurement: the already scaled sp value is converted as dp,
                // skipping the density's font scale, so drawing and measuring agree.
                size.isSp && disableNonLinearFontScaling -> with(density) { size.value.dp.toPx() }
                // Em or unspecified sizes give null, and the Paint then keeps its default text
                // size.
                size.isSp -> with(density) { size.toPx() }
                else -> null
            }
        }
        val letterSpacingEm = textStyle.letterSpacing.let { spacing ->
            when {
                spacing.isEm -> spacing.value
                // Paint.letterSpacing is in ems, so sp spacing is divided by the horizontally
                // scaled font size. For example, 2px of spacing on a 20px font with scaleX 1 gives
                // 0.1. A missing or zero font size leaves the spacing unset.
                spacing.isSp -> {
                    val scaledFontSize = (fontSize ?: 0f) * scaleX
                    if (scaledFontSize != 0f) {
                        with(density) { spacing.toPx() } / scaledFontSize
                    } else {
                        null
                    }
                }
                else -> null
            }
        }
        val paint = Paint().apply {
            if (fontSize != null) {
                textSize = fontSize
            }
            textStyle.textDecoration?.let {
                // Assigning flags replaces the Paint's earlier flags, which is why anti-aliasing
                // is switched on only after this step. A decoration that is neither strike-through
                // nor underline alone maps to 0.
                flags = when (it) {
                    TextDecoration.LineThrough -> Paint.STRIKE_THRU_TEXT_FLAG
                    TextDecoration.Underline -> Paint.UNDERLINE_TEXT_FLAG
                    else -> 0
                }
            }
            this.color = textColor
            this.typeface = typeface
            isAntiAlias = true
            if (letterSpacingEm != null) {
                letterSpacing = letterSpacingEm
            }
            textScaleX = scaleX
            textSkewX = skewX
        }
        val alignmentPositions = mutableMapOf<AlignmentLine, Int>()
        // Shifts each line so that the first line is drawn on the measured first baseline.
        val topmostY = measurer.multiParagraph.getLineTop(0) - measurer.firstBaseline
        var top = 0
        var bottom = 0

        for (line in 0 until measurer.multiParagraph.lineCount) {
            val lineTopY = measurer.multiParagraph.getLineTop(line) - topmostY
            // Passing false for visibleEnd keeps the line's trailing whitespace in the drawn
            // substring.
            val lineText = text.substring(measurer.getLineStart(line), measurer.getLineEnd(line, false))
            canvas.drawText(lineText, 0, lineText.length, 0f, lineTopY, paint)
            val path = Path()
                .apply {
                    // The glyph outline at the same position gives the ink bounds, which are
                    // tighter than the line box.
                    paint.getTextPath(lineText, 0, lineText.length, 0f, lineTopY, this)
                }
            val rectF = RectF().apply { path.computeBounds(this, true) }
            if (line == 0) {
                // For example, if the ink of the first line starts at y 8 and its baseline is at
                // 30, then top is 8 and FirstBaseline becomes 22 in the cropped image. With
                // cropTop off, top stays 0.
                top = if (cropTop) rectF.top.toInt() else 0
                alignmentPositions[FirstBaseline] = (lineTopY - top).toInt()
            }
            if (line == measurer.multiParagraph.lineCount - 1) {
                // bottom is the ink bottom of the last line, descenders included, and LastBaseline
                // is also measured from the cropped top.
                bottom = rectF.bottom.toInt()
                alignmentPositions[LastBaseline] = (lineTopY - top).toInt()
            }
        }

        picture.endRecording()
        val bitmap = Bitmap.createBitmap(
            picture.width,
            picture.height,
            Bitmap.Config.ARGB_8888
        )
        Canvas(bitmap).apply {
            drawPicture(picture)
        }
        val cropBitmapTop = if (cropTop) {
            top
        } else {
            0
        }
        val cropBottomBitmap = if (cropBottom) {
            // The +1 keeps the row that holds the bottom edge. For example, top 8 and bottom 40
            // keep 33 rows.
            bottom - top + 1
        } else {
            // Without bottom cropping, every row from the crop start down to the measured height
            // is kept.
            height - cropBitmapTop
        }
        // The min keeps the requested height within the rows that remain below cropBitmapTop.
        val croppedBitmap = Bitmap.createBitmap(
            bitmap,
            0,
            cropBitmapTop,
            width,
            min(
                cropBottomBitmap,
                bitmap.height - cropBitmapTop
            )
        )
        Pair(croppedBitmap, alignmentPositions)
    }

    val (bitmapToRender, updatedAlignmentPositions) = bitmapWithAlignmentLines
    val measurePolicy = MeasurePolicy { measurables, constraints ->
        val placeables = measurables.map {
            it.measure(constraints)
        }

        // The content always holds exactly one Image, so first() has an element. The folds take
        // the largest width and height among the children.
        val width = placeables.fold(placeables.first().width) { bigger, current ->
            if (bigger >= current.width) {
                return@fold bigger
            }

            current.width
        }
        val maxHeight = placeables.fold(placeables.first().height) { bigger, current ->
            if (bigger >= current.height) {
                return@fold bigger
            }

            current.height
        }

        // Passing the alignment map lets parents that align by FirstBaseline or LastBaseline place
        // the image by its text baselines rather than by its edges.
        layout(width, maxHeight, updatedAlignmentPositions) {
            placeables.forEach { placeable ->
                placeable.place(0, 0)
            }
        }
    }
    Layout(
        content = {
            Image(
                bitmap = bitmapToRender.asImageBitmap(),
                contentDescription = null, // The text and content description are set on the surrounding layout.
                modifier = Modifier.clearAndSetSemantics { }
            )
        },
        modifier = modifier.semantics {
            // A minified semantics call (sl4.l) of unknown meaning stood here; it is not served.
            set(SemanticsProperties.Text, listOf(AnnotatedString(text)))
            // The Text property is always set, while a content description is added only when one
            // is given.
            if (contentDescription != null) {
                this.contentDescription = contentDescription
            }
        },
        measurePolicy = measurePolicy
    )
}
