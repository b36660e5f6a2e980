/*
 * Loads a customer's eSIM data for one contract, maps the response to an ESim, and keeps an
 * activation link built from it in esimLink. Device support is checked in two ways: an activity
 * must answer the EUICC activation intent, and the EuiccManager must report that it is enabled.
 * The enabled flag is read once, at construction. The combined check is sent with the request and
 * is also part of the cache key that clearCache evicts. Because the class is an application-wide
 * singleton, esimLink is shared by all callers and holds the result of the latest loadEsim.
 */
package de.talvovio.meincongstar.features.esim

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.euicc.EuiccManager
import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.core.network.mars.esim.ESimDto
import de.talvovio.meincongstar.features.esim.mars.ESimStatus
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.models.wipe.WipeDataModel
import de.talvovio.meincongstar.shared.network.ProtectedServices
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException
import retrofit2.adapter.rxjava.Result
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ApplicationScope
@Singleton
open class ESimModel @Inject constructor(
    private val application: Application,
    private val protectedServices: ProtectedServices,
    private val authModel: AuthModel,
    private val wipeDataModel: WipeDataModel
) {
    var esimLink: String? = null
    val esimIntent = Intent("android.telephony.euicc.action.START_EUICC_ACTIVATION")

    /**
     * Below API 28 (P) there is no EuiccManager, so eSIM counts as disabled there.
     */
    private val esimEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        (application.getSystemService(Context.EUICC_SERVICE) as EuiccManager).isEnabled
    } else {
        false
    }

    private fun handleResponse(responses: Observable<Result<ESimDto>>): Observable<ESim> {
        // Throwing inside map turns each failed Result into an onError for subscribers.
        return responses.map {
            when {
                // response() is null when the request failed without an HTTP response
                it.response()?.isSuccessful == true -> toSummary(it.response()!!.body())
                // isError covers a request that got no HTTP response at all, such as a network
                // IOException.
                it.isError -> throw it.error()!!
                else -> {
                    // Reached for a non-2xx HTTP response, and the HttpException carries its
                    // status code.
                    throw HttpException(it.response())
                }
            }
        }
    }

    private fun toSummary(dto: ESimDto?): ESim {
        if (dto == null) {
            // A successful response with an empty body fails the load instead of producing an
            // ESim.
            throw IllegalArgumentException(ESimDto::class.java.simpleName + " must not be null")
        }

        // valueOf is case-sensitive, so any status string that is not exactly a constant name,
        // such as a lowercase variant, becomes UNKNOWN instead of failing the load.
        val status = try {
            ESimStatus.valueOf(dto.status)
        } catch (e: IllegalArgumentException) {
            ESimStatus.UNKNOWN
        }

        val statusDescription = dto.statusDescription
        val esimSupported = dto.eSIMSupported
        val activationCode = dto.activationCode
        val smdpAddress = dto.smdpAddress
        val cscUrl = dto.cscUrl
        val title = dto.title
        val subTitle = dto.subTitle
        val description = dto.description

        return ESim(
            status,
            statusDescription,
            esimSupported,
            activationCode,
            smdpAddress,
            cscUrl,
            title,
            subTitle,
            description
        )
    }

    fun clearCache(contractId: String) {
        val userId = authModel.getCustomerId()
        // The key contains the current canUseEsim result, so it matches what loadEsim sent only if
        // device support has not changed since then.
        wipeDataModel.evictFromCache("customers/$userId/contracts/$contractId/esim?eSIMSupported=${canUseEsim()}")
    }

    open fun canUseEsim(): Boolean = isActivationAppInstalled() && isEsimEnabled()

    /**
     * Flags 0 apply no extra filtering, so any resolving activity counts as installed.
     */
    open fun isActivationAppInstalled(): Boolean =
        application.packageManager.queryIntentActivities(esimIntent, 0).isNotEmpty()

    fun loadEsim(contractId: String): Observable<ESim> {
        // The request runs on the io scheduler and its results arrive on the main thread, so
        // doOnNext and doOnError write esimLink on the main thread.
        val responses =
            protectedServices.getEsim(authModel.getCustomerId(), contractId, canUseEsim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        return handleResponse(responses)
            .doOnNext {
                // With smdpAddress "host" and activationCode "CODE", the link becomes
                // "1$host$CODE", in the LPA activation code form; an unsupported eSIM yields null.
                esimLink =
                    if (it.supported) {
                        "1$" + it.smdpAddress + "$" + it.activationCode
                    } else null
            }.doOnError {
                // An error clears any link left from an earlier successful load.
                esimLink = null
            }
    }

    /**
     * This returns the value cached at construction and never asks the EuiccManager again.
     */
    open fun isEsimEnabled(): Boolean {
        return esimEnabled
    }
}
