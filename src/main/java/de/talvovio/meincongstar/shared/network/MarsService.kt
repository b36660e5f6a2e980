/*
 * Exposes the backend's v12 HTTP operations as one injectable MarsAPI by wrapping another MarsAPI
 * and forwarding each call to it. Every override passes its arguments, unchanged and in the same
 * order, to the delegate method of the same name and returns the delegate's result directly. The
 * class adds no validation, retries, caching or state of its own. The Retrofit annotations on the
 * overrides record the HTTP method, route, path variables, headers and body that each operation
 * maps to. Because the class is a singleton in application scope, all callers share the one
 * delegate supplied by injection.
 */
package de.talvovio.meincongstar.shared.network

import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.features.activatesim.mars.AddContractRequest
import de.talvovio.meincongstar.features.activatesim.mars.CreateCustomerRequest
import de.talvovio.meincongstar.features.activatesim.mars.ValidateCredentialsRequest
import de.talvovio.meincongstar.features.activatesim.mars.ValidateSimRequest
import de.talvovio.meincongstar.features.addresscheck.mars.AddressCheckRequest
import de.talvovio.meincongstar.features.bankaccount.mars.BankAccountValidationRequest
import de.talvovio.meincongstar.features.bookdatapasses.mars.BookDataPassRequest
import de.talvovio.meincongstar.features.changebankaccount.mars.ChangeBankAccountRequest
import de.talvovio.meincongstar.features.changecontactdata.mars.ChangeContactDataRequest
import de.talvovio.meincongstar.features.changepassword.mars.ChangePasswordRequest
import de.talvovio.meincongstar.features.changetariff.mars.ChangeTariffRequest
import de.talvovio.meincongstar.features.connectiondata.mars.ConnectionDataConfigRequest
import de.talvovio.meincongstar.features.invoices.mars.InvoicePdfRequest
import de.talvovio.meincongstar.features.invoices.mars.InvoiceRequest
import de.talvovio.meincongstar.features.legipin.mars.LegiPinRequest
import de.talvovio.meincongstar.features.main.mars.LoadRequest
import de.talvovio.meincongstar.features.options.mars.OptionOrder
import de.talvovio.meincongstar.features.resetpassword.mars.ConfirmationCodeRequest
import de.talvovio.meincongstar.features.resetpassword.mars.ConfirmationCodeVerificationRequest
import de.talvovio.meincongstar.features.resetpassword.mars.SetPasswordRequest
import de.talvovio.meincongstar.features.topup.mars.InitialTopUpIbanBicRequest
import de.talvovio.meincongstar.features.topup.mars.InitialTopUpRequest
import de.talvovio.meincongstar.features.topup.mars.TopUpCashCodeRequest
import de.talvovio.meincongstar.features.topup.mars.TopUpRequest
import de.talvovio.meincongstar.shared.util.mars.GenerateWebTokenRequest

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The injected delegate is the only field, so any change in the behaviour of a call has to go into
 * the delegate or into the matching override here.
 */
@ApplicationScope
@Singleton
class MarsService @Inject constructor(private val delegate: MarsAPI) : MarsAPI {
    @POST("v12/customers/{customerId}/contracts/{id}/activate")
    override fun activateContract(
        @Path("customerId") customerId: String?,
        @Path("id") contractId: String
    ) = delegate.activateContract(customerId, contractId)

    /**
     * Contract details go in the request body, while the correlation id is sent as a header next
     * to the customer-scoped path.
     */
    @POST("v12/customers/{customerId}/contracts")
    override fun addContract(
        @Header("X-App-Correlation-Id") correlationId: String,
        @Path("customerId") customerId: String?,
        @Body request: AddContractRequest
    ) = delegate.addContract(correlationId, customerId, request)

    @POST("v12/customers/{customerId}/contracts/{contractId}/data-passes")
    override fun bookDataPass(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Body body: BookDataPassRequest
    ) = delegate.bookDataPass(customerId, contractId, body)

    /**
     * This shares the v12/load route with loadCustomer further down. This form POSTs a LoadRequest
     * body, while loadCustomer issues a GET that carries only a cache header.
     */
    @POST("v12/load")
    override fun changeAndGetCustomer(@Body request: LoadRequest) = delegate.changeAndGetCustomer(request)

    @POST("v12/changepassword")
    override fun changePassword(
        @Header("X-App-Correlation-Id") correlationId: String,
        @Body request: ChangePasswordRequest
    ) = delegate.changePassword(correlationId, request)

    @POST("v12/addresscheck")
    override fun checkAddress(@Body request: AddressCheckRequest) = delegate.checkAddress(request)

    /**
     * Cache-Control lets each caller decide per call whether a cached response is acceptable.
     * Retrofit leaves a header off when its value is null, so passing null sends no Cache-Control
     * at all.
     */
    @GET("v12/customers/{customerId}/contracts")
    override fun contracts(
        @Path("customerId") customerId: String,
        @Header("Cache-Control") cacheControl: String?
    ) = delegate.contracts(customerId, cacheControl)

    /**
     * The route has no customer segment, so this can be called without a customer id. The
     * correlation header is still required.
     */
    @POST("v12/customers")
    override fun createCustomerNotLoggedIn(
        @Header("X-App-Correlation-Id") correlationId: String,
        @Body createCustomerRequest: CreateCustomerRequest
    ) = delegate.createCustomerNotLoggedIn(correlationId, createCustomerRequest)

    @POST("v12/customers/{customerId}/webtokens/generate")
    override fun generateWebToken(
        @Path("customerId") customerId: String?,
        @Body request: GenerateWebTokenRequest
    ) = delegate.generateWebToken(customerId, request)

    /**
     * The fixed Accept header requests the bill as a PDF. getBills uses the same path without a
     * bill id to list the bills.
     */
    @GET("v12/customers/{customerId}/bills/{billId}")
    @Headers("Accept:application/pdf")
    override fun getBillPdf(
        @Path("customerId") customerId: String?,
        @Path("billId") billId: String?
    ) = delegate.getBillPdf(customerId, billId)

    /**
     * This override and getInvoicePdf carry no HTTP method annotation, so no route is recorded
     * here for them. The call is still forwarded to the delegate unchanged.
     */
    override fun getInvoices(@Body request: InvoiceRequest) = delegate.getInvoices(request)

    override fun getInvoicePdf(@Body request: InvoicePdfRequest) = delegate.getInvoicePdf(request)

    @GET("v12/customers/{customerId}/bills")
    override fun getBills(@Path("customerId") customerId: String?) = delegate.getBills(customerId)

    /**
     * The bookable passes listed here are the ones bookDataPass posts to the sibling data-passes
     * route of the same contract.
     */
    @GET("v12/customers/{customerId}/contracts/{contractId}/data-passes/bookables")
    override fun getBookableDataPasses(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Header("Cache-Control") cacheControl: String?
    ) = delegate.getBookableDataPasses(customerId, contractId, cacheControl)

    /**
     * This reads from the connection-data sub-path. setConnectionDataConfig writes to the contract
     * resource itself instead.
     */
    @GET("v12/customers/{customerId}/contracts/{contractId}/connection-data")
    override fun getConnectionData(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String
    ) = delegate.getConnectionData(customerId, contractId)

    /**
     * Unlike getDataConsumption, this route has no customer or contract segment; only the optional
     * cache header is sent.
     */
    @GET("v12/consumption")
    override fun getConsumption(@Header("Cache-Control") cacheControl: String?) =
        delegate.getConsumption(cacheControl)

    @GET("v12/customers/{customerId}/contracts/{contractId}/dataconsumption")
    override fun getDataConsumption(
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?,
        @Header("Cache-Control") cacheControl: String?
    ) = delegate.getDataConsumption(customerId, contractId, cacheControl)

    @GET("v12/customers/{customerId}/legitimation-status")
    override fun getLegitimationStatus(@Path("customerId") customerId: String?) =
        delegate.getLegitimationStatus(customerId)

    @GET("v12/customers/{customerId}/contracts/{contractId}/messages")
    override fun getMessages(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Header("Cache-Control") cacheControl: String?
    ) = delegate.getMessages(customerId, contractId, cacheControl)

    /**
     * As in activateContract, the contract id fills the {id} placeholder.
     */
    @GET("v12/customers/{customerId}/contracts/{id}/pinpuks")
    override fun getPinPuks(
        @Path("customerId") customerId: String?,
        @Path("id") contractId: String
    ) = delegate.getPinPuks(customerId, contractId)

    @GET("v12/simaccesscredentials")
    override fun loadSimAccessCredentials() = delegate.loadSimAccessCredentials()

    @GET("v12/prepaidbalance")
    override fun getPrepaidBalance(@Header("Cache-Control") cacheControl: String?) =
        delegate.getPrepaidBalance(cacheControl)

    @GET("v12/privacy-policy")
    override fun getPrivacyPolicy() = delegate.getPrivacyPolicy()

    /**
     * Two overloads share this POST route. Kotlin picks one at compile time from the argument
     * type, and each forwards to the delegate overload that takes the same request type.
     */
    @POST("v12/initialtopup")
    override fun initialTopUp(@Body request: InitialTopUpIbanBicRequest) = delegate.initialTopUp(request)

    @POST("v12/initialtopup")
    override fun initialTopUp(@Body request: InitialTopUpRequest) = delegate.initialTopUp(request)

    /**
     * legiPin is overloaded by HTTP method on one route: the form with no arguments reads via GET,
     * and the form with a LegiPinRequest posts that body.
     */
    @GET("v12/legipin")
    override fun legiPin() = delegate.legiPin()

    @POST("v12/legipin")
    override fun legiPin(@Body request: LegiPinRequest) = delegate.legiPin(request)

    @GET("v12/load")
    override fun loadCustomer(@Header("Cache-Control") cacheControl: String?) =
        delegate.loadCustomer(cacheControl)

    @POST("v12/orderoption")
    override fun orderOption(@Body optionOrders: Collection<@JvmSuppressWildcards OptionOrder>) =
        delegate.orderOption(optionOrders)

    /**
     * The request is posted with a correlation header, and productChangeState below reads the
     * outcome through a separate GET.
     */
    @POST("v12/productchange")
    override fun productChange(
        @Header("X-App-Correlation-Id") correlationId: String,
        @Body request: ChangeTariffRequest
    ) = delegate.productChange(correlationId, request)

    /**
     * Neither this call nor productChangeState sends a path variable, header or body.
     */
    @GET("v12/productchangelist")
    override fun productChangeList() = delegate.productChangeList()

    @GET("v12/productchangestate")
    override fun productChangeState() = delegate.productChangeState()

    /**
     * The three reset steps are requestConfirmationCode, then validateConfirmationCode, then
     * setPassword. They are separate POST routes, and this class keeps no state between them.
     */
    @POST("v12/requestconfirmationcode")
    override fun requestConfirmationCode(@Body request: ConfirmationCodeRequest) =
        delegate.requestConfirmationCode(request)

    /**
     * PATCH targets the contract resource itself rather than the connection-data sub-path, and the
     * configuration travels in the body.
     */
    @PATCH("v12/customers/{customerId}/contracts/{contractId}/")
    override fun setConnectionDataConfig(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Body body: ConnectionDataConfigRequest
    ) = delegate.setConnectionDataConfig(customerId, contractId, body)

    @POST("v12/setpassword")
    override fun setPassword(@Body request: SetPasswordRequest) = delegate.setPassword(request)

    @POST("v12/topup")
    override fun topUp(@Body request: TopUpRequest) = delegate.topUp(request)

    /**
     * Cash-code top-ups use their own route under cashcodes rather than v12/topup.
     */
    @POST("v12/cashcodes/topup")
    override fun topUpCashCode(@Body topUpCashCodeRequest: TopUpCashCodeRequest) =
        delegate.topUpCashCode(topUpCashCodeRequest)

    @POST("v12/updatebankaccount")
    override fun updateBankAccount(@Body request: ChangeBankAccountRequest) =
        delegate.updateBankAccount(request)

    @POST("v12/updatecontact")
    override fun updateContact(@Body request: ChangeContactDataRequest) = delegate.updateContact(request)

    /**
     * The HTTP route is checkaccountdata even though the method is called validateBankAccount, so
     * a search for the route will not find it by the method name.
     */
    @POST("v12/checkaccountdata")
    override fun validateBankAccount(@Body request: BankAccountValidationRequest) =
        delegate.validateBankAccount(request)

    @POST("v12/validateconfirmationcode")
    override fun validateConfirmationCode(@Body request: ConfirmationCodeVerificationRequest) =
        delegate.validateConfirmationCode(request)

    /**
     * This route needs no customer id, like the other credential and password routes here.
     */
    @POST("v12/credentials/validate")
    override fun validateCredentials(@Body request: ValidateCredentialsRequest) =
        delegate.validateCredentials(request)

    /**
     * This takes the same request type as validateSimNotLoggedIn, but this route is scoped under a
     * customer id and the other omits it.
     */
    @POST("v12/customers/{customerId}/sim/validate")
    override fun validateSim(
        @Path("customerId") customerId: String?,
        @Body validateSimRequest: ValidateSimRequest
    ) = delegate.validateSim(customerId, validateSimRequest)

    @POST("v12/sim/validate")
    override fun validateSimNotLoggedIn(@Body validateSimRequest: ValidateSimRequest) =
        delegate.validateSimNotLoggedIn(validateSimRequest)

    /**
     * As with the other reads that take a Cache-Control parameter, a null value leaves the header
     * out.
     */
    @GET("v12/winback")
    override fun winBack(@Header("Cache-Control") cacheControl: String?) = delegate.winBack(cacheControl)
}
