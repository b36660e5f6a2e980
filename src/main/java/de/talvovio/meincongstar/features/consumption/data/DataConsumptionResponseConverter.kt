/*
 * Converts the raw response and its passes into DataConsumption and DataConsumptionPass. It
 * computes usage percentages, unit-scaled volumes through FormattedDataVolume, and remaining time
 * against an injected Clock. Each remaining-time helper reads the clock on its own.
 */
package de.talvovio.meincongstar.features.consumption.data

import de.talvovio.meincongstar.features.consumption.data.mars.MarsDataConsumptionResponse
import de.talvovio.meincongstar.features.consumption.data.mars.Pass
import de.talvovio.meincongstar.shared.util.Clock
import de.talvovio.meincongstar.shared.util.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * The percentage is measured against the last step's bytes when steps exist, otherwise against the
 * initial volume. For example, 512 MiB used of a 2 GiB last step gives 25. A zero denominator
 * returns null, which toDataConsumptionPass maps to 0.
 */
fun Pass.usedPercentage(): Float? {
    var relevantVolumeBytes = initialVolumeBytes
    steps
        ?.takeIf { it.isNotEmpty() }
        ?.let {
            relevantVolumeBytes = it[it.size - 1].bytes
        }
    return if (relevantVolumeBytes == 0L) null
        else usedBytes / relevantVolumeBytes.toFloat() * 100f
}

fun Pass.formattedInitialVolume() =
    FormattedDataVolume(initialVolumeBytes, false).format()

fun Pass.formattedInitialVolumeAmount() =
    FormattedDataVolume(initialVolumeBytes, false).wholeAmount

/**
 * Every step is scaled with the unit chosen for the initial volume, so steps and the initial
 * volume share one unit.
 */
fun Pass.formattedStepAmounts() =
    steps?.map { FormattedDataVolume(it.bytes, initialVolumeBytes, false).wholeAmount }

/**
 * Used volume keeps fractions but is capped at the initial volume's unit. For example, 1.5 GiB
 * used of 10 GiB prints "1.5 GB".
 */
fun Pass.formattedUsedVolume() =
    FormattedDataVolume(usedBytes, true, FormattedDataVolume(initialVolumeBytes, false).divisor).format()

fun Pass.expiry(clock: Clock) =
    ZonedDateTime.ofInstant(Instant.I(expiryTimestamp), ZoneId.systemDefault())
        .withZoneSameInstant(clock.zone)

/**
 * The result is clamped at zero, so an expired pass shows no remaining time.
 */
fun Pass.remainingSeconds(clock: Clock): Long =
    Math.max(
        0L,
        ChronoUnit.SECONDS.between(ZonedDateTime.now(clock), this.expiry(clock))
    )

/**
 * Example: 93,900 s gives 1 day. The remainder of 7,500 s gives 2 hours, and 93,900 % 3600 = 300
 * gives 5 minutes.
 */
fun Pass.remainingDays(clock: Clock): Long =
    this.remainingSeconds(clock) / 86400

fun Pass.remainingHours(clock: Clock): Long =
    (this.remainingSeconds(clock) % 86400) / 3600

fun Pass.remainingMinutes(clock: Clock): Long =
    (this.remainingSeconds(clock) % 3600) / 60

fun Pass.toDataConsumptionPass(clock: Clock) =
    DataConsumptionPass(
        passName,
        usedPercentage() ?: 0f,
        initialVolumeBytes,
        formattedInitialVolume(),
        formattedInitialVolumeAmount(),
        formattedUsedVolume(),
        expectedConsumption,
        downloadBandwidth?.takeIf { it.isNotBlank() },
        speedStepDown,
        speedon,
        formattedStepAmounts(),
        remainingDays(clock),
        remainingHours(clock),
        remainingMinutes(clock),
        messagingOption,
        DateTimeUtils.formatDate(expiry(clock).J())
    )

fun MarsDataConsumptionResponse.toDataConsumption(
    contractId: String?,
    clock: Clock,
    lastUpdated: ZonedDateTime?
) = DataConsumption(
    contractId,
    title,
    subTitle,
    lastUpdated,
    customer?.msisdn,
    passes?.map {
        it.toDataConsumptionPass(clock)
    }
)
