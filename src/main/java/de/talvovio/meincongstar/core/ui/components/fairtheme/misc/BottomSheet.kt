/*
 * Wraps Material's modal bottom sheet in two composables. BottomSheet draws a themed sheet with a
 * centred indicator over a content slot, and hides the sheet on back press. BottomSheetDialog puts
 * that sheet inside a Dialog window. In the dialog, a LaunchedEffect watches the sheet state's
 * target value. Once the sheet has been hidden the required number of times, it calls onDismiss
 * and sets a flag that removes the Dialog from composition. The dialog also switches the
 * activity's soft input mode on resume and pause, and pads the sheet content by an animated
 * keyboard height.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.misc

import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import de.talvovio.meincongstar.core.ui.fairtheme.FairThemeContainer
import de.talvovio.meincongstar.shared.util.findActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obfuscated.BottomSheetColors
import obfuscated.BottomSheetDialogColors
import obfuscated.FairThemeDimens
import obfuscated.pxToDp

/**
 * The caller owns sheetState. The passed modifier is applied to the inner sheet Column, not to
 * ModalBottomSheetLayout, so it shapes only the sheet body.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
fun BottomSheet(
    sheetState: ModalBottomSheetState,
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    bottomSheetScrimColor: Color = BottomSheetColors.Default.scrimColor,
    bottomSheetBackgroundColor: Color = BottomSheetColors.Default.backgroundColor,
    modalIndicatorColor: Color = BottomSheetColors.Default.indicatorColor,
    content: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()

    // The back handler is registered only while the sheet is visible, so a back press on a hidden
    // sheet falls through to the next handler. hide() suspends, which is why it is launched in a
    // scope tied to this composition.
    if (sheetState.isVisible) {
        BackHandler {
            scope.launch {
                sheetState.hide()
            }
        }
    }

    // The layout's own sheet background is transparent, so what shows is the Column's background
    // with rounded top corners. The corner radius and spacings come from FairThemeDimens.Default.
    ModalBottomSheetLayout(
        sheetContent = {
            val dimens = FairThemeDimens.Default
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .background(
                        color = bottomSheetBackgroundColor,
                        shape = RoundedCornerShape(
                            topStart = dimens.cornerRadius,
                            topEnd = dimens.cornerRadius
                        )
                    )
                    .padding(
                        start = dimens.spacingMedium,
                        top = dimens.spacingMedium,
                        end = dimens.spacingMedium,
                        bottom = dimens.spacingLarge
                    )
            ) {

                // A centred row holds the drag indicator above the caller's sheet content.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = dimens.spacingSmall,
                            bottom = dimens.spacingMedium
                        ),
                    horizontalArrangement = Arrangement.Center
                ) {
                    ModalIndicator(
                        color = modalIndicatorColor
                    )
                }

                sheetContent()
            }
        },
        sheetState = sheetState,
        sheetBackgroundColor = Color.Transparent,
        scrimColor = bottomSheetScrimColor,
        content = content
    )
}

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun BottomSheetDialog(
    sheetState: ModalBottomSheetState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    properties: DialogProperties = DialogProperties(),
    bottomSheetScrimColor: Color = BottomSheetDialogColors.Default.scrimColor,
    bottomSheetBackgroundColor: Color = BottomSheetDialogColors.Default.backgroundColor,
    modalIndicatorColor: Color = BottomSheetDialogColors.Default.indicatorColor,
    sheetContent: @Composable () -> Unit
) {
    val context = LocalContext.current
    val activity = context.findActivity()
    // While the screen is resumed, the activity window uses resize mode for the soft keyboard, and
    // on pause it is set to pan mode. When no activity is found, both effects return without
    // changing anything.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        activity ?: return@LifecycleEventEffect
        activity.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }
    LifecycleEventEffect(event = Lifecycle.Event.ON_PAUSE) {
        activity ?: return@LifecycleEventEffect
        activity.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycleState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()
    // The dialog is composed only while the lifecycle is at least STARTED, so it leaves
    // composition when the host stops and returns when it starts again.
    val lifecycleStarted = lifecycleState >= Lifecycle.State.STARTED
    // hiddenCount counts how many times the target value became Hidden. hiddenCountThreshold is
    // fixed on the first effect run, and 0 means it has not been set yet.
    var hiddenCount by remember { mutableIntStateOf(0) }
    var hiddenCountThreshold by remember { mutableIntStateOf(0) }

    // Once this is true, the Dialog is removed from composition, and nothing in this function sets
    // it back to false.
    var userDismissedSheet by remember { mutableStateOf(false) }

    val targetValue = sheetState.targetValue
    // The effect restarts on every change of target value. Example: a sheet created hidden sets
    // the threshold to 2 and counts 1. After show(), the target becomes Expanded, and a later
    // swipe down makes it Hidden, so the count reaches 2 and the sheet is dismissed. A sheet
    // created expanded gets a threshold of 1 and is dismissed on its first hide.
    LaunchedEffect(targetValue) {
        // a sheet that starts out hidden has to be hidden a second time before it counts as dismissed
        if (hiddenCountThreshold == 0) {
            hiddenCountThreshold = if (targetValue == ModalBottomSheetValue.Hidden) 2 else 1
        }
        if (targetValue == ModalBottomSheetValue.Hidden) {
            hiddenCount++
            if (hiddenCount >= hiddenCountThreshold) {
                // If the target value changes while hide() is running, this effect is cancelled
                // and hide() throws. The catch then polls every 50 ms in a non-cancellable context
                // until the current value is Hidden, reports the dismissal, and rethrows so that
                // cancellation still propagates.
                try {
                    sheetState.hide()
                    onDismiss()
                    userDismissedSheet = true
                } catch (e: CancellationException) {
                    // dismiss dialog only after the sheet is hidden
                    withContext(NonCancellable) {
                        while (sheetState.currentValue != ModalBottomSheetValue.Hidden) {
                            delay(50)
                        }
                    }
                    onDismiss()
                    userDismissedSheet = true
                    throw e
                }
            }
        }
    }

    // keyboard height above the system bars, in px
    val systemBarsHeight = WindowInsets.systemBars.getBottom(LocalDensity.current)
    // Example: an IME bottom inset of 900 px with a 120 px system bar gives 780 px, which is
    // converted to dp below.
    val keyboardHeight by rememberUpdatedState(
        WindowInsets.ime.getBottom(LocalDensity.current) - systemBarsHeight
    )
    val keyboardHeightDp = keyboardHeight.pxToDp()
    // The padding grows over 300 ms when the keyboard height is positive and shrinks over 100 ms
    // otherwise, both with linear easing.
    val keyboardPadding by animateDpAsState(
        targetValue = keyboardHeightDp,
        animationSpec = tween(
            durationMillis = if (keyboardHeightDp > 0.dp) 300 else 100,
            easing = LinearEasing
        ),
        label = "keyboard height padding animation"
    )

    // onDismissRequest ignores outside taps and back presses at the dialog level, so closing goes
    // only through the sheet state and the effect above.
    if (!userDismissedSheet && lifecycleStarted) {
        Dialog(
            onDismissRequest = { /*do not dismiss the dialog from the region outside the bottom sheet*/ },
            properties = properties
        ) {
            // Inside a Dialog, the composed view's parent provides the dialog window. Otherwise
            // the as? cast yields null and the SideEffect does nothing.
            val dialogWindow = (LocalView.current.parent as? DialogWindowProvider)?.window
            SideEffect {
                // no dim and no window animation for the dialog itself
                dialogWindow?.let { window ->
                    window.setDimAmount(0f)
                    window.setWindowAnimations(-1)
                }
            }
            FairThemeContainer {

                // The Scaffold's inner padding is added to the caller's modifier. The layout's
                // main content is empty, so only the sheet and its scrim appear in the dialog.
                Scaffold {
                    BottomSheet(
                        sheetState = sheetState,
                        sheetContent = {
                            Column {
                                sheetContent()
                                // The spacer takes the animated keyboard padding as its height,
                                // which adds that much space below the caller's content inside the
                                // sheet.
                                Spacer(modifier = Modifier.height(keyboardPadding))
                            }
                        },
                        modifier = modifier.padding(it),
                        bottomSheetScrimColor = bottomSheetScrimColor,
                        bottomSheetBackgroundColor = bottomSheetBackgroundColor,
                        modalIndicatorColor = modalIndicatorColor,
                        content = { }
                    )
                }
            }

        }
    }
}
