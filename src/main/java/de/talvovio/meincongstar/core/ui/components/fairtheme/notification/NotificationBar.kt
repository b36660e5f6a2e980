/*
 * Shows a notification at the top of the screen that slides in and out and can be swiped up or
 * closed with an accessibility action. NotificationBar keeps its own copy of the incoming state
 * and visibility, so a hide or a content change first hides the old bar and waits before clearing
 * or replacing it. It passes these to DraggableNotification, which drives a swiper state from the
 * visible flag and sizes the swiper to the height that MeasureHeightOfContent reports, never less
 * than a status-bar-based minimum. SwiperContent draws the icon, text and indicator, and
 * contentDescription builds the spoken text that is used both for announcements and for the text's
 * semantics.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.notification

import android.graphics.BlurMaskFilter
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.customAccessibilityAction
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.ModalIndicator
import obfuscated.AppTheme
import obfuscated.NotificationBarDefaults
import obfuscated.NotificationTestTags
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows a notification bar at the top of the screen with the notification exposed via [state].
 *
 * The notification bar can be dismissed by swiping it up or via the close accessibility action.
 *
 * @param testTags Used to identify elements in the notification bar.
 */
@Composable
fun DraggableNotification(
  testTags: NotificationTestTags,
  visible: Boolean,
  minHeight: Dp,
  state: NotificationBarState?,
  modifier: Modifier = Modifier,
) {
  // Starts at minHeight and is replaced by the measured content height after the first measure
  // pass; it also sizes the swiper and its hidden offset.
  var measuredContentHeight by remember { mutableStateOf(minHeight) }
  var contentIsFullyVisible by remember { mutableStateOf(false) }
  // The hidden position is the full content height above the top edge. For example, 120.dp at
  // density 2 gives an initial offset of -240f px.
  val initialOffset = -LocalDensity.current.run { measuredContentHeight.toPx() }

  // Every dismissal start, by swipe, accessibility action or a false visible flag, is passed on to
  // the state's onDismissed with the byUser flag.
  fun onDismissStart(byUser: Boolean) {
    contentIsFullyVisible = false
    state?.onDismissed?.invoke(byUser)
  }

  fun onRestored() {
    contentIsFullyVisible = true
  }

  val swiperState = rememberSwiperState(
    onDismissStart = ::onDismissStart,
    onRestored = ::onRestored,
    initialOffset = initialOffset,
    thresholdFraction = 0.3f,
  )

  val view = LocalView.current

  // Re-runs on each change of visible, so showing and hiding are driven only by this flag; a false
  // value dismisses with byUser = false.
  LaunchedEffect(visible) {
    if (visible) {
      // restore is skipped when the offset already equals dismissDistance.
      if (swiperState.offset != swiperState.dismissDistance) {
        swiperState.restore()
      }
    } else {
      swiperState.dismiss(false)
    }
  }

  if (state != null) {
    val cd = contentDescription(state)
    // Moves the accessibility focus to the bar and announces its content once it is shown.
    LaunchedEffect(visible, cd) {
      // Keyed on the description as well, so a changed message is announced again while the bar
      // stays visible.
      if (visible) {
        view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        view.announceForAccessibility(cd)
      }
    }

    // Reassigns the swiper's dismiss callback whenever the onDismissed instance changes. Otherwise
    // the swiper would keep calling a function reference that captured an older state.
    LaunchedEffect(state.onDismissed) {
      swiperState.onDismiss = ::onDismissStart
    }

    // Nothing is composed while state is null, so the bar and its accessibility effects exist only
    // while a state is held.
    VerticalUpSwiper(
      visible = visible,
      swiperState = swiperState,
      modifier = modifier.height(measuredContentHeight),
    ) {
      MeasureHeightOfContent(
        minHeight = minHeight,
        onHeightMeasured = { measured ->
          if (measured < minHeight) {
            // Clamps the result, because the measured height converted back from whole pixels can
            // come out slightly below minHeight.
            measuredContentHeight = minHeight
          } else {
            measuredContentHeight = measured
          }
        },
      ) {
        // dismiss is suspending, so the accessibility action needs a coroutine scope to start it
        // from a non-suspending callback.
        val scope = rememberCoroutineScope()
        SwiperContent(
          state,
          testTags,
          modifier = Modifier
            .customAccessibilityAction(
              label = stringResource(R.string.notification_custom_action_close),
              action = {
                scope.launch {
                  swiperState.dismiss(true)
                }
              },
            )
            .semantics {
              // A negative traversal index orders the bar before its siblings for screen readers,
              // and the traversal group keeps its children together.
              traversalIndex = -1f
              isTraversalGroup = true
            }
            .focusable(
              enabled = true,
            ),
        )
      }
    }
  }
}

/**
 * Shows, hides or replaces the notification bar with a delay, based on changes to
 * notificationBarState, and adds the status bar height to its minimum height.
 */
@Composable
fun NotificationBar(
  notificationBarState: NotificationBarState?,
  modifier: Modifier = Modifier,
) {
  // These hold what is actually displayed, which can lag behind notificationBarState by
  // dismissAnimationDuration while the bar is hiding.
  var rememberedState by remember { mutableStateOf(notificationBarState) }
  var rememberedVisible by remember { mutableStateOf(notificationBarState != null) }
  val dismissAnimationDuration = 300L

  // Sets up the internal state of the draggable notification according to changes that happen
  // when the notificationState is updated.
  LaunchedEffect(notificationBarState) {
    // When both the new and the remembered state are null, nothing happens.
    if (notificationBarState != null || rememberedState != null) {
      if (notificationBarState != null && rememberedState == null) {
        // Bar was shown, show it
        rememberedState = notificationBarState
        rememberedVisible = true
      } else if (notificationBarState == null && rememberedState != null) {
        // Bar was hidden, hide it
        rememberedVisible = false
        // We set the value to null after the bar has sufficiently been
        // hidden
        delay(dismissAnimationDuration)
        // If a new state arrives during this delay, the effect is cancelled and rememberedState is
        // still non-null, so the restarted effect takes the content-changed branch.
        rememberedState = null
      } else if (notificationBarState != null) {
        // Bar content changed, update it
        rememberedVisible = false
        // The old content stays while the bar hides, so the swap is not visible during the
        // animation.
        delay(dismissAnimationDuration)
        // We set a new value and show the notification bar
        rememberedState = notificationBarState
        rememberedVisible = true
      }
    }
  }

  Box(
    contentAlignment = Alignment.TopCenter,
  ) {
    val statusBarHeight = WindowInsets.statusBars
      .asPaddingValues()
      .calculateTopPadding()
    // The bar is at least as tall as the status bar plus the spacing.z gap, so its content clears
    // the status bar area.
    val minHeight = statusBarHeight.plus(AppTheme.spacing.z)
    // The copied callback reads rememberedState when it is invoked, so a dismissal reports to
    // whichever state is remembered at that moment.
    DraggableNotification(
      testTags = NotificationTestTags(),
      visible = rememberedVisible,
      minHeight = minHeight,
      state = rememberedState?.copy(
        onDismissed = { rememberedState?.onDismissed?.invoke(it) },
      ),
      modifier = modifier
        .fillMaxWidth()
        .align(Alignment.TopCenter),
    )
  }
}

/**
 * Measures the height of the content and returns it to the caller via [onHeightMeasured] when
 * everything has been measured.
 */
@Composable
fun MeasureHeightOfContent(
  minHeight: Dp,
  onHeightMeasured: (Dp) -> Unit,
  content: @Composable () -> Unit,
) {
  // Rebuilt when minHeight or the callback instance changes, so the policy always reports to the
  // current callback.
  val measurePolicy = remember(minHeight, onHeightMeasured) {
    object : MeasurePolicy {
      override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
      ): MeasureResult {
        // Only the first child is measured and placed; content that emits no layout would fail
        // here.
        val measurable = measurables[0]
        // Truncates to whole pixels, for example 80.6px becomes 80.
        val minHeightPx = minHeight.toPx().toInt()
        // Passes only the parent's max width and a min height; the max height is left unbounded,
        // so the content can take its natural height whatever height the parent allows.
        val placeable = measurable.measure(
          Constraints(
            maxWidth = constraints.maxWidth,
            minHeight = minHeightPx,
          ),
        )
        // The height is reported during measurement, and the caller stores it in state that
        // resizes the swiper, which leads to another layout pass.
        onHeightMeasured(
          placeable.height.toDp(),
        )
        // Takes the incoming max height, not the child's height, and places the child at the
        // top-left.
        return layout(placeable.width, constraints.maxHeight) {
          placeable.place(0, 0, 0f)
        }
      }
    }
  }
  Layout(
    content = content,
    measurePolicy = measurePolicy,
  )
}

/**
 * Draws the notification panel: a shadowed, coloured column holding the icon and message row below
 * the status bar, then a modal indicator.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SwiperContent(
  state: NotificationBarState,
  testTags: NotificationTestTags,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier
      .fillMaxWidth()
      .customShadow(
        color = Color.Black,
        blurRadius = AppTheme.spacing.k,
        offsetX = 0.dp,
        offsetY = 0.dp,
      )
      .background(
        color = NotificationBarDefaults.background,
        shape = RectangleShape,
      )
      .testTag(testTags.container),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .statusBarsPadding()
        .padding(
          start = AppTheme.spacing.r,
          top = AppTheme.spacing.p,
          end = AppTheme.spacing.r,
        ),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The tint uses SrcIn, so state.iconColor fills only the icon's opaque pixels.
      Image(
        painter = painterResource(id = state.iconResId),
        contentDescription = null,
        modifier = Modifier
          .testTag(testTags.icon)
          .semantics { invisibleToUser() } // We don't want the icon to be read by accessibility service.
          .size(AppTheme.spacing.r),
        colorFilter = ColorFilter.tint(
          state.iconColor,
          BlendMode.SrcIn,
        ),
      )
      val contentDescription = contentDescription(state)
      // The resource message takes precedence over the raw message, and an empty string is shown
      // when there is neither; long text is cut at three lines with an ellipsis.
      Text(
        text = state.messageResId?.let { stringResource(it) } ?: state.message ?: "",
        modifier = Modifier
          .testTag(testTags.text)
          .semantics {
            // Replaces the spoken text with the title plus message, or with an empty string when
            // contentDescription returns null.
            this.contentDescription = contentDescription ?: ""
          }
          .padding(start = AppTheme.spacing.p),
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = AppTheme.typography.p.copy(color = NotificationBarDefaults.text),
      )
    }
    // Leaves space between the message row and the indicator at the bottom of the panel.
    Spacer(modifier = Modifier.height(AppTheme.spacing.o))
    ModalIndicator(
      color = NotificationBarDefaults.indicator,
      modifier = Modifier
        .padding(
          bottom = AppTheme.spacing.m,
        ),
    )
  }
}

/**
 * Returns the title followed by the message of [state], or null if there is no message.
 */
@Composable
fun contentDescription(state: NotificationBarState): String? {
  // The elvis return gives null only when both messageResId and message are null; a message
  // without a title is never produced.
  val message = state.messageResId?.let { stringResource(it) } ?: state.message ?: return null
  // Title and message are joined by a single space, for example "Title Body".
  return "${stringResource(state.titleResId)} $message"
}

/**
 * Draws a blurred rectangle of [color] behind the content as a shadow.
 */
private fun Modifier.customShadow(
  color: Color,
  blurRadius: Dp,
  offsetX: Dp,
  offsetY: Dp,
) = then(
  drawBehind {
    // A new paint is built on every draw, so changes to color or radius take effect on the next
    // frame.
    drawIntoCanvas { canvas ->
      val paint = Paint()
      val frameworkPaint = paint.asFrameworkPaint()
      // With a zero radius no mask filter is set, and a hard-edged rectangle is drawn.
      if (blurRadius != 0.dp) {
        frameworkPaint.maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
      }
      frameworkPaint.color = color.toArgb()
      // Offsets shift the whole rectangle while keeping the content's size; with width 300px and
      // offsetX 4px it spans 4 to 304.
      val leftPixel = offsetX.toPx()
      val topPixel = offsetY.toPx()
      val rightPixel = size.width + leftPixel
      val bottomPixel = size.height + topPixel
      // Drawn behind the content, so with zero offsets only the blur spreading past the
      // background's edges stays visible.
      canvas.drawRect(
        left = leftPixel,
        top = topPixel,
        right = rightPixel,
        bottom = bottomPixel,
        paint = paint,
      )
    }
  },
)
