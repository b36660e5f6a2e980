package obfuscated

import android.os.Looper
import com.hadilq.liveevent.LiveEvent

/**
 * A view model's one-time events for its screen: each event reaches the screen's observer once
 * (a screen that comes back does not see it again). Events emitted off the main thread are posted
 * to it.
 */
class EventChannel<T> : LiveEvent<T>() {

    fun emit(event: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) value = event else postValue(event)
    }
}
