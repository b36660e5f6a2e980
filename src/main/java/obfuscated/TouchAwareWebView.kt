package obfuscated

import android.content.Context
import android.view.MotionEvent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import kotlinx.coroutines.channels.Channel

@KeepClass
class TouchAwareWebView(
    context: Context,
    val webViewListener: VideoPlayer.WebViewListener?,
) : WebView(context) {
    /**
     * Because the channel is conflated, trySend never fails for lack of space; while nothing is
     * receiving, only a copy of the latest touch is kept and replaced copies are recycled.
     */
    private val touchEvents = Channel<MotionEvent>(
        capacity = Channel.CONFLATED,
        onUndeliveredElement = { it.recycle() },
    )

    inner class JsBridge {
        @JavascriptInterface
        fun onVideoReady() {
            webViewListener?.let { it.player.stateCallback?.onStateChanged(PlayerState.READY) }
        }
    }

    /**
     * Each read returns a new bridge instance.
     */
    val javascriptInterface: JsBridge
        get() = JsBridge()

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            touchEvents.trySend(MotionEvent.obtain(event))
        }
        // The WebView's own handling runs first, and its result is returned unchanged, so the
        // search for a parent button does not change how the touch is consumed.
        val handled = super.onTouchEvent(event)
        if (event?.action == MotionEvent.ACTION_UP) {
            var currentView: android.view.View? = this

            // Nearest ButtonItemView among the ancestors.
            val target: ButtonItemView? =
                buildList {
                    // The walk starts at the parent, not at this view, and stops at the first
                    // match or at the root. The list therefore holds at most one element.
                    while (currentView != null) {
                        currentView = currentView.parent as? android.view.View
                        if (currentView is ButtonItemView) {
                            add(currentView)
                            break
                        }
                    }
                }.lastOrNull()

            target?.let {
                // The click is posted rather than run directly, so it happens after the current
                // touch dispatch has finished.
                this@TouchAwareWebView.post(ButtonItemClick(it))
            }
        }
        return handled
    }
}
