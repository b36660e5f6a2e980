/*
 * Shows dialog content in a ComponentDialog window drawn edge to edge, with no title, a
 * transparent background, decor not fitting system windows, and a full-size layout. The init block
 * builds a DialogLayout, makes it the content, copies the anchor view's lifecycle, ViewModel store
 * and saved-state owners onto it, then applies updateDialogState. updateDialogState can run again
 * later to swap the dismiss callback, properties and layout direction. Dismissal is routed through
 * onDismissRequest: back presses go to ConditionalDismissAction, cancel() does nothing, and
 * outside touches call the callback.
 */
package obfuscated

import android.os.Build
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import de.talvovio.meincongstar.R
import java.util.UUID

@InternalMarker
@GeneratedMarker
internal class EdgeToEdgeDialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties,
    composeView: View,
    layoutDirection: LayoutDirection,
    density: Density,
    dialogId: UUID,
    animation: Animatable2,
    animationScope: CoroutineScopeProvider,
    fullScreen: Boolean
) : ComponentDialog(
    ContextThemeWrapper(composeView.context, R.style.EdgeToEdgeFloatingDialogWindowTheme),
    0
), ContentMarker2 {
    var onDismissRequest: () -> Unit = onDismissRequest
    var properties: DialogProperties = properties
    val anchorView: View = composeView
    val dialogLayout: DialogLayout

    init {
        // The dialog's window must exist before any styling. Otherwise construction fails with an
        // error.
        val window = window ?: error("Dialog has no window")
        // Window.requestFeature must be called before content is added, so this line has to stay
        // ahead of setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The layout receives the click-outside flag and dismiss callback as they stand at
        // construction time.
        dialogLayout = DialogLayout(
            context,
            window,
            this.properties.dismissOnClickOutside,
            this.onDismissRequest,
            animation,
            animationScope
        ).apply {
            // Tagging the layout with the dialog id keeps the saveable-state keys of the content
            // distinct for each dialog.
            setTag(R.id.compose_view_saveable_id_tag, "Dialog:$dialogId")
            // Children may draw past the layout's bounds. The 8 dp elevation is converted to
            // pixels with the given density.
            setClipChildren(false)
            setElevation(density.toPx(8.dp))
            setOutlineProvider(DialogOutlineProvider())
        }
        setContentView(dialogLayout)
        // Content inside the dialog window resolves these owners from its own view tree, so they
        // are copied from the anchor.
        dialogLayout.setViewTreeLifecycleOwner(anchorView.findViewTreeLifecycleOwner())
        dialogLayout.setViewTreeViewModelStoreOwner(anchorView.findViewTreeViewModelStoreOwner())
        dialogLayout.setViewTreeSavedStateRegistryOwner(anchorView.findViewTreeSavedStateRegistryOwner())
        updateDialogState(this.onDismissRequest, this.properties, layoutDirection)

        // Light system bars unless shown full screen
        val decorFitController = InsetsController(window, window.decorView)
        // Light bars, meaning dark icons, are requested only when the dialog is not full screen.
        decorFitController.setLightStatusBars(!fullScreen)
        decorFitController.setLightNavigationBars(!fullScreen)

        onBackPressedDispatcher.registerCallback(
            owner = this,
            onBackPressed = ConditionalDismissAction(this)
        )
    }

    /**
     * Because cancel is empty, the default Dialog cancel paths never close this dialog by
     * themselves.
     */
    override fun cancel() {
        // Intentionally does nothing
    }

    @Suppress("DEPRECATION")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Dialog.onTouchEvent returns true when an outside touch would cancel the dialog. Since
        // cancel is empty, that case is turned into onDismissRequest.
        val result = super.onTouchEvent(event)
        if (result) {
            onDismissRequest()
        }
        return result
    }

    fun updateDialogState(
        newOnDismissRequest: () -> Unit,
        properties: DialogProperties,
        layoutDirection: LayoutDirection
    ) {
        this.onDismissRequest = newOnDismissRequest
        this.properties = properties

        // The parent counts as secure only when its root view carries WindowManager.LayoutParams
        // with FLAG_SECURE set. Any other params count as not secure.
        val parentLayoutParams = anchorView.rootView.layoutParams as? WindowManager.LayoutParams
        val parentHasSecureFlag = parentLayoutParams?.flags?.let {
            it and WindowManager.LayoutParams.FLAG_SECURE != 0
        } ?: false

        val flagsValue = when (properties.securePolicy) {
            SecureFlagPolicy.Inherit -> parentHasSecureFlag
            SecureFlagPolicy.SecureOn -> true
            SecureFlagPolicy.SecureOff -> false
        }

        // With FLAG_SECURE as the mask, only that bit changes. Passing its inverse clears it, and
        // passing the flag sets it.
        window!!.setFlags(
            if (flagsValue) {
                WindowManager.LayoutParams.FLAG_SECURE
            } else {
                WindowManager.LayoutParams.FLAG_SECURE.inv()
            },
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // Maps the Compose layout direction onto Android's LTR/RTL constants for the layout.
        dialogLayout.setLayoutDirection(when (layoutDirection) {
            LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
            LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
        })

        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        // On API 30 and later the window does not adjust for the soft keyboard. Earlier versions
        // resize instead.
        window?.setSoftInputMode(
            if (Build.VERSION.SDK_INT >= 30)
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            else
                @Suppress("DEPRECATION")
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }
}
