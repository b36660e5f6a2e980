/*
 * Draws a bottom sheet in place over the screen and wires up every way of closing it: back press,
 * taps on a full-size scrim, accessibility actions, and drags or flings passed on from scrolling
 * content. TalvovioBottomSheet reads the properties and theme values and hands off to
 * TalvovioBottomSheetLayout. The layout feeds the sheet's measured height into the anchored drag
 * state as two anchors and places the sheet at the state's current offset. Every close path calls
 * sheetState.hide() in a coroutine. onDismiss runs only after the state reports a dismissal and
 * its current value has reached Hidden.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.misc

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.SecureFlagPolicy
import de.talvovio.meincongstar.shared.util.findActivity
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.layout.layout
import kotlin.math.roundToInt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import java.util.UUID
import kotlinx.coroutines.launch
import obfuscated.BottomSheetDialogColors
import obfuscated.BottomSheetProperties
import obfuscated.FairThemeDimens
import obfuscated.thenIf

val SheetPositionalThreshold = 56.dp
val SheetVelocityThreshold = 125.dp
/**
 * Caps the sheet's width; on wider screens the horizontal bias alignment decides where the
 * narrower sheet sits.
 */
val MaxSheetWidth = 640.dp

/**
 * A sheet that slides up from the bottom over the screen's content, drawn in place (no window of
 * its own). Tapping outside, back, or dragging it down hides it; onDismiss runs once it is hidden.
 */
@Composable
fun TalvovioBottomSheet(
  sheetState: TalvovioBottomSheetState,
  onDismiss: () -> Unit,
  modifier: Modifier = Modifier,
  properties: BottomSheetProperties = BottomSheetProperties(),
  content: @Composable () -> Unit,
) {
  val scope = rememberCoroutineScope()
  // Back is intercepted only while the sheet is visible and the properties allow it. hide()
  // suspends, so it is launched rather than called directly.
  BackHandler(enabled = properties.dismissOnBackPress && sheetState.isVisible) {
    scope.launch { sheetState.hide() }
  }
  // SecureOn keeps the screen from being captured while the sheet is part of the screen.
  if (properties.securePolicy == SecureFlagPolicy.SecureOn) {
    // findActivity can return null, so both flag calls below go through a safe call.
    val window = LocalContext.current.findActivity()?.window
    DisposableEffect(window) {
      window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
      // The secure flag is cleared when the sheet leaves composition or the window changes.
      onDispose { window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) }
    }
  }
  val dimens = FairThemeDimens.Default
  TalvovioBottomSheetLayout(
    modifier = modifier,
    sheetState = sheetState,
    shape = RoundedCornerShape(topStart = dimens.cornerRadius, topEnd = dimens.cornerRadius),
    elevation = dimens.spacingSmall,
    color = BottomSheetDialogColors.Default.backgroundColor,
    alignment = Alignment.CenterHorizontally,
    onDismiss = onDismiss,
    content = content,
  )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun TalvovioBottomSheetLayout(
  modifier: Modifier,
  sheetState: TalvovioBottomSheetState,
  isDismissible: Boolean = true,
  shape: Shape = MaterialTheme.shapes.large,
  elevation: Dp,
  color: Color,
  alignment: Alignment.Horizontal,
  onDismiss: () -> Unit,
  content: @Composable () -> Unit,
) {
  // An empty string means no dismissal is pending.
  var dismissedEvent by remember { mutableStateOf("") }
  // Each dismissal gets a fresh non-empty value so the effect below restarts.
  sheetState.onDismissedEvent = {
    dismissedEvent = UUID.randomUUID().toString()
  }

  // Keyed on both values, so a dismissal that arrives before the hide animation ends waits until
  // currentValue becomes Hidden. The effect then calls onDismiss once and resets the marker so it
  // cannot fire again.
  LaunchedEffect(dismissedEvent, sheetState.currentValue) {
    if (dismissedEvent != "") {
      if (sheetState.currentValue == TalvovioBottomSheetValue.Hidden) {
        onDismiss()
        dismissedEvent = ""
      }
    }
  }

  val orientation = Orientation.Vertical

  Box(
    modifier = modifier.fillMaxSize()
  ) {
    Box(Modifier.fillMaxSize()) {
      // The scrim is drawn transparent, so it dims nothing but still catches taps outside the
      // sheet.
      Scrim(
        sheetState = sheetState,
        color = Color.Transparent,
        contentDescriptionCloseSheet = stringResource(R.string.content_description_close_bottom_sheet_dialog)
      )
    }

    val anchoredState = sheetState.anchoredState
    val scope = rememberCoroutineScope()
    val nestedScrollConnection = remember(anchoredState) {
      object : NestedScrollConnection {
        /**
         * An upward fling (negative y) while the sheet sits below its top anchor settles the sheet
         * toward Expanded and takes the whole velocity, so the inner content does not scroll.
         */
        override suspend fun onPreFling(available: Velocity): Velocity {
          val toFling = available.orientation
          val currentOffset = anchoredState.offset
          val minAnchor = anchoredState.anchors.minAnchor()

          return if (toFling < 0 && currentOffset > minAnchor) {
            anchoredState.settle(toFling)
            // We consumed all of it - we'll hit the minAnchor anyway.
            available
          } else Velocity.Zero
        }

        /**
         * Whatever velocity the content leaves over settles the sheet to the nearest anchor, for
         * example a downward fling after a list reaches its top.
         */
        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
          anchoredState.settle(available.orientation)
          return available
        }

        /**
         * Upward drags move the sheet before the content, so a partly shown sheet opens fully
         * before its list scrolls. dispatchRawDelta returns only the amount the sheet actually
         * took.
         */
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
          return if (available.orientation < 0 && source == NestedScrollSource.Drag) {
            anchoredState.dispatchRawDelta(available.orientation).toOffset()
          } else Offset.Zero
        }

        override fun onPostScroll(
          consumed: Offset,
          available: Offset,
          source: NestedScrollSource
        ): Offset {
          // Drag distance the content did not use moves the sheet, which lets a downward drag past
          // the list's top pull the sheet down.
          return if (source == NestedScrollSource.Drag) {
            anchoredState.dispatchRawDelta(available.orientation).toOffset()
          } else Offset.Zero
        }

        private val Offset.orientation: Float
          /**
           * The name orientation here resolves to the local Orientation.Vertical, so these helpers
           * pick the y axis.
           */
          @JvmName("offsetOrientation") get () = orientation.let { if (it == Orientation.Vertical) y else x }
        private val Velocity.orientation: Float
          @JvmName("velocityOrientation") get() = orientation.let { if (it == Orientation.Vertical) y else x }
        private fun Float.toOffset(): Offset = orientation.let {
          if (it == Orientation.Vertical) Offset(0f, this) else Offset(this, 0f)
        }
      }
    }

    Surface(
      modifier = Modifier
        .align(BiasAlignment((alignment as BiasAlignment.Horizontal).bias, -1f))
        .widthIn(max = MaxSheetWidth)
        .thenIf(isDismissible) { nestedScroll(nestedScrollConnection) }
        .layout { measurable, constraints ->
          val placeable = measurable.measure(constraints)
          // For example, with a maxHeight of 2000 px and a sheet 800 px tall, Hidden sits at 2000
          // and Expanded at 1200, and placing the sheet at the offset slides it down from the top.
          val fullHeight = constraints.maxHeight.toFloat()
          // Anchors are rebuilt on every measure and keep the current target, so a sheet whose
          // height changes stays on the same anchor.
          anchoredState.updateAnchors(
            DraggableAnchors {
              TalvovioBottomSheetValue.Hidden at fullHeight
              TalvovioBottomSheetValue.Expanded at fullHeight - placeable.height
            },
            anchoredState.targetValue
          )
          layout(placeable.width, placeable.height) {
            // requireOffset needs anchors to exist, which is why updateAnchors runs first in this
            // block.
            placeable.place(0, anchoredState.requireOffset().roundToInt())
          }
        }
        .anchoredDraggable(
          state = anchoredState,
          orientation = orientation,
          enabled = isDismissible && anchoredState.currentValue != TalvovioBottomSheetValue.Hidden,
        )
        .thenIf(isDismissible) {
          semantics {
            dismiss {
              // Returning true tells accessibility services the dismiss action was handled.
              scope.launch { sheetState.hide() }
              true
            }
          }
        },
      shape = shape,
      color = color,
      elevation = elevation,
      content = content,
    )
  }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Scrim(
  sheetState: TalvovioBottomSheetState,
  color: Color,
  contentDescriptionCloseSheet: String
) {
  val scope = rememberCoroutineScope()
  // Visibility follows targetValue, so the scrim starts fading and stops taking taps as soon as
  // hiding begins, not when it ends.
  val visible = sheetState.anchoredState.targetValue != TalvovioBottomSheetValue.Hidden
  val alpha by animateFloatAsState(
    targetValue = if (visible) 1f else 0f,
    animationSpec = TweenSpec(),
    label = "alpha",
  )
  val customActionLabel: String = stringResource(R.string.custom_action_close_bottom_sheet)
  // While hidden, the scrim gets no input or semantics, so touches reach the screen underneath.
  val dismissModifier: Modifier =
    if (visible) {
      Modifier
        .pointerInput(sheetState) {
          detectTapGestures {
            scope.launch { sheetState.hide() }
          }
        }
        .semantics(mergeDescendants = true) {
          contentDescription = contentDescriptionCloseSheet
          onClick {
            scope.launch { sheetState.hide() }
            true
          }
          // This offers a labelled close action alongside onClick for accessibility services that
          // list custom actions.
          customActions = listOf(
            CustomAccessibilityAction(customActionLabel) {
              scope.launch { sheetState.hide() }
              true
            }
          )
        }
    } else {
      Modifier
    }
  Canvas(Modifier.fillMaxSize().then(dismissModifier)) {

    // The animated alpha scales the scrim color from 0 to 1.
    drawRect(color = color, alpha = alpha)
  }
}

@Composable
fun rememberTalvovioBottomSheetState(
  initialValue: TalvovioBottomSheetValue
): TalvovioBottomSheetState {
  val animationSpec = TalvovioBottomSheetState.DefaultAnimationSpec
  val density = LocalDensity.current
  // A new initialValue, animation spec or density creates a fresh state. Otherwise the Saver
  // restores the existing state across recreation.
  return key(initialValue) {
    rememberSaveable(
      initialValue,
      animationSpec,
      density,
      saver = TalvovioBottomSheetState.Saver(
        animationSpec = animationSpec,
        density = density
      )
    ) {
      TalvovioBottomSheetState(
        initialValue = initialValue,
        animationSpec = animationSpec,
        density = density
      )
    }
  }
}
