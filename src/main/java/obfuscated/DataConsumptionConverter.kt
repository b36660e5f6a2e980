package obfuscated

import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption

/** The one-line summary of a consumption (its short title) shown on the detail cards. */
object DataConsumptionConverter {
    fun toSummary(consumption: DataConsumption): String? = consumption.shortText
}
