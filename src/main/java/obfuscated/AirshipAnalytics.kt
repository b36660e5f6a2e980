/*
 * Implements CustomEventTracker by logging each named custom event, then tracking it with Airship
 * at once if airshipAndTrackingReady is true. The flag starts false, and while it stays false each
 * event goes to a coroutine instead.
 */
package obfuscated

import android.util.Log
import kotlinx.coroutines.launch

@AnnotationA
@RuntimeMarker2
@AnnotationC
class AirshipAnalytics @ElementMarker constructor(
    @AnnotationG val authRepository: AuthRepository,
    @AnnotationG airshipEventTracker: CartEntryPoint
) : CustomEventTracker {
    val qs = MutexFactory.create()
    var airshipAndTrackingReady = false
    val queuedEvents = arrayListOf<EventTrackingApi?>()

    override fun trackCustomEvent(event: String) {
        Logger.log("AIRSHIP trackCustomEvent: $event IAA triggered | airshipAndTrackingReady: $airshipAndTrackingReady")
        Log.d("AirshipTest", "Custom trigger '$event' sent")
        if (airshipAndTrackingReady) {
            AirshipCustomEvent(AirshipCustomEvent.Builder(event)).track()
        } else {
            Logger.log("AIRSHIP trackCustomEvent: $event add to queue")
            // TrackCustomEventJob receives this tracker and the event name.
            CoroutineScopeHolder.applicationScope.launch(block = TrackCustomEventJob(this, event))
        }
    }
}
