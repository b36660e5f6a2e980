/*
 * Holds untyped containers: a map of entries, a pair of schedule and constraint lists where
 * constraints may be null, and a timestamped payload with an optional RemoteDataInfo.
 */
package obfuscated

import java.util.ArrayList
import java.util.LinkedHashMap

class WorkRequestSpec(val entries: LinkedHashMap<*, *>) {

    data class ScheduleConstraints(val schedules: ArrayList<*>, val constraints: ArrayList<*>?) {
        override fun toString(): String {
            // Prints as "Data", not ScheduleConstraints.
            return "Data(schedules=$schedules, constraints=$constraints)"
        }

        companion object
    }

    data class Payload(val data: ScheduleConstraints, val timestamp: Long, val remoteDataInfo: RemoteDataInfo?)

    companion object
}
