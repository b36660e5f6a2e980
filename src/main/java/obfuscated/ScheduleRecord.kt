package obfuscated

import com.urbanairship.UALog
import java.util.UUID

/**
 * Record form of a schedule.
 */
@ImmutableData
@GeneratedMarker
@PlatformMarker
class ScheduleRecord(
    /**
     * Schedule ID
     */
    @JvmField val scheduleId: String,

    /**
     * Schedule name
     */
    @JvmField val scheduleName: String?,

    /**
     * Schedule retry count
     */
    @JvmField val retryCount: Int,

    /**
     * Limits data
     */
    @JvmField val limitsData: R14?,

    /**
     * Trigger information
     */
    @JvmField val triggerInfo: R14?,

    /**
     * Schedule state, stored as a string.
     */
    @JvmField val scheduleState: String,

    /**
     * Execution delay;
     */
    @JvmField val delayMillis: Long,

    /**
     * Time window
     */
    @JvmField val timeWindow: R14?,

    /**
     * Message ID
     */
    @JvmField val messageId: String?,

    /**
     * Schedule extras
     */
    @JvmField val extras: R14?
) {
    /**
     * Converts the record to data.
     *
     * @return The schedule data converted from the schedule record, or null if it can't be converted.
     */
    fun toData(): XT? {
        // Any failure while parsing fields is logged with the schedule ID and yields null instead
        // of throwing.
        return try {
            val schedule: WT = WT.b.a(triggerInfo)
            // The stored state string must match one known state exactly. An unknown string
            // throws, so toData returns null.
            val state: ZT = ZT.i.firstOrNull { entry -> entry.a() == scheduleState }
                ?: throw IllegalArgumentException()
            val delay: Long = delayMillis
            val retries: Int = retryCount
            val window: oT8? = timeWindow?.let { oT8.c.a(it) }
            val limits: Fd6? = limitsData?.let { Fd6.a.a(it) }
            // A missing message ID is replaced by a random UUID, so two conversions of the same
            // record can give different IDs.
            val id: String = messageId ?: UUID.randomUUID().toString()
            XT(schedule, state, delay, retries, window, limits, extras, id)
        } catch (e: Exception) {
            UALog.e(e) { "Unable to parse a schedule from ${this.scheduleId}" }
            null
        }
    }

    companion object {
        /**
         * Creates a record from the schedule data.
         *
         * @param data The data that generates the record.
         * @return The record created from the schedule data.
         */
        fun fromData(data: XT): ScheduleRecord {
            val schedule: WT = data.b
            val scheduleId: String = schedule.a_4
            val retries: Int = data.e
            val limits: Fd6? = data.g
            // Limits and time window are serialized only when present. The trigger is always
            // serialized.
            val limitsJson: R14? = if (limits == null) null else limits.b()
            val triggerJson: R14 = data.b.b()
            val state: String = data.c.toString()
            val delay: Long = data.d
            val window: oT8? = data.f
            val windowJson: R14? = if (window == null) null else window.b()
            val messageId: String? = data.h
            val extras: R14? = data.a
            val scheduleName: String? = schedule.c_3
            val record = ScheduleRecord(
                scheduleId,
                scheduleName,
                retries,
                limitsJson,
                triggerJson,
                state,
                delay,
                windowJson,
                messageId,
                extras
            )
            return record
        }
    }
}
