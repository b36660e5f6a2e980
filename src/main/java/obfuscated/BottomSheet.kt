/*
 * Builds a modal bottom sheet: BottomSheetContent stacks a full-screen scrim from CloseButton
 * under a width-capped Surface driven by the SheetScope's swipe state, and
 * rememberBottomSheetState creates and restores that SheetScope. The SheetScope is the shared
 * state. Scrim taps, the scrim's click action and the sheet's accessibility dismiss action all
 * launch its hide(). Once its current value is Hidden, a LaunchedEffect calls onDismiss.
 */
@file:RuntimeClass

package obfuscated

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.c
import androidx.compose.material.f
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import kotlinx.coroutines.launch

public val bottomSheetDismissThreshold: Float = 56f

/** Maximum sheet width in `dp`. */
public val bottomSheetMaxWidth: Float = 640f

public val bottomSheetMinHeight: Float = 125f

/**
 * Renders the scrim and the sheet; isVisible decides whether nested scrolling and the dismiss
 * action are attached, and onDismiss fires when the sheet is found Hidden.
 */
@Composable
public fun BottomSheetContent(modifier: Modifier, sheetScope: SheetScope, isVisible: Boolean = true, shape: CornerBasedShape = MaterialTheme.shapes.large, elevation: Dp, color: Color, horizontalAlignment: Alignment.Horizontal, onDismiss: () -> Unit, content: @Composable (() -> Unit)) {
  val text = remember { mutableStateOf("") }
  // Remembered so the same lambda instance is handed to sheetScope.onClearText on every
  // recomposition.
  val clearText: () -> Unit = remember { { text.value = "" } }
  sheetScope.onClearText = clearText
  // Keys are compared on each recomposition; when the text or the sheet value differs, the effect
  // relaunches and calls onDismiss if the sheet is then Hidden.
  LaunchedEffect(text.value, sheetScope.currentValue()) {
    if (sheetScope.currentValue() == SheetValue.Hidden) onDismiss()
  }
  // Children draw in order, so the scrim box comes first and the Surface sits above it and
  // receives touches over its own area.
  Box(modifier = modifier.sheetContainer()) {
    Box(modifier = Modifier.fillMaxSize()) {
      val closeSheetDescription = stringResource(id = R.string.content_description_close_bottom_sheet_dialog)
      CloseButton(sheetScope, Color.Black, closeSheetDescription)
    }
    val swipeState = sheetScope.swipeState
    // Rebuilt only when a different swipeState instance arrives, so the nested-scroll connection
    // keeps its identity across recompositions.
    val sheetRangeOps = remember(swipeState) { SwipeRangeOps(swipeState) }
    val scope = rememberCoroutineScope()
    // Sheet is capped at bottomSheetMaxWidth (640 dp); f gets anchors from
    // sheetScope.calculateAnchors, and c is enabled only while isVisible and the g value is not
    // Hidden.
    Surface(
      modifier = Modifier
        .align(SheetAlignment(horizontalAlignment, Alignment.CenterHorizontally))
        .widthIn(max = bottomSheetMaxWidth.dp)
        .thenIf(isVisible) { nestedScroll(sheetRangeOps) }
        .f(swipeState) { sheetScope.calculateAnchors(it) }
        .c(swipeState, Orientation.Vertical, isVisible && swipeState.g.value != SheetValue.Hidden, false)
        .thenIf(isVisible) {
          // Returning true reports the action handled at once, while hide() runs on in the
          // launched coroutine.
          semantics {
            dismiss {
              scope.launch { sheetScope.hide() }
              true
            }
          }
        },
      shape = shape,
      color = color,
      elevation = elevation,
    ) {
      content()
    }
  }
}

/**
 * Returns a SheetScope that survives recomposition and saved-state restore, restored through
 * SheetScope.Saver with the same animation spec and density.
 */
@Composable
public fun rememberBottomSheetState(initialValue: SheetValue): SheetScope {
  val animationSpec = SheetStateDefaults.animationSpec
  val density = LocalDensity.current
  // key(initialValue) drops the saved scope and builds a new one whenever the requested initial
  // value changes.
  return key(initialValue) {
    rememberSaveable(
      initialValue,
      animationSpec,
      density,
      saver = SheetScope.Saver(animationSpec = animationSpec, density = density),
      init = {
        SheetScope(initialValue = initialValue, density = density, animationSpec = animationSpec)
      },
    )
  }
}

/** Scrim behind the sheet; tapping it closes the sheet. */
@Composable
public fun CloseButton(sheetScope: SheetScope, color: Color, contentDescriptionCloseSheet: String) {
  val scope = rememberCoroutineScope()
  // Scrim counts as visible for every h value other than Hidden.
  val isVisible = sheetScope.swipeState.h.value != SheetValue.Hidden
  // Alpha moves toward 1 when visible and toward 0 when hidden, so the scrim fades instead of
  // popping.
  val floatState: State<Float> = animateFloatAsState(
    targetValue = if (isVisible) 1f else 0f,
    animationSpec = SheetAnimationSpec(),
    label = "alpha"
  )
  val closAction = stringResource(id = R.string.custom_action_close_bottom_sheet)
  // While hidden, the plain Modifier leaves the scrim with no tap handler and no click semantics.
  val dismissModifier = if (isVisible) {
    Modifier
      .pointerInput(sheetScope) {
        detectTapGestures { scope.launch { sheetScope.hide() } }
      }
      .semantics(mergeDescendants = true) {
        contentDescription = contentDescriptionCloseSheet
        onClick(label = closAction) {
          scope.launch { sheetScope.hide() }
          true
        }
      }
  } else {
    Modifier
  }
  Canvas(modifier = Modifier.fillMaxSize().then(dismissModifier)) {
    // At alpha 0 the rect is fully transparent.
    drawRect(color = color, alpha = floatState.value)
  }
}
