/*
 * Draws an eSIM floating action button and, when the view model reports a successful ReadyState,
 * an animated overlay. The overlay has a message bubble, a solid circle and a fading pulse around
 * the button. SimFabHost gathers fabState, lifecycle callbacks and navigation events from
 * ESimViewModel, and SimFabContent picks what to show for each state. FabMessageContent records
 * the button's measured center and width and passes them to SimFabAnimation. SimFabAnimation keeps
 * five float states that the draw modifiers read and that Animatables drive. Taps inside the
 * bubble send ClickDuringActivation, taps elsewhere on the expanded overlay send
 * CloseAnimationRequested, and the button sends FabClicked.
 */
package obfuscated

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle

import de.talvovio.meincongstar.R

import kotlin.math.min

import kotlinx.coroutines.delay

@Composable
fun SimFabHost(
    modifier: Modifier.Companion,
    fabModifier: Modifier,
    visible: Boolean,
) {
    // In inspection mode, a fixed ReadyState with success = false renders the button without
    // expanding and without needing the view model.
    if (LocalInspectionMode.current) {
        SimFabContent(
            state = SimFabState.ReadyState(
                message = R.string.esim_fab_ready_for_activation,
                success = false,
            ),
            modifier = modifier,
            visible = true,
            onClick = {},
        )
    } else {
        val screenHost = LocalScreenHost.current
        val viewModel = LocalScreenHost.current.viewModel(ESimViewModel::class, null) { null }
        // Keyed on the view model instance, so collection restarts if a different instance is
        // returned.
        LaunchedEffect(viewModel.value) {
            viewModel.value.navigationEvents.collect { screenHost.navigate(it) }
        }
        // Resume and pause are forwarded so the view model can start and stop its own work with
        // the screen.
        OnLifecycleEvent(Lifecycle.Event.ON_RESUME) { viewModel.value.onResume() }
        OnLifecycleEvent(Lifecycle.Event.ON_PAUSE) { viewModel.value.onPause() }
        val fabState by viewModel.value.fabState.collectAsState()
        SimFabContent(
            state = fabState,
            modifier = modifier,
            fabModifier = fabModifier,
            visible = visible,
            onClick = viewModel.value::handleUiEvent,
        )
    }
}

@Composable
fun SimFabContent(
    state: SimFabState,
    modifier: Modifier,
    fabModifier: Modifier = Modifier,
    visible: Boolean,
    onClick: (ESimViewModel.ESimFabUiEvent) -> Unit,
) {
    // OtherState draws nothing, so the button is absent in that state.
    when (state) {
        is SimFabState.ReadyState -> {
            FabMessageContent(
                message = state,
                visible = visible,
                modifier = modifier,
                fabModifier = fabModifier,
                onClick = onClick,
            )
        }
        is SimFabState.OtherState -> {
            // nothing is shown in this state
        }
    }
}

@Composable
fun FabMessageContent(
    message: SimFabState.ReadyState,
    visible: Boolean,
    modifier: Modifier,
    fabModifier: Modifier,
    onClick: (ESimViewModel.ESimFabUiEvent) -> Unit,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomEnd,
    ) {
        // These hold Offset.Zero and 0f until the button is first laid out. The update from
        // onGloballyPositioned then recomposes the animation with real values.
        val fabCenter = remember { mutableStateOf(Offset.Zero) }
        val fabWidth = remember { mutableFloatStateOf(0f) }
        // The overlay expands only when the state reports success and the caller says the button
        // is visible.
        val expanded = message.success && visible

        // Placed before the button in the Box, so the button is drawn above the overlay.
        SimFabAnimation(
            visible = expanded,
            onClick = { onClick(ESimViewModel.ESimFabUiEvent.ClickDuringActivation) },
            onAnimationEnd = { onClick(ESimViewModel.ESimFabUiEvent.CloseAnimationRequested) },
            fabCenter = fabCenter.value,
            fabWidth = fabWidth.floatValue,
            message = message.message,
            modifier = Modifier.fillMaxSize(),
        )

        SimFabButton(
            modifier = fabModifier
                .padding(
                    end = TalvovioTheme.dimensions.fabEndPadding,
                    bottom = TalvovioTheme.dimensions.fabBottomPadding,
                )
                .onGloballyPositioned { coordinates ->
                    fabCenter.value = coordinates.boundsInRoot().center
                    // The width is in pixels and later serves as the base radius for the circles.
                    fabWidth.floatValue = coordinates.size.width.toFloat()
                },
            onClick = { onClick(ESimViewModel.ESimFabUiEvent.FabClicked) },
        )
    }
}

@Composable
fun SimFabAnimation(
    visible: Boolean,
    onClick: () -> Unit,
    onAnimationEnd: () -> Unit,
    fabCenter: Offset,
    fabWidth: Float,
    message: Int,
    modifier: Modifier,
) {
    // These values are read inside the drawBehind blocks, Text width/alpha and the tap test, so
    // each animation frame updates them without new parameters.
    val messageRadius = remember { mutableFloatStateOf(0f) }
    val fabRadius = remember { mutableFloatStateOf(0f) }
    val pulseRadius = remember { mutableFloatStateOf(0f) }
    val pulseAlpha = remember { mutableFloatStateOf(0f) }
    val messageAlpha = remember { mutableFloatStateOf(0f) }

    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // For example, a 360×800 dp screen at density 3 gives 1080×2400 px, putting messageCenter at
    // (702, 1800).
    val (screenWidth, screenHeight) = with(density) {
        configuration.screenWidthDp.dp.toPx() to configuration.screenHeightDp.dp.toPx()
    }
    // point of the screen around which the message bubble is drawn
    val messageCenter = Offset(screenWidth * 0.65f, screenHeight * 0.75f)

    // The Text width equals the bubble radius in dp, not its diameter. For example, 540 px at
    // density 3 gives 180 dp.
    val messageWidth = remember { derivedStateOf { with(density) { messageRadius.floatValue.toDp() } } }

    Box(
        modifier = modifier
            .fillMaxSize()
            .semantics { isTraversalGroup = visible }
            .then(
                if (visible) {
                    // Keyed on the radius, so the tap detector restarts as the bubble grows. The
                    // tap test uses distance from messageCenter against the current radius.
                    Modifier.pointerInput(messageRadius.floatValue) {
                        detectTapGestures { offset ->
                            if ((offset - messageCenter).getDistance() <= messageRadius.floatValue) {
                                onClick()
                            } else {
                                onAnimationEnd()
                            }
                        }
                    }
                } else {
                    Modifier
                },
            )
            .background(color = Color.Transparent, shape = RectangleShape)
            .drawBehind {
                // The draw blocks run in chain order, so the bubble lies under the pulse, and the
                // solid circle sits on top of both.
                drawCircle(
                    color = SimFabDefaults.colors.containerColor,
                    radius = messageRadius.floatValue,
                    center = messageCenter,
                )
            }
            .drawBehind {
                drawCircle(
                    color = SimFabDefaults.colors.containerColor,
                    radius = pulseRadius.floatValue,
                    center = fabCenter,
                    alpha = pulseAlpha.floatValue,
                )
            }
            .drawBehind {
                drawCircle(
                    color = SimFabDefaults.colors.containerColor,
                    radius = fabRadius.floatValue,
                    center = fabCenter,
                )
            }
            .testTag("e sim fab animation"),
        contentAlignment = Alignment.Center,
    ) {
        val localDensity = LocalDensity.current
        val fontScale = LocalConfiguration.current.fontScale
        val textStyle = TalvovioTheme.typography.textStyle5
        // the font grows with the system font scale up to 1.7, the line height up to 1.2
        val maxFontScale = min(fontScale, 1.7f)
        val baseFontSize = textStyle.fontSize.value.sp
        val fontSize = baseFontSize * maxFontScale
        val lineHeight = if (fontScale <= 1f) {
            baseFontSize * fontScale
        } else {
            baseFontSize * min(fontScale, 1.2f)
        }

        // The Box centers the Text, so the offset shifts it from screen center toward
        // messageCenter, then left by fontScale × 0.75 × fabWidth. With 1080×2400 px, fontScale 1
        // and fabWidth 168, that gives x = 702 − 540 − 126 = 36 px and y = 600 px.
        Text(
            text = stringResource(id = message),
            modifier = Modifier
                .width(messageWidth.value)
                .offset(
                    x = localDensity.run {
                        (messageCenter.x - screenWidth / 2 - fontScale * 0.75f * fabWidth).toDp()
                    },
                    y = localDensity.run { (messageCenter.y - screenHeight / 2).toDp() },
                )
                .alpha(messageAlpha.floatValue)
                .testTag("e sim fab message")
                .clickable { onClick() },
            color = SimFabDefaults.colors.messageColor,
            fontSize = fontSize,
            textAlign = TextAlign.Center,
            lineHeight = lineHeight,
            overflow = TextOverflow.Ellipsis,
            maxLines = 5,
            style = textStyle,
        )
    }

    // The constant-keyed effects run once each time this branch enters composition and are
    // cancelled when it leaves. Re-entering starts again from the remembered zeros.
    if (visible) {
        val messageRadiusAnimatable = remember { Animatable(initialValue = 0f) }
        val currentFontScale = LocalConfiguration.current.fontScale
        LaunchedEffect(false) {
            // The bubble grows to half the screen width times the font scale in 500 ms. For
            // example, 1080 px at fontScale 1.3 gives a 702 px radius.
            messageRadiusAnimatable.animateTo(screenWidth / 2 * currentFontScale, tween(500)) {
                messageRadius.floatValue = value
            }
        }

        val messageAlphaAnimatable = remember { Animatable(initialValue = 0f) }
        LaunchedEffect(Unit) {
            // The fade starts 300 ms in and ends at 700 ms, after the bubble has finished growing.
            delay(300)
            messageAlphaAnimatable.animateTo(1f, tween(400)) {
                messageAlpha.floatValue = value
            }
        }

        val fabRadiusAnimatable = remember { Animatable(initialValue = 0f) }
        // Keyed on fabWidth, so the three cycles restart once the button's real width replaces 0.
        // Each cycle waits 500 ms, then grows from 0 to fabWidth in 600 ms.
        LaunchedEffect(fabWidth) {
            repeat(3) {
                fabRadiusAnimatable.snapTo(0f)
                fabRadiusAnimatable.animateTo(fabWidth, tween(durationMillis = 600, delayMillis = 500)) {
                    fabRadius.floatValue = value
                }
            }
        }

        val pulseAnimatable = remember { Animatable(initialValue = 0f) }
        LaunchedEffect(fabWidth) {
            repeat(3) {
                pulseAnimatable.snapTo(0f)
                // Runs with the same timing as the solid circle. The pulse radius goes from
                // fabWidth to twice fabWidth while its alpha falls from 1 to 0, ending invisible.
                pulseAnimatable.animateTo(1f, tween(durationMillis = 600, delayMillis = 500)) {
                    pulseRadius.floatValue = fabWidth * (1f + value)
                    pulseAlpha.floatValue = 1f - value
                }
            }
        }
    } else {
        // The collapse captures the current values once and scales them all by one factor going
        // from 1 to 0 over 500 ms. A partly grown overlay therefore shrinks from where it stopped,
        // and all-zero values stay hidden.
        val collapseAnimatable = remember { Animatable(initialValue = 1f) }
        LaunchedEffect(true) {
            val startMessageRadius = messageRadius.floatValue
            val startFabRadius = fabRadius.floatValue
            val startPulseRadius = pulseRadius.floatValue
            val startPulseAlpha = pulseAlpha.floatValue
            val startMessageAlpha = messageAlpha.floatValue
            collapseAnimatable.animateTo(0f, tween(500)) {
                messageRadius.floatValue = startMessageRadius * value
                fabRadius.floatValue = startFabRadius * value
                pulseRadius.floatValue = startPulseRadius * value
                pulseAlpha.floatValue = startPulseAlpha * value
                messageAlpha.floatValue = startMessageAlpha * value
            }
        }
    }
}

@Composable
fun SimFabButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The icon has no content description, so the button is found in tests by its "e sim fab" tag.
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier.testTag("e sim fab"),
        shape = CircleShape,
        containerColor = SimFabDefaults.colors.containerColor,
        contentColor = SimFabDefaults.colors.contentColor,
    ) {
        Icon(
            painter = painterResource(id = ESIMRS.drawable.esim),
            contentDescription = null,
        )
    }
}
