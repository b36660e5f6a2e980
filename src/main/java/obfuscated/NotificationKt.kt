/*
 * Shows one notification bar at a time, sliding it in and out from the top edge of the screen.
 * NotificationHistoryScreen keeps the last non-null state and a visibility flag, so the bar can
 * animate out before its content is dropped. It passes that state, with its dismiss callback
 * replaced, to InternalNotificationSurface. That composable drives a swipe state on visibility and
 * id changes, announces the text for accessibility, and renders NotificationBar inside
 * SwipeableNotificationContainer. buildTitle supplies the shared description text, and
 * NotificationOffsetLayout fixes its layout height while reporting the measured content height.
 */
package obfuscated

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun InternalNotificationSurface(
    testTags: NotificationTestTags,
    visible: Boolean,
    height: Dp,
    notificationBarState: NotificationBarState?,
    modifier: Modifier
) {
    // Neither remember here has a key, so this holds the height from the first composition. The
    // hidden offset and the bar height both read it.
    val heightState = remember { mutableStateOf(height) }
    val isDismissed = remember { mutableStateOf(false) }
    // Offset that moves the notification fully above the screen
    val hiddenOffsetPx = -with(LocalDensity.current) {
        heightState.value.toPx()
    }
    // Keyed on the state so the callback always forwards to the current notification's own
    // onDismiss, passing that notification itself.
    val onDismiss: (Any?) -> Unit = remember(notificationBarState) {
        { _: Any? ->
            isDismissed.value = true
            notificationBarState?.let { it.onDismiss(it) }
        }
    }
    val onRestored: () -> Unit = remember {
        {
            isDismissed.value = false
        }
    }
    // The Saver lets the swipe state survive recreation. The hidden offset is captured only when
    // the state is first created.
    val swipeState = rememberSaveable(
        saver = NotificationSwipeState.Saver(onDismiss = onDismiss, onRestored = onRestored)
    ) {
        NotificationSwipeState(onDismiss, onRestored, hiddenOffsetPx, 0.3f)
    }
    val view = LocalView.current
    // Every change of visible snaps or animates the bar toward shown (true) or hidden (false).
    LaunchedEffect(visible) {
        swipeState.snapOrAnimate(visible)
    }
    // With no state nothing is composed, so the swipe container is not present at all.
    if (notificationBarState != null) {
        val description = buildTitle(notificationBarState)
        // Reruns when the description changes, so a new text on a visible bar is announced again;
        // a null description is never announced.
        LaunchedEffect(visible, description) {
            if (visible && description != null) {
                view.announceForAccessibility(description)
            }
        }
        // A new id clears the dismissed flag and brings the bar back, even when the previous
        // notification was swiped away.
        LaunchedEffect(notificationBarState.id) {
            isDismissed.value = false
            swipeState.snapOrAnimate(true)
        }
        SwipeableNotificationContainer(
            visible,
            swipeState,
            modifier.height(heightState.value)
        ) {
            NotificationBar(notificationBarState, testTags, Modifier.height(heightState.value))
        }
    }
}

@Composable
fun NotificationOffsetLayout(
    height: Dp,
    onHeightMeasured: (Int) -> Unit,
    content: @Composable () -> Unit
) {
    // Lays the content out at the given height and reports the measured content height
    val measurePolicy = remember(onHeightMeasured, height) {
        // Every child is measured with the incoming constraints. The tallest child height is
        // reported, or 0 with no children. The layout height is always the given height, so
        // children of 40px and 60px with height 48dp report 60 while the layout stays 48dp.
        MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints) }
            onHeightMeasured(placeables.maxOfOrNull { it.height } ?: 0)
            val layoutWidth = placeables.maxOfOrNull { it.width } ?: 0
            layout(layoutWidth, height.roundToPx()) {
                placeables.forEach { it.place(0, 0) }
            }
        }
    }
    Layout(content = content, measurePolicy = measurePolicy)
}

@Composable
fun NotificationHistoryScreen(
    notificationBarState: NotificationBarState?,
    modifier: Modifier = Modifier
) {
    // The status bar inset is added because NotificationBar pads its row below the status bar, so
    // the bar's total height includes it.
    val statusBarHeight = WindowInsets.statusBars.getTop(LocalDensity.current)
    val height = statusBarHeight.pxToDp() + AppTheme.dimens.notificationHeight
    val exitDelayMillis = 300L
    val internalNotificationHost = remember { mutableStateOf(notificationBarState) }
    val notificationBarRendered = remember { mutableStateOf(notificationBarState != null) }
    // On null the bar is hidden first, and the content is cleared 300 ms later so the exit
    // animation still has something to draw. A new notification during that delay restarts this
    // effect, which cancels the pending clear.
    LaunchedEffect(notificationBarState) {
        if (notificationBarState != null) {
            internalNotificationHost.value = notificationBarState
            notificationBarRendered.value = true
        } else {
            // Keep the last notification until the exit animation has finished
            notificationBarRendered.value = false
            delay(exitDelayMillis)
            internalNotificationHost.value = null
        }
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter
    ) {
        val surfaceModifier = Modifier.fillMaxWidth().align(Alignment.TopCenter)
        val testTags = NotificationTestTags()
        val visible = notificationBarRendered.value
        val displayed = internalNotificationHost.value
        val surfaceState = if (displayed == null) {
            null
        } else {
            // Swiping the bar away clears the host at once, without the exit delay.
            val clearOnDismiss = remember {
                { _: Any? ->
                    internalNotificationHost.value = null
                }
            }
            // copy swaps in clearOnDismiss, so the dismiss callback seen by
            // InternalNotificationSurface clears this screen's host.
            displayed.copy(onDismiss = clearOnDismiss)
        }
        InternalNotificationSurface(
            testTags,
            visible,
            height,
            surfaceState,
            surfaceModifier
        )
    }
}

@Composable
fun NotificationBar(
    notificationBarState: NotificationBarState,
    testTags: NotificationTestTags,
    modifier: Modifier
) {
    val dimens = AppTheme.dimens
    val colors = NotificationDefaults.colors
    Column(
        modifier = modifier
            .fillMaxWidth()
            .coloredShadow(
                blurRadius = dimens.elevation,
                offsetX = 0.dp,
                offsetY = 0.dp,
                color = Color.Black
            )
            .background(colors.background, RectangleShape)
            .testTag("test tag notification"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(start = dimens.spacingL, top = dimens.spacingM, end = dimens.spacingL),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(notificationBarState.iconId),
                contentDescription = null,
                modifier = Modifier
                    .testTag("test tag notification icon")
                    .semantics { }
                    .size(dimens.spacingL),
                colorFilter = ColorFilter.tint(notificationBarState.iconColor)
            )
            val description = buildTitle(notificationBarState)
            val textModifier = Modifier
                .testTag("test tag notification text")
                .semantics {
                    // The description is set only when buildTitle returns text, so an empty
                    // notification exposes no content description.
                    description?.let { contentDescription = it }
                }
                .padding(start = dimens.spacingM)
            // A resource message wins over the plain message, and the text falls back to an empty
            // string when both are null.
            val message = notificationBarState.messageResId?.let { id ->
                stringResource(id = id)
            } ?: notificationBarState.message
            Text(
                text = message ?: "",
                modifier = textModifier,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.body.copy(color = colors.content)
            )
        }
        Spacer(Modifier.height(dimens.spacingS))
        AppDivider(
            color = colors.divider,
            modifier = Modifier.padding(bottom = dimens.spacingXs)
        )
    }
}

@Composable
fun buildTitle(notificationBarState: NotificationBarState): String? {
    // Returns null when neither message source yields text. Otherwise the prefix string and the
    // message are joined by one space, so prefix "Error" with message "Upload failed" gives "Error
    // Upload failed".
    val resId = notificationBarState.contentDescriptionPrefixResId
    val resourceMessage = notificationBarState.messageResId?.let { id ->
        stringResource(id = id)
    }
    val candidate = resourceMessage ?: notificationBarState.message
    if (candidate == null) {
        return null
    }
    val descriptionPrefix = stringResource(id = resId)
    return "$descriptionPrefix $candidate"
}
