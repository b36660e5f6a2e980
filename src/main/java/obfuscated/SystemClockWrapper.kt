/*
 * Clock that reads the current time from System.currentTimeMillis and carries a time zone, which
 * defaults to the system default zone. Equality and hashing depend only on the zone, and withZone
 * returns the same instance when the zone is unchanged. The nested FixedZoneClock keys its
 * equality on its own zoneId field.
 */
package obfuscated

import java.time.Clock
import java.time.Instant
import java.time.ZoneId

@DataClassAnnotation
open class SystemClockWrapper : Clock {
    constructor() : super()

    /**
     * Delegating to the no-arg constructor first sets the system default zone, which this
     * constructor then replaces with zoneId.
     */
    constructor(zoneId: ZoneId) : this() {
        this.zone = zoneId
    }

    @JvmField
    var zone: ZoneId = ZoneId.systemDefault()

    override fun withZone(zoneId: ZoneId): SystemClockWrapper {
        return if (zoneId == this.zone) {
            this
        } else {
            SystemClockWrapper(zoneId)
        }
    }

    override fun getZone(): ZoneId {
        return this.zone
    }

    override fun instant(): Instant {
        // The instant is derived from millis, so it has millisecond precision, and a subclass that
        // overrides millis changes this result as well.
        return Instant.ofEpochMilli(this.millis())
    }

    override fun millis(): Long {
        return System.currentTimeMillis()
    }

    override fun equals(y: Any?): Boolean {
        // Any SystemClockWrapper, subclasses included, is accepted here, and only the zones are
        // compared.
        if (y is SystemClockWrapper) {
            @Suppress("NAME_SHADOWING")
            val y = y as SystemClockWrapper
            return this.zone == y.zone
        }
        return false
    }

    override fun hashCode(): Int {
        // Equal zones give equal hashes, which keeps hashCode consistent with equals.
        return this.zone.hashCode() + 1
    }

    override fun toString(): String {
        return "SystemClock[${this.zone}]"
    }

    @DataClassAnnotation
    class FixedZoneClock(
        @JvmField val zoneId: ZoneId
    ) : SystemClockWrapper(zoneId) {
        // The fixed instant is never supplied, so construction fails on its null check.
        private val instant: Instant? = null

        init {
            if (instant == null) {
                throw NullPointerException("instant")
            }
        }

        override fun instant(): Instant {
            return instant!!
        }

        override fun millis(): Long {
            throw NullPointerException()
        }

        /**
         * Unlike the outer class, this override builds a new instance even when the zone is
         * unchanged.
         */
        override fun withZone(zoneId: ZoneId): SystemClockWrapper {
            return FixedZoneClock(zoneId)
        }

        override fun getZone(): ZoneId {
            return zoneId
        }

        override fun hashCode(): Int {
            throw NullPointerException()
        }

        override fun equals(y: Any?): Boolean {
            if (y is FixedZoneClock) {
                @Suppress("NAME_SHADOWING")
                val y = y as FixedZoneClock
                return this.zoneId == y.zoneId
            }
            return false
        }

        override fun toString(): String {
            return "FixedClock[$instant,$zoneId]"
        }
    }

    companion object
}
