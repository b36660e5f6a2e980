/*
 * Decides whether a creation time, in epoch milliseconds, has expired, using the injected clock; a
 * missing time counts as expired.
 */
package obfuscated

import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.inject.Inject

@DataClassAnnotation
class ExpiryChecker @Inject constructor(
  @NonNullAnnotation private val clock: SystemClockWrapper)
{
  fun isExpired(createdEpochMillis: Long?): Boolean =
      if (createdEpochMillis == null) {
        true
      } else {
        // The check is strictly before, so a timestamp exactly one hour old is not yet expired.
        Instant.ofEpochMilli(createdEpochMillis).isBefore(clock.instant().minus(1L, ChronoUnit.HOURS))
      }
}
