/*
 * Builds a touch-filter modifier kept across recompositions by remember, refreshing its touch
 * callback and its two-way link with the disallow-intercept request on every composition.
 */
package obfuscated

import android.view.MotionEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
internal fun PointerInputModifierFactory(
    onTouchEvent: (MotionEvent) -> Boolean,
    requestDisallowInterceptTouchEvent: DisallowInterceptRequest?
): Modifier {
    val filter =
        remember { TouchEventFilter() }
    filter.onTouchEvent = onTouchEvent
    // Unlink the previous request before linking the new one to this filter.
    filter.disallowInterceptRequest?.filter = null
    filter.disallowInterceptRequest = requestDisallowInterceptTouchEvent
    // Back-link so the request can reach this filter; a null request leaves the filter unlinked.
    requestDisallowInterceptTouchEvent?.filter = filter

    return filter
}
