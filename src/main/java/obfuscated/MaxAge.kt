package obfuscated

import java.time.LocalDateTime
import java.time.ZoneId

/** The Cache-Control header value for a maximum age in seconds. */
fun formatMaxAge(maxAge: Int): String = "max-age=$maxAge"

/** Epoch milliseconds of a local date-time in the system's time zone. */
fun LocalDateTime.toEpochMillis(): Long = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
