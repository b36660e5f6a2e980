/*
 * Implements PublicAPI by forwarding every call unchanged to an injected PublicAPI instance, so
 * callers can depend on one application-scoped singleton. No method adds state, retries or error
 * mapping. Arguments pass through in the same order, and the delegate's Observable, Response or
 * body comes back as it is. Suspend methods suspend for exactly as long as the delegate does.
 */
package de.talvovio.meincongstar.shared.network

import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.features.activatesim.mars.ValidateSimRequest
import de.talvovio.meincongstar.features.activatesim.mars.ValidateSimResponse
import de.talvovio.meincongstar.features.addresscheck.mars.AddressCheckRequest
import de.talvovio.meincongstar.features.addresscheck.mars.AddressCheckResponse
import de.talvovio.meincongstar.features.login.mars.LoginResponse
import de.talvovio.meincongstar.features.resetpassword.mars.ConfirmationCodeRequest
import de.talvovio.meincongstar.features.resetpassword.mars.SetPasswordRequest
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.adapter.rxjava.Result
import rx.Observable

/**
 * Delegates all calls to the given unauthorized API.
 */
@Singleton
@ApplicationScope
class PublicServices @Inject constructor(private val delegate: PublicAPI) : PublicAPI {

    /**
     * Arguments keep the interface's order. All four are String?, so swapping userName and
     * password here would still compile but send each value in the other's form field.
     */
    override fun login(grantType: String?, userName: String?, password: String?, scope: String?): Observable<Result<LoginResponse>> {
        return delegate.login(grantType, userName, password, scope)

    }

    override fun refreshToken(grantType: String?, refreshToken: String?, scope: String?): Observable<Result<LoginResponse>> {
        return delegate.refreshToken(grantType, refreshToken, scope)
    }

    override fun logout(accessToken: String?, refreshToken: String?): Observable<Result<Void>> {
        return delegate.logout(accessToken, refreshToken)
    }

    override fun checkAddress(request: AddressCheckRequest): Observable<Result<AddressCheckResponse>> {
        return delegate.checkAddress(request)
    }

    /**
     * Suspends until the delegate's request finishes; any exception thrown there reaches the
     * caller unchanged.
     */
    override suspend fun validateSim(validateSimRequest: ValidateSimRequest): ValidateSimResponse {
        return delegate.validateSim(validateSimRequest)
    }

    /**
     * Return types are inferred from the delegate, so they stay the Response types the interface
     * declares.
     */
    override suspend fun requestConfirmationCode(request: ConfirmationCodeRequest) =
            delegate.requestConfirmationCode(request)

    override suspend fun validateConfirmationCode(token: String, type: String, msisdn: String) =
            delegate.validateConfirmationCode(token, type, msisdn)

    override suspend fun setPassword(request: SetPasswordRequest) =
            delegate.setPassword(request)

    override fun revalidate(accessToken: String?, password: String?): Observable<Result<Void>> {
        return delegate.revalidate(accessToken, password)
    }

    override suspend fun checkAddressSuspending(request: AddressCheckRequest): Response<AddressCheckResponse> {
        return delegate.checkAddressSuspending(request)
    }

    override fun getFile(url: String, acceptHeader: String): Observable<Result<ResponseBody>> {
        return delegate.getFile(url, acceptHeader)
    }

    /**
     * The body comes back unread; the caller owns it and must close it after streaming.
     */
    override suspend fun download(url: String, acceptHeader: String): ResponseBody = delegate.download(url, acceptHeader)

    /** The API itself, as callers name it (publicServices.api.download(...)). */
    val api: PublicAPI get() = this

    override fun getPreContractualInformation(productId: String,
                                              optionIds: List<String>?,
                                              discountIds: List<String>?,
                                              couponCode: String?,
                                              context: String?,
                                              contractId: String?,
                                              msisdn: String?,
                                              puk: String?): Observable<Result<ResponseBody>> {
        // All eight values are passed by position. Several share the type String?, so a change in
        // order would not fail to compile but would fill the wrong query parameters.
        return delegate.getPreContractualInformation(productId, optionIds, discountIds, couponCode, context, contractId, msisdn, puk);
    }

}
