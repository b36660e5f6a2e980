package de.talvovio.meincongstar.core.models.esim

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.euicc.EuiccManager
import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.models.wipe.WipeDataModel
import de.talvovio.meincongstar.core.network.mars.esim.ESimStatus
import obfuscated.ESimInfo
import de.talvovio.meincongstar.shared.network.ProtectedServices
import rx.android.schedulers.AndroidSchedulers
import de.talvovio.meincongstar.core.util.awaitFirst
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException
import rx.Observable
import rx.schedulers.Schedulers
import kotlinx.coroutines.runBlocking

/**
 * Loads eSIM data for a contract and keeps esimActivationCode in step with the last result.
 * One instance for the app, so ESimService's bound clients read the code the screens loaded
 * (@ApplicationScope: the screens' scopes share it).
 */
@ApplicationScope
@Singleton
class ESimModel @Inject constructor(
    val application: Application,
    val protectedServices: ProtectedServices,
    val authModel: AuthModel,
    val wipeDataModel: WipeDataModel
) {
    /**
     * Requires API 28 or higher, which is why the SDK check comes first: on older releases the
     * EuiccManager lookup never runs.
     */
    val esimSupported: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
            (application.getSystemService(Context.EUICC_SERVICE) as EuiccManager).isEnabled

    val activationIntent = Intent("android.telephony.euicc.action.START_EUICC_ACTIVATION")

    fun getESimForContract(contractId: String): Observable<ESimInfo> {
        val customerId = authModel.getCustomerId()

        // isActivationAvailable() is evaluated once here, when the call is built, not again on
        // each subscription.
        val activationAvailable = isActivationAvailable()
        return Observable.fromCallable {
            runBlocking { protectedServices.api.getEsim(customerId, contractId, activationAvailable, null) }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { dto ->
                // A status string the enum does not know maps to UNKNOWN instead of failing the
                // stream; a failed call has already thrown its HttpException.
                val status = try {
                    ESimStatus.valueOf(dto.status)
                } catch (e: IllegalArgumentException) {
                    ESimStatus.UNKNOWN
                }
                ESimInfo(
                    status,
                    dto.statusDescription,
                    dto.eSIMSupported,
                    dto.activationCode,
                    dto.smdpAddress,
                    dto.cscUrl,
                    dto.title,
                    dto.subTitle,
                    dto.description,
                    dto.links
                )
            }
            .doOnNext { esim: ESimInfo ->
                esimActivationCode =
                    if (esim.eSimSupported) "1\$${esim.smdpAddress}\$${esim.activationCode}" else null
            }
            .doOnError { esimActivationCode = null }
    }

    /**
     * The contract's eSIM state, loaded once.
     */
    suspend fun fetchStatus(contractId: String): ESimInfo = getESimForContract(contractId).awaitFirst()

    /**
     * Built as "1$<smdpAddress>$<activationCode>", for example "1$host$CODE"; null when eSIM is
     * unsupported or the request failed.
     */
    var esimActivationCode: String? = null

    fun isActivationAvailable(): Boolean {

        val availableActivities =
            application.packageManager.queryIntentActivities(activationIntent, 0)


        // Tests if the intent to install an eSIM is available on the phone and if the OS is compatible with eSIM.
        // The user might use an emulator or a phone which has the option disabled.
        val activationAvailable = availableActivities.isNotEmpty() && esimSupported


        return activationAvailable
    }
}
