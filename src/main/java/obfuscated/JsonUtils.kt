/*
 * Converts a map into an org.json JSONObject. Nested maps are converted recursively, and
 * collections and arrays are wrapped as JSONArray. Date and time values become ISO-8601 strings in
 * UTC. java.time values are only converted from API 26 on; on older versions only java.util.Date
 * is formatted, and other values are stored unchanged.
 */
package obfuscated

import android.os.Build
import org.json.JSONArray
import org.json.JSONObject
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.TimeZone

class JsonUtils {
    companion object JsonConverter {

        /**
         * Map<String, Any?> 형태의 Map 을 org.json.JSONObject 로 변환한다.
         * 하위 Map, 컬렉션, 배열도 변환하고 날짜/시간 값은 문자열로 바꾼다.
         */
        fun toJsonObject(payload: Map<*, *>): JSONObject {
            val json = JSONObject()
            payload.forEach {
                // A key that is not a String, including a null key, throws ClassCastException.
                val key = it.key as String
                var value: Any? = it.value
                when {
                    // The java.time types only exist from Android O (API 26), so only this branch
                    // checks for them.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                        when (value) {
                            is Map<*, *> -> {
                                value = toJsonObject(value)
                            }
                            is Collection<*> -> {
                                // Elements are not passed through toJsonObject, so dates inside a
                                // list or array are not formatted by this code.
                                value = JSONArray(value)
                            }
                            is Array<*> -> {
                                value = JSONArray(value)
                            }
                            is Date -> {
                                val sdf = DateFormats.formatIso8601
                                // The formatter is set to UTC before use, so the output does not
                                // depend on the device's time zone.
                                sdf.timeZone = TimeZone.getTimeZone("UTC")
                                value = sdf.format(value)
                            }
                            is java.time.ZonedDateTime -> {
                                value =
                                    value.format(DateTimeFormatter.ISO_INSTANT)
                            }
                            is java.time.LocalDateTime -> {
                                // The wall-clock time is read as UTC, so 10:30 becomes an instant
                                // ending in T10:30:00Z.
                                value =
                                    value.atOffset(ZoneOffset.UTC)
                                        .format(DateTimeFormatter.ISO_INSTANT)
                            }
                            is java.time.LocalDate -> {
                                // The date becomes midnight UTC, giving a string ending in
                                // T00:00:00Z.
                                value =
                                    value.atStartOfDay(ZoneOffset.UTC)
                                        .format(DateTimeFormatter.ISO_INSTANT)
                            }
                            is java.time.LocalTime -> {
                                // A time with no date has no instant, so it stays as ISO local
                                // time, for example 10:30.
                                value = value.toString()
                            }
                            is java.time.Instant -> {
                                value = value.toString()
                            }
                        }
                    }
                    else -> {
                        // Below API 26 only maps, collections, arrays and java.util.Date are
                        // converted.
                        when (value) {
                            is Map<*, *> -> {
                                value = toJsonObject(value)
                            }
                            is Collection<*> -> {
                                value = JSONArray(value)
                            }
                            is Array<*> -> {
                                value = JSONArray(value)
                            }
                            is Date -> {
                                val sdf = DateFormats.formatIso8601
                                sdf.timeZone = TimeZone.getTimeZone("UTC")
                                value = sdf.format(value)
                            }
                        }
                    }
                }
                // Strings, numbers and other unconverted values are stored as they are, and a null
                // value leaves the key absent from the result.
                json.put(key, value)
            }
            return json
        }

    }
}
