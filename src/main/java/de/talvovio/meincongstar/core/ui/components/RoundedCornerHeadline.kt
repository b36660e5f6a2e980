/*
 * Renders a headline where each line gets its own rounded background rectangle, sized to that
 * line's text plus side padding. Text reports its layout through onTextLayout into remembered
 * state, and the drawBehind block reads that state to draw one rectangle per laid-out line. Until
 * the first layout result arrives, no background is drawn; storing the result then triggers a
 * redraw.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import obfuscated.AppTheme

/**
 * Headline text with a rounded-corner background drawn behind each line.
 */
@Composable
public fun RoundedCornerHeadline(
  modifier: Modifier = Modifier,
  text: String,
  style: TextStyle,
  backgroundColor: Color,
  maxLines: Int = 3,
  overflow: TextOverflow = TextOverflow.Ellipsis,
  textAlign: TextAlign? = null,
) {
  // Written only by onTextLayout and read only inside drawBehind. While it is null, the draw block
  // skips all work.
  var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }

  val lineHeightStyle = LineHeightStyle(
    alignment = LineHeightStyle.Alignment.Center,
    trim = LineHeightStyle.Trim.None,
  )
  // A quarter of the font size: a 16.sp font gives 4.sp, which is converted to dp with the current
  // density and font scale.
  val horizontalPadding = with(LocalDensity.current) {
    (style.fontSize * 0.25f).toDp()
  }
  // The same padding in pixels. It stretches each rectangle sideways into the padding the modifier
  // reserves, so the rounded ends stay clear of the glyphs.
  val horizontalPaddingPx = with(LocalDensity.current) { horizontalPadding.toPx() }

  // line height enlarged by the factor 1.31, text centered within each line
  val tightLineHeightStyle = style.copy(
    lineHeight = style.lineHeight * 1.31,
    platformStyle = PlatformTextStyle(),
    lineHeightStyle = lineHeightStyle,
  )

  val borderRadiusPx = with(LocalDensity.current) { 4.dp.toPx() }
  val gapBetweenLines = with(LocalDensity.current) { AppTheme.dimens.lineGap.toPx() }

  Text(
    text = text,
    modifier = modifier.wrapContentHeight().padding(horizontal = horizontalPadding).drawBehind {
      // drawBehind comes after padding in the chain, so its origin matches the text layout's
      // coordinates and the line bounds can be used directly.
      layoutResult?.let { textLayoutResult ->
        val lineCount = textLayoutResult.lineCount
        // lineCount covers only the lines actually laid out, which is at most maxLines, so
        // truncated text gets no extra rectangles.
        for (actualLineIndex in 0 until lineCount) {
          // Calculate the reduced height for this line
          val reducedTop = textLayoutResult.getLineTop(actualLineIndex) + gapBetweenLines
          val reducedBottom =
            textLayoutResult.getLineBottom(actualLineIndex) - gapBetweenLines
          // Line left and right follow textAlign, so each rectangle hugs its own line's width
          // rather than the full component width.
          val reducedLeft =
            textLayoutResult.getLineLeft(actualLineIndex) - horizontalPaddingPx
          val reducedRight =
            textLayoutResult.getLineRight(actualLineIndex) + horizontalPaddingPx

          drawRoundRect(
            color = backgroundColor,
            topLeft = Offset(
              x = reducedLeft,
              y = reducedTop
            ),
            Size(
              width = reducedRight - reducedLeft,
              height = reducedBottom - reducedTop
            ),
            CornerRadius(
              borderRadiusPx,
              borderRadiusPx
            )
          )
        }
      }
    },
    style = tightLineHeightStyle.copy(hyphens = Hyphens.Auto),
    maxLines = maxLines,
    overflow = overflow,
    textAlign = textAlign,
    onTextLayout = { result ->
      layoutResult = result
    },
  )
}
