package obfuscated

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// Forwards the pager's gesture callbacks into a flow until the flow is closed.
internal fun PagerView.pagerGestures(): Flow<PagerGestureEvent> = callbackFlow {
    // Runs before the gesture listener is installed.
    GestureSetup.prepare()
    val nf = EventForwarder2(this)
    setGestureListener(nf)
    // Keeps the producer open until the collector cancels or the channel closes.
    awaitClose(PagerGesturesCloseHandler(this@pagerGestures))
}
