package obfuscated

import de.talvovio.meincongstar.core.network.mars.consumption.Pass
import de.talvovio.meincongstar.shared.network.buildHeader
import de.talvovio.meincongstar.shared.util.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import okhttp3.Headers

/**
 * The User-Agent of a data consumption request (MarsApi.getDataConsumption): the app's own, with
 * the widget named when the home-screen widget asks.
 */
object CacheControlHeaders {
    fun create(isTriggeredFromWidget: Boolean): String =
        if (isTriggeredFromWidget) "selfcare.android.widget" else "selfcare.android"
}

/** A Cache-Control value with the given ages (seconds). */
fun cacheAgeHeader(maxAge: Int? = null, maxStale: Int? = null): String =
    buildHeader(maxAge = maxAge, maxStale = maxStale)

/** The server's time of a response, from its Date header; null when missing. */
fun parseServerTime(headers: Headers): ZonedDateTime? = parseDate(headers["Date"])

/** When the pass expires, in the clock's zone. */
fun Pass.toExpirationDateIn(clock: Clock): ZonedDateTime =
    Instant.ofEpochMilli(expiryTimestamp).atZone(ZoneId.of(clock.zone.id))

/** Seconds from the clock's now until [time]; 0 once it has passed. */
fun secondsUntil(time: ZonedDateTime, clock: Clock): Long =
    maxOf(0L, time.toEpochSecond() - clock.millis() / 1000)

/** The date as the app shows dates (dd.MM.yyyy). */
fun LocalDate.formatMySpringNotation(): String = format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
