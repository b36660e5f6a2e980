/*
 * Shows a notification banner that sits hidden above its own height and can be swiped up to
 * dismiss, built on the swiper state from rememberSwiperState and VerticalUpSwiper.
 * DraggableNotification measures its content through MeasureHeightOfContent and feeds that height
 * back as the swiper's hidden offset. It then animates the banner in or out whenever visible
 * changes. SwiperContent draws the icon, text and ModalIndicator over a blurred shadow from
 * customShadow, and keeps the last non-empty text on screen for a delay after data.text empties.
 * The contentIsFullyVisible flag is set by the swiper's restore and dismiss callbacks and decides
 * whether the text is announced as a pane title.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.notification

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.ModalIndicator
import kotlinx.coroutines.delay
import obfuscated.FairTheme
import obfuscated.NotificationData
import obfuscated.NotificationDefaults
import obfuscated.NotificationTestTags

/**
 * The caller's onDismiss is run only through onDismissStart, which first clears
 * contentIsFullyVisible.
 */
@Composable
fun DraggableNotification(
    testTags: NotificationTestTags,
    visible: Boolean,
    minHeight: Dp,
    data: NotificationData,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    // Starts at minHeight until the first measure pass reports a real height; that value then
    // sizes the swiper and sets the hidden offset.
    var measuredContentHeight by remember { mutableStateOf(minHeight) }
    val contentDescriptionPrefix =
        stringResource(R.string.error_notification_talkback_explanation)
    // Kept in state so the effect below can rebuild it from the resource prefix whenever data.text
    // changes.
    var contentDescription by remember { mutableStateOf("$contentDescriptionPrefix ${data.text}") }
    LaunchedEffect(data.text) {
        contentDescription = "$contentDescriptionPrefix ${data.text}"
    }
    var contentIsFullyVisible by remember { mutableStateOf(false) }
    // Negative pixel height, for example 80.dp at density 2 gives -160f, which moves the whole
    // banner out of view above.
    val hiddenOffset = -with(LocalDensity.current) { measuredContentHeight.toPx() }

    fun onDismissStart() {
        contentIsFullyVisible = false
        onDismiss()
    }

    fun onRestored() {
        contentIsFullyVisible = true
    }

    val state = rememberSwiperState(::onDismissStart, ::onRestored, hiddenOffset, 0.3f)
    // The local functions are new on each composition, so this hands the state a fresh dismiss
    // callback whenever onDismiss changes.
    LaunchedEffect(onDismiss) {
        state.onDismissed = ::onDismissStart
    }

    val context = LocalContext.current
    // Re-runs on every change of visible and skips the animation when the offset already equals
    // the target.
    LaunchedEffect(visible) {
        if (visible) {
            if (state.offset != state.maxOffset.toFloat()) {
                state.expand(context)
            }
        } else {
            // Hides to the negated maxOffset when one is known, for example maxOffset 160 gives
            // -160f, and otherwise to minOffset.
            val target = if (state.maxOffset != 0) -state.maxOffset.toFloat() else state.minOffset
            if (state.offset != target) {
                state.animateTo(target, context)
            }
        }
    }

    VerticalUpSwiper(
        visible = visible,
        state = state,
        modifier = modifier.height(measuredContentHeight),
        content = {
            MeasureHeightOfContent(
                minHeight = minHeight,
                onHeightMeasured = {
                    if (it >= minHeight) {
                        // Clamps to minHeight, so a measured 40.dp with minHeight 56.dp stores
                        // 56.dp.
                        measuredContentHeight = it
                    } else {
                        measuredContentHeight = minHeight
                    }
                },
                content = {
                    SwiperContent(
                        isFullyVisible = contentIsFullyVisible,
                        contentDescription = contentDescription,
                        data = data,
                        testTags = testTags,
                    )
                },
            )
        },
    )
}

@Composable
fun MeasureHeightOfContent(
    minHeight: Dp,
    onHeightMeasured: (Dp) -> Unit,
    content: @Composable () -> Unit,
) {
    // Only the first emitted child is measured, so content must emit at least one layout node.
    Layout(content = content) { contentMeasurables, constraints ->
        val measurable = contentMeasurables[0]
        val minDimension = minHeight.toPx().toInt()
        // Keeps the parent's width limit but leaves the height unbounded above minHeight, so tall
        // text can grow the banner.
        val contentPlaceable = measurable.measure(
            Constraints(maxWidth = constraints.maxWidth, minHeight = minDimension)
        )
        // Called during measurement; it writes state read by DraggableNotification, which
        // recomposes with the new height.
        onHeightMeasured(contentPlaceable.height.toDp())
        // Takes the full incoming max height and pins the content to the top-left.
        layout(contentPlaceable.width, constraints.maxHeight) {
            contentPlaceable.place(0, 0)
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SwiperContent(
    isFullyVisible: Boolean,
    contentDescription: String,
    data: NotificationData,
    testTags: NotificationTestTags,
) {
    val spacing = FairTheme.spacing
    val colors = NotificationDefaults.colors
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .customShadow(
                color = Color.Black,
                blurRadius = spacing.extraLarge,
                offsetX = 0.dp,
                offsetY = 0.dp,
            )
            .background(colors.background, RectangleShape)
            .testTag(testTags.root),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The row is pinned to the bottom, and ModalIndicator is overlaid at the bottom centre
        // through the Box's content alignment.
        Row(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomStart),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is hidden from accessibility because the text node carries the full
            // description.
            Image(
                painter = painterResource(data.icon),
                contentDescription = null,
                modifier = Modifier
                    .testTag(testTags.icon)
                    .semantics { invisibleToUser() }
                    .padding(start = spacing.large, top = spacing.medium, bottom = spacing.medium)
                    .size(spacing.large),
                colorFilter = ColorFilter.tint(colors.icon),
            )
            // Keeps the last non-empty text so it stays visible while the notification slides out
            var rememberedText by remember { mutableStateOf("") }
            val text = data.text
            if (text.isNotEmpty()) {
                // Written during composition, so new text shows in the same frame it arrives.
                rememberedText = text
            }
            val context = LocalContext.current
            // When text turns empty, it waits clearTextDelayMillis before clearing; if text
            // returns sooner, the effect is cancelled and nothing is cleared.
            LaunchedEffect(text) {
                if (data.text.isEmpty()) {
                    delay(clearTextDelayMillis(context))
                    rememberedText = ""
                }
            }
            Text(
                text = rememberedText,
                modifier = Modifier
                    .testTag(testTags.text)
                    .semantics {
                        // A value below the default zero makes screen readers reach the text
                        // before its siblings.
                        traversalIndex = -1f
                        this.contentDescription = contentDescription
                        // Sets a pane title only once onRestored has marked the banner fully
                        // shown.
                        paneTitle = if (isFullyVisible) contentDescription else ""
                    }
                    .padding(
                        start = spacing.medium,
                        top = spacing.medium,
                        end = spacing.large,
                        bottom = spacing.medium,
                    ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = FairTheme.typography.body.copy(color = colors.text),
            )
        }
        ModalIndicator(colors.indicator, Modifier.padding(bottom = spacing.small))
    }
}

/**
 * Draws a rectangle of the node's size behind the content, so the blur spreads past the edges
 * under the background.
 */
private fun Modifier.customShadow(
    color: Color,
    blurRadius: Dp,
    offsetX: Dp,
    offsetY: Dp,
): Modifier = then(
    drawBehind {
        drawIntoCanvas { canvas ->
            val paint = Paint()
            val frameworkPaint = paint.asFrameworkPaint()
            // A zero radius skips the mask filter and leaves a hard-edged rectangle.
            if (blurRadius != 0.dp) {
                frameworkPaint.maskFilter =
                    (BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL))
            }
            frameworkPaint.color = color.toArgb()
            // With both offsets at zero, as SwiperContent passes them, the shadow rectangle
            // matches the node bounds exactly.
            val leftPixel = offsetX.toPx()
            val topPixel = offsetY.toPx()
            // The rect is the node's size shifted by the offsets.
            val rightPixel = size.width + leftPixel
            val bottomPixel = size.height + topPixel
            canvas.drawRect(
                leftPixel,
                topPixel,
                rightPixel,
                bottomPixel,
                paint
            )
        }
    }
)
