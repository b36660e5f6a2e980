/*
 * Implements a ComposeHostView that also listens for global layout and handles back and escape
 * keys and touches. A key's down and up are consumed as a pair through the view's
 * KeyEvent.DispatcherState. The global layout callback, Content and the outside-touch branch all
 * throw NullPointerException, and all other events go to the superclass.
 */
package obfuscated

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable

@SuppressLint("ViewConstructor")
@GeneratedMarker
internal class PopupLayoutView protected constructor() : ComposeHostView(null, null), ContentMarker2, ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        throw NullPointerException()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val keyCode = event.keyCode
        // 4 and 111 are the Android codes KEYCODE_BACK and KEYCODE_ESCAPE.
        if (keyCode == 4 || keyCode == 111) {
            val state = keyDispatcherState
            if (state == null) return super.dispatchKeyEvent(event)
            val action = event.action
            // Action 0 is ACTION_DOWN; only a first, non-repeated press starts tracking, so that
            // the later up can be matched to it.
            if (action == 0 && event.repeatCount == 0) {
                state.startTracking(event, this)
                return true
            } else if (action == 1 && state.isTracking(event) && !event.isCanceled) {
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    @Composable override fun Content() {
        throw NullPointerException()
    }

    override fun getShouldCreateCompositionOnAttachedToWindow() = false

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)
        // Action 4 is ACTION_OUTSIDE. A down counts only outside 0 to width and 0 to height; for
        // example, x equal to width counts as outside.
        if ((event.action == 0 &&
                    (event.x < 0.0f || event.x >= width || event.y < 0.0f || event.y >= height)) ||
            event.action == 4
        ) {
            throw NullPointerException()
        }
        return super.onTouchEvent(event)
    }

    /**
     * The body is empty, so layout direction changes are ignored.
     */
    override fun setLayoutDirection(value: Int) { }

    companion object {
        public const val defaultFlags = 0
    }
}
