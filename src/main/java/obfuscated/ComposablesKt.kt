/*
 * Compose helpers for a feature screen. FeatureEffect builds a callback from the handler, the
 * state and, on API 28 and later, the context, and passes it to ObserverEffect. ThemeAttributeIcon
 * resolves a theme attribute to a drawable and paints it at the fixed icon size, with an optional
 * tint. FeatureSheet shows a modal sheet that uses the shared DefaultSheetProperties.
 * FeatureSurface wraps content in the feature's shape.
 */
package obfuscated

import android.content.Context
import android.os.Build
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

/**
 * Created once and passed unchanged to the ModalSheet of every FeatureSheet call.
 */
@JvmField
val DefaultSheetProperties: SheetProperties = SheetProperties(true, 14)

@Composable
fun FeatureEffect(state: FeatureState, handler: FeatureHandler) {
    // The context is only handed over from API 28 on
    val context: Context? = if (Build.VERSION.SDK_INT >= 28) LocalContext.current else null
    // A new callback is built only when the handler, state or context changes, so ObserverEffect
    // gets the same instance across recompositions.
    val onEvent = remember(handler, state, context) {
        SwitchCallback(1, handler, context, state)
    }
    ObserverEffect(onEvent = onEvent)
}

/** Draws the drawable that the theme attribute [attr] points to, tinted with [tint] if specified. */
@Composable
fun ThemeAttributeIcon(attr: Int, tint: Color) {
    val context = LocalContext.current
    // Resolved once per attribute and context; the typed array must be recycled once the id has
    // been read.
    val resourceId = remember(attr, context) {
        val attributes = context.obtainStyledAttributes(intArrayOf(attr))
        // Yields -1 when the attribute is not set or does not refer to a resource.
        val id = attributes.getResourceId(0, -1)
        attributes.recycle()
        id
    }
    // Returning here skips painterResource, so an unresolved attribute draws nothing and takes up
    // no space.
    if (resourceId == -1) {
        return
    }
    val painter = painterResource(resourceId)
    // Color.Unspecified gives a null filter, so the drawable keeps its own colours.
    val colorFilter = remember(tint) {
        if (tint == Color.Unspecified) null else ColorFilter.tint(tint)
    }
    Spacer(
        Modifier
            .size(Dimens.iconSize)
            .paint(painter, contentScale = ContentScaling.fit, colorFilter = colorFilter)
    )
}

@Composable
fun FeatureSheet(state: FeatureState, listener: FeatureListener, onResult: () -> Unit) {
    // Keyed only on listener. The latest onResult is always the one invoked.
    val currentOnResult = rememberUpdatedState(onResult)
    // Keyed only on listener, so a new listener rebuilds the controller and a new onResult does
    // not.
    val sheetController = remember(listener) {
        SheetController(ConfirmHandler(SwitchFunction(6, listener, { currentOnResult.value() })))
    }
    // The dismiss action is rebuilt whenever a new state object is passed.
    val onDismiss = remember(state) { SwitchAction(2, state) }
    ModalSheet(sheetController, onDismiss, DefaultSheetProperties) {
        SheetContent(listener, state)
    }
}

@Composable
fun FeatureSurface(modifier: Modifier, content: @Composable () -> Unit) {
    SurfaceContainer(modifier, featureShape, ContainerStyle.Default, content)
}
