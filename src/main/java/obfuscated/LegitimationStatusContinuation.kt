/*
 * Fetches a customer's legitimation status from the API and maps the DTO into a
 * LegitimationStatusModel that holds a status type and optional pending details.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.contracts.LegitimationStatusDto
import java.util.Locale

suspend fun LegitimationStatusRepository.getLegitimationStatus(customerId: String): LegitimationStatusModel {
    val dto = protectedServices.api.fetchLegitimationStatus(customerId) as LegitimationStatusDto
    val status = dto.status
    // Entry names are matched case-insensitively using Locale.ROOT, so any casing of a name
    // matches, and unrecognised strings become UNKNOWN.
    val type = LegitimationStatusModel.LegitimationStatusType.entries.firstOrNull {
        it.name.lowercase(Locale.ROOT) == status.lowercase(Locale.ROOT)
    } ?: LegitimationStatusModel.LegitimationStatusType.UNKNOWN
    val pendingLegitimation = dto.pendingLegitimation
    var pendingInfo: LegitimationStatusModel.PendingInfo? = null
    // Pending info stays null unless the DTO carries pending legitimation data.
    if (pendingLegitimation != null) {
        val identificationUrl = pendingLegitimation.identificationUrl
        val identificationCode = pendingLegitimation.identificationCode
        pendingInfo = LegitimationStatusModel.PendingInfo(identificationUrl, identificationCode)
    }
    return LegitimationStatusModel(type, pendingInfo)
}
