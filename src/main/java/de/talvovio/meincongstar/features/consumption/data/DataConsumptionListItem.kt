/*
 * Turns one DataConsumptionPass into display values for a single list row. It copies the name,
 * percentage, step amounts and expiry, and picks the row colour from whether the pass is active.
 * In init it builds an HTML-styled used-of-total description and a remaining-time text from the
 * pass's day, hour and minute counts.
 */
package de.talvovio.meincongstar.features.consumption.data

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.util.StyledText

class DataConsumptionListItem(
    context: Context,
    pass: DataConsumptionPass,
    isActive: Boolean,
    shouldShowDetails: Boolean
) {

    val isActive = isActive

    val name = pass.name

    val usedPercentage = pass.usedPercentage

    val stepAmounts = pass.formattedStepAmounts

    val initialVolumeAmount = pass.formattedInitialVolumeAmount

    val expiryDate = pass.formattedExpiryDate


    val description: CharSequence?

    val details: String?

    @ColorInt
    val color: Int = ResourcesCompat.getColor(
        context.resources,
        if (isActive) R.color.milestoneEnd else R.color.gray,
        null
    )


    init {
        // Whitespace inside the initial volume, such as the space in "5 GB", becomes a no-break
        // space so the amount and its unit cannot wrap onto separate lines.
        description = StyledText.formatHtml(
            context,
            R.string.Consumption_Description,
            pass.formattedUsedVolume,
            pass.formattedInitialVolume.replace("\\s".toRegex(), "\u00A0")
        )

        // Each slot is null when its unit does not apply. Days and hours appear only when
        // positive. The minutes text appears only when days and hours are both zero but minutes
        // remain. For example, 0 d 0 h 12 min yields just the minutes string, while 2 d 3 h yields
        // the days and hours texts joined by a space.
        val formatterParts = arrayOf(
            if (pass.remainingDays > 0) {
                context
                    .resources
                    .getQuantityString(
                        R.plurals.DURATION_DAYS,
                        pass.remainingDays.toInt(),
                        pass.remainingDays as Any
                    )
            } else null,
            if (pass.remainingHours > 0) {
                context
                    .resources
                    .getQuantityString(
                        R.plurals.DURATION_HOURS,
                        pass.remainingHours.toInt(),
                        pass.remainingHours as Any
                    )
            } else null,
            if (pass.remainingDays == 0L &&
                pass.remainingHours == 0L &&
                pass.remainingMinutes != 0L
            ) {
                context.resources.getString(R.string.DURATION_MINUTES)
            } else null
        )

        // When no time is left, the empty join becomes null rather than an empty string.
        details = formatterParts
            .filterNotNull()
            .joinToString(separator = " ")
            .takeIf(String::isNotEmpty)
    }
}
