package obfuscated

import de.talvovio.meincongstar.core.models.consumption.data.DataConsumptionPass

/** Figures of a data pass. */
object DataPassUtils {
    /** The share of the pass's initial volume used, in percent (0 for a pass without volume). */
    fun usedPercent(pass: DataConsumptionPass): Double =
        if (pass.initialVolumeBytes > 0) pass.usedBytes * 100.0 / pass.initialVolumeBytes else 0.0
}
