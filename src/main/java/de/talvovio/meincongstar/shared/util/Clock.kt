package de.talvovio.meincongstar.shared.util

import android.app.Application
import com.jakewharton.threetenabp.AndroidThreeTen
import de.talvovio.injection.ApplicationScope
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

/**
 * A clock providing access to the current date, time, instant and time-zone using the Android device
 * system clock.
 */
@Singleton
@ApplicationScope
open class Clock @Inject constructor(app: Application) : org.threeten.bp.Clock() {

    companion object {
        /**
         * Whether the ThreeTenABP has already been initialized for Android.
         */
        private val initialized = AtomicBoolean(false)
    }

    /**
     * The system default time-zone, read when the clock is created.
     */
    private var zone: ZoneId

    init {
        // Only the first instance initializes ThreeTenABP, even when several are created at the
        // same time.
        if (initialized.compareAndSet(false, true)) {
            try {
                AndroidThreeTen.init(app)
            } catch (e: IllegalStateException) {
                // Don't particularly care
            }
        }
        // The zone is fixed at construction; later time-zone changes on the device are not seen.
        zone = ZoneId.systemDefault()
    }

    override fun getZone(): ZoneId {
        return zone
    }

    /**
     * The system clock in the given zone; this clock itself when the zone is the same.
     */
    override fun withZone(zone: ZoneId): org.threeten.bp.Clock {
        return if (zone == this.zone) this else org.threeten.bp.Clock.system(zone)
    }

    override fun instant(): Instant {
        return Instant.ofEpochMilli(millis())
    }

    override fun millis(): Long {
        // Wall-clock time, which can jump when the device time is changed.
        return System.currentTimeMillis()
    }

    /** The current time in milliseconds since the epoch, as this clock reads it. */
    fun currentTimeMillis(): Long = millis()

    /** The current UTC time in milliseconds since the epoch. */
    val nowInUtcMs: Long
        get() = millis()

    override fun equals(other: Any?): Boolean {
        // Equality depends only on the zone, since every instance reads the same system time.
        return other is Clock && zone == other.zone
    }

    override fun hashCode(): Int {
        return zone.hashCode() + 1
    }

    override fun toString(): String {
        return "SystemClock[$zone]"
    }

    class FixedClock protected constructor() : Clock(null!!) {

        private lateinit var instant: Instant
        private lateinit var fixedZone: ZoneId

        override fun getZone(): ZoneId {
            return fixedZone
        }

        override fun withZone(zone: ZoneId): org.threeten.bp.Clock {
            return if (zone == fixedZone) this else org.threeten.bp.Clock.fixed(instant, zone)
        }

        override fun instant(): Instant {
            return instant
        }

        override fun millis(): Long {
            return instant.toEpochMilli()
        }

        override fun equals(other: Any?): Boolean {
            if (other is FixedClock) {
                return (instant == other.instant
                        && fixedZone == other.fixedZone)
            }
            return false
        }

        override fun hashCode(): Int {
            return instant.hashCode() xor fixedZone.hashCode()
        }

        override fun toString(): String {
            return "FixedClock[" + instant + "," + fixedZone + "]"
        }
    }
}
