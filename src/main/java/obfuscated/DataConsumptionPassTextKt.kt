/*
 * Turns a DataConsumptionPass into display text and a progress fraction by switching on its type.
 * Volume-based types derive their text from getRemainingVolume, which measures initial minus used
 * bytes. Both unlimited types get an empty string, a full bar or the unlimited title instead.
 * getUsedPercent feeds the fraction and measures against the last step's bytes when steps exist.
 */
package obfuscated

import android.content.res.Resources
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumptionPass
import de.talvovio.meincongstar.core.domain.DataPassType as DataConsumptionPassType

fun getTitle(pass: DataConsumptionPass, res: Resources): String {
    return when (pass.type) {
        // Only DATA has its own title; every other type, unlimited ones included, shares the
        // active-pass title.
        DataConsumptionPassType.DATA -> res.getString(R.string.data_consumption_title_data)
        else -> res.getString(R.string.data_consumption_title_active_pass)
    }
}

fun getVolumeDescription(pass: DataConsumptionPass, res: Resources): String {
    return when (pass.type) {
        DataConsumptionPassType.INCLUSIVE, DataConsumptionPassType.OTHER,
        DataConsumptionPassType.DATA,
        DataConsumptionPassType.INTERNET -> res.getString(R.string.data_consumption_initial_volume_description, formatByteSize(ByteSizeFormatter(pass.initialVolumeBytes, false)))
        // Unlimited passes have no meaningful initial volume, so the description is empty.
        DataConsumptionPassType.UNLIMITED,
        DataConsumptionPassType.DAYPASS_UNLIMITED -> ""
        DataConsumptionPassType.DAYPASS_LIMITED -> res.getString(R.string.data_consumption_initial_volume_description, formatByteSize(ByteSizeFormatter(pass.initialVolumeBytes, false)))
    }
}

fun getPassTitle(pass: DataConsumptionPass, res: Resources): String {
    return when (pass.type) {
        DataConsumptionPassType.INCLUSIVE, DataConsumptionPassType.OTHER,
        DataConsumptionPassType.DATA,
        DataConsumptionPassType.INTERNET -> getRemainingVolume(pass).formatValue()
        DataConsumptionPassType.UNLIMITED,
        DataConsumptionPassType.DAYPASS_UNLIMITED -> res.getString(R.string.data_consumption_unlimited_daypass_title)
        DataConsumptionPassType.DAYPASS_LIMITED -> getRemainingVolume(pass).formatValue()
    }
}

fun getProgressFraction(pass: DataConsumptionPass): Float {
    return when (pass.type) {
        DataConsumptionPassType.INCLUSIVE, DataConsumptionPassType.OTHER,
        DataConsumptionPassType.DATA,
        DataConsumptionPassType.INTERNET -> Math.min(1f, Math.max(0f, (100f - getUsedPercent(pass)) / 100f))
        DataConsumptionPassType.UNLIMITED,
        DataConsumptionPassType.DAYPASS_UNLIMITED -> 1f
        DataConsumptionPassType.DAYPASS_LIMITED -> Math.min(1f, Math.max(0f, (100f - getUsedPercent(pass)) / 100f))
    }
}

fun getLimitText(pass: DataConsumptionPass): String {
    return when (pass.type) {
        DataConsumptionPassType.INCLUSIVE, DataConsumptionPassType.OTHER,
        DataConsumptionPassType.DATA,
        DataConsumptionPassType.INTERNET -> getRemainingVolume(pass).unitLabel()
        DataConsumptionPassType.UNLIMITED,
        DataConsumptionPassType.DAYPASS_UNLIMITED -> ""
        DataConsumptionPassType.DAYPASS_LIMITED -> getRemainingVolume(pass).unitLabel()
    }
}

fun getRemainingVolume(pass: DataConsumptionPass): ByteSizeFormatter {
    val totalMb = ByteSizeFormatter(pass.initialVolumeBytes, false)
    // Remaining bytes become negative when used exceeds initial. The initial volume's unitBytes is
    // passed as maxSize.
    return ByteSizeFormatter(pass.initialVolumeBytes - pass.usedBytes, true, maxSize = totalMb.unitBytes)
}

fun getUsedPercent(pass: DataConsumptionPass): Float {
    val steps = pass.steps
    // The maximum is the last step's bytes when steps is non-null and non-empty, otherwise the
    // initial volume. For example, 500 bytes used against a last step of 2000 gives 25 percent.
    val maxBytes = if (steps != null && steps.isNotEmpty()) steps[steps.size - 1].bytes else pass.initialVolumeBytes
    // A zero maximum yields null and then 0, instead of an infinite or NaN percent.
    val percent = if (maxBytes == 0L) null else pass.usedBytes.toFloat() / maxBytes * 100f
    return percent ?: 0f
}

/**
 * Joins the formatted value and its unit label with one space.
 */
fun formatByteSize(size: ByteSizeFormatter): String = "${size.formatValue()} ${size.unitLabel()}"
