/*
 * Tracks when the Airship channel becomes available and publishes that readiness to the app. Once
 * Airship calls onAirshipReady, the class registers itself for push and channel callbacks. An
 * existing channel id, or a later create or update callback, pushes true into channelReadySubject
 * and records the channel's creation once through tracking. Create and update callbacks also store
 * the id in systemDataStore. A timer started at construction reports a technical failure if no
 * channel was recorded within 60 seconds.
 */
package de.talvovio.meincongstar.features.pushnotifications

import com.urbanairship.UAirship
import com.urbanairship.channel.AirshipChannelListener
import com.urbanairship.push.PushListener
import com.urbanairship.push.PushMessage
import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import obfuscated.Logger
import rx.Observable
import rx.subjects.BehaviorSubject
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import rx.schedulers.Schedulers

@ApplicationScope
@Singleton
class AirshipListener @Inject constructor(
    private val systemDataStore: SystemDataStore,
    private val tracking: Tracking
) :
    UAirship.OnReadyCallback,
    PushListener,
    AirshipChannelListener {

    private var channelId: String? = null
    /**
     * Stays null until recordChannelCreated first runs; both its one-shot guard and the 60-second
     * timer read this field.
     */
    private var channelCreatedAt: Long? = null
    /**
     * Starts as false, so new subscribers get false at once; every ready signal emits true,
     * including repeats on updates.
     */
    val channelReadySubject = BehaviorSubject.create(false)
    /**
     * Taken at construction; it is the baseline for the reported "dauer".
     */
    private val startedAt = System.currentTimeMillis()

    companion object {}

    init {
        // Meldet einen Fehler, wenn nach 60 Sekunden noch kein Channel erzeugt wurde
        Observable.timer(60, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Read on the main thread, where the Airship callbacks are expected to set it.
                if (channelCreatedAt == null) {
                    tracking.trackEvent(
                        name = "push_notifications",
                        eventType = TrackingEventType.TechnicalFailure,
                        description = "Airship-Channel nach 60 Sekunden noch nicht erzeugt.",
                    )
                }
            }
    }

    /**
     * Reports once per instance. For example, with startedAt at 1000 ms and a channel seen at 4500
     * ms, "dauer" is 3500.
     */
    private fun recordChannelCreated(id: String) {
        // Berichte nur ein einziges Mal
        if (channelCreatedAt != null) return

        val now = System.currentTimeMillis()
        channelCreatedAt = now
        val duration = now - startedAt

        tracking.trackEvent(
            name = "push_notifications",
            eventType = TrackingEventType.Action,
            description = "Airship-Channel erzeugt",
            params = mapOf(
                "dauer" to duration,
                "channelId" to id
            )
        )
    }

    /**
     * Listeners are registered before the id is read, so a channel created afterwards still
     * arrives through onChannelCreated.
     */
    override fun onAirshipReady(airship: UAirship) {
        airship.pushManager.addPushListener(this)
        airship.channel.addChannelListener(this)

        val alreadyExistingChannel = airship.channel.id
        Logger.i("AIRSHIP: onAirshipReady, alreadyExistingChannel: $alreadyExistingChannel")
        // A null or empty id leaves readiness to the channel callbacks.
        if (!alreadyExistingChannel.isNullOrEmpty()) {
            recordChannelCreated(alreadyExistingChannel)
            channelReadySubject.onNext(true)
        }
    }

    override fun onChannelCreated(channelId: String) {
        Logger.i("AIRSHIP: Created airship channel with id $channelId")

        this.channelId = channelId
        systemDataStore.airshipChannelId.value = channelId
        channelReadySubject.onNext(true)
        recordChannelCreated(channelId)
    }

    override fun onChannelUpdated(channelId: String) {
        Logger.i("AIRSHIP: Updated airship channel with id $channelId")

        this.channelId = channelId
        systemDataStore.airshipChannelId.value = channelId
        // An update seen before any create still counts as creation; after that, the guard turns
        // this call into a no-op.
        recordChannelCreated(channelId)
        channelReadySubject.onNext(true)
    }

    /**
     * Only logs; no state changes here.
     */
    override fun onPushReceived(message: PushMessage, notificationPosted: Boolean) {
        Logger.i("AIRSHIP: onPushReceived message: $message notificationPosted: $notificationPosted")
    }
}
