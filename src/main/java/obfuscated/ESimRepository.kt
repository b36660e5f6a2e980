/*
 * Holds the latest eSIM info per contract id and reports whether this device can activate an eSIM.
 * fetchEsimStatus reads the access token, calls getESIMForContract on the IO dispatcher, maps the
 * DTO to ESimInfo and stores it in esimState under the contract id. requestEsimForContract drops
 * that contract's entry and passes a customers/contracts path carrying the token and activation
 * flag to wipeDataModel.wipe.
 */
package obfuscated

import android.app.Application
import android.content.Intent
import android.os.Build
import android.telephony.euicc.EuiccManager

import de.talvovio.meincongstar.core.network.mars.esim.ESimDto
import de.talvovio.meincongstar.core.network.mars.esim.ESimStatus

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

@EntryMarker
@BindingMarker
@ScopeMarker
open class ESimRepository @Inject constructor(
    val application: Application,
    val protectedServices: MarsClient,
    val authRepository: AuthRepository,
    val wipeDataModel: WipeDataModel
) {

    lateinit var cachedContractId: String

    /**
     * Each change publishes a new map because StateFlow skips a value equal to the current one, so
     * mutating the held map in place would notify no collector.
     */
    val esimState = MutableStateFlow<Map<String, ESimInfo>>(LinkedHashMap())
    val esimStateFlow: StateFlow<Map<String, ESimInfo>> = esimState.asStateFlow()

    private val activationIntent = Intent("android.telephony.euicc.action.START_EUICC_ACTIVATION")

    /**
     * Computed once at construction; below API 28 it is false, and a missing or disabled
     * EuiccManager also gives false.
     */
    val esimSupported: Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            (application.getSystemService("euicc") as? EuiccManager)?.isEnabled == true
        } else {
            false
        }

    fun requestEsimForContract(contractId: String) {
        // Copies and replaces the map, so removing contract A from {A, B} publishes {B}; an absent
        // id leaves an equal map.
        val esimMap = esimStateFlow.value.toMutableMap()
        esimMap.remove(contractId)
        esimState.value = esimMap
        val token = authRepository.authServiceManager.accessToken()
        val activationAvailable = isEsimActivationAvailable()
        wipeDataModel.wipe("customers/$token/contracts/$contractId/esim?eSIMSupported=$activationAvailable")
    }

    /**
     * Check if the eSIM activation is available on this device and OS version.
     * @return true if eSIM activation is available, false otherwise.
     */
    fun isEsimActivationAvailable(): Boolean =
        application.packageManager.queryIntentActivities(activationIntent, 0).isNotEmpty()
                && esimSupported

    suspend fun fetchEsimStatus(contractId: String, errorCode: Int?): ESimInfo {
        val accessToken = authRepository.authServiceManager.accessToken()
        return withContext(Dispatchers.IO) {
            val esimInfo = toDomain(
                protectedServices.getESIMForContract(accessToken, contractId, errorCode)
            )
            esimState.update { current ->
                val esimMap = current.toMutableMap()
                esimMap[contractId] = esimInfo
                esimMap
            }
            esimInfo
        }
    }

    private fun toDomain(dto: ESimDto?): ESimInfo {
        requireNotNull(dto) { "ESimDto must not be null" }
        // Any status name that valueOf rejects maps to UNKNOWN instead of throwing.
        val status = try {
            ESimStatus.valueOf(dto.status)
        } catch (e: IllegalArgumentException) {
            ESimStatus.UNKNOWN
        }
        return ESimInfo(
            status,
            dto.statusDescription,
            dto.eSIMSupported,
            dto.activationCode,
            dto.smdpAddress,
            dto.cscUrl,
            dto.title,
            dto.subTitle,
            dto.description,
            dto.links?.let { ESimActivationLinks(it.eSimProfile) }
        )
    }
}
