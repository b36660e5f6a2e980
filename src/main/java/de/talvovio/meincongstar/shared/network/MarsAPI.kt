/*
 * Declares the HTTP endpoints that Retrofit turns into a client, each method mapping one verb and
 * relative path to typed request and response models. Every call returns an RxJava 1 Observable of
 * Retrofit's Result. A non-2xx reply therefore arrives as a Response carrying its status, and a
 * network failure arrives as an error Result through onNext rather than onError. Each Observable
 * is cold: nothing is sent until it is subscribed, and each subscription issues a fresh request.
 * Many endpoints put customer and contract ids into path segments and take an optional
 * Cache-Control header supplied per call.
 */
package de.talvovio.meincongstar.shared.network

import de.talvovio.meincongstar.features.activatesim.mars.AddContractRequest
import de.talvovio.meincongstar.features.activatesim.mars.AddContractResponse
import de.talvovio.meincongstar.features.activatesim.mars.CreateCustomerRequest
import de.talvovio.meincongstar.features.activatesim.mars.CreateCustomerResponse
import de.talvovio.meincongstar.features.activatesim.mars.ValidateCredentialsRequest
import de.talvovio.meincongstar.features.activatesim.mars.ValidateCredentialsResponse
import de.talvovio.meincongstar.features.activatesim.mars.ValidateSimRequest
import de.talvovio.meincongstar.features.activatesim.mars.ValidateSimResponse
import de.talvovio.meincongstar.features.addresscheck.mars.AddressCheckRequest
import de.talvovio.meincongstar.features.addresscheck.mars.AddressCheckResponse
import de.talvovio.meincongstar.features.bankaccount.mars.BankAccountValidationRequest
import de.talvovio.meincongstar.features.bills.mars.Bill
import de.talvovio.meincongstar.features.invoices.mars.Invoice
import de.talvovio.meincongstar.features.invoices.mars.InvoicePdfRequest
import de.talvovio.meincongstar.features.invoices.mars.InvoicePdfResponse
import de.talvovio.meincongstar.features.invoices.mars.InvoiceRequest
import de.talvovio.meincongstar.features.bookdatapasses.mars.BookDataPassRequest
import de.talvovio.meincongstar.features.bookdatapasses.mars.BookDataPassResponse
import de.talvovio.meincongstar.features.changebankaccount.mars.ChangeBankAccountRequest
import de.talvovio.meincongstar.features.changebankaccount.mars.ChangeBankAccountResponse
import de.talvovio.meincongstar.features.changecontactdata.mars.ChangeContactDataRequest
import de.talvovio.meincongstar.features.changecontactdata.mars.ChangeContactDataResponse
import de.talvovio.meincongstar.features.changepassword.mars.ChangePasswordRequest
import de.talvovio.meincongstar.features.changepassword.mars.ChangePasswordResponse
import de.talvovio.meincongstar.features.changetariff.mars.ChangeTariffListResponse
import de.talvovio.meincongstar.features.changetariff.mars.ChangeTariffRequest
import de.talvovio.meincongstar.features.changetariff.mars.ChangeTariffResponse
import de.talvovio.meincongstar.features.changetariff.mars.ChangeTariffStateResponse
import de.talvovio.meincongstar.features.connectiondata.mars.ConnectionDataConfigRequest
import de.talvovio.meincongstar.features.connectiondata.mars.Record
import de.talvovio.meincongstar.features.consumption.data.mars.MarsDataConsumptionResponse
import de.talvovio.meincongstar.features.consumption.mars.ConsumptionResponse
import de.talvovio.meincongstar.features.contracts.mars.ActivateContractResponse
import de.talvovio.meincongstar.features.contracts.mars.ContractSummaryDto
import de.talvovio.meincongstar.features.contracts.mars.LegitimationStatus
import de.talvovio.meincongstar.features.legipin.mars.LegiPinChangeResponse
import de.talvovio.meincongstar.features.legipin.mars.LegiPinRequest
import de.talvovio.meincongstar.features.legipin.mars.LegiPinResponse
import de.talvovio.meincongstar.features.main.mars.LoadRequest
import de.talvovio.meincongstar.features.main.mars.LoadResponse
import de.talvovio.meincongstar.features.messageboard.mars.MessageBoardResponse
import de.talvovio.meincongstar.features.options.mars.OptionOrder
import de.talvovio.meincongstar.features.options.mars.OrderOptionResponse
import de.talvovio.meincongstar.features.pinpuks.mars.PinPuk
import de.talvovio.meincongstar.features.prepaidbalance.mars.PrepaidBalanceResponse
import de.talvovio.meincongstar.features.resetpassword.mars.ConfirmationCodeRequest
import de.talvovio.meincongstar.features.resetpassword.mars.ConfirmationCodeResponse
import de.talvovio.meincongstar.features.resetpassword.mars.ConfirmationCodeVerificationRequest
import de.talvovio.meincongstar.features.resetpassword.mars.ConfirmationCodeVerificationResponse
import de.talvovio.meincongstar.features.resetpassword.mars.SetPasswordRequest
import de.talvovio.meincongstar.features.resetpassword.mars.SetPasswordResponse
import de.talvovio.meincongstar.features.topup.mars.InitialTopUpIbanBicRequest
import de.talvovio.meincongstar.features.topup.mars.InitialTopUpRequest
import de.talvovio.meincongstar.features.topup.mars.TopUpCashCodeRequest
import de.talvovio.meincongstar.features.topup.mars.TopUpCashCodeResponse
import de.talvovio.meincongstar.features.topup.mars.TopUpRequest
import de.talvovio.meincongstar.features.topup.mars.TopUpResponse
import de.talvovio.meincongstar.shared.domain.BankAccount
import de.talvovio.meincongstar.shared.domain.DataPass
import de.talvovio.meincongstar.shared.domain.WinBack
import de.talvovio.meincongstar.shared.util.mars.GenerateWebTokenRequest
import de.talvovio.meincongstar.shared.util.mars.WebToken


import okhttp3.ResponseBody

import retrofit2.adapter.rxjava.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

import rx.Observable

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path instead of
 * replacing that path.
 */
interface MarsAPI {

    /**
     * Shares the path of loadCustomer but sends a LoadRequest body by POST. Both methods return
     * the same LoadResponse model.
     */
    @POST("v12/load")
    fun changeAndGetCustomer(@Body request: LoadRequest): Observable<Result<LoadResponse>>

    @GET("v12/load")
    fun loadCustomer(@Header("Cache-Control") cacheControl: String?): Observable<Result<LoadResponse>>

    /**
     * Both ids are URL-encoded before substitution, so an id containing a slash becomes %2F rather
     * than an extra path segment.
     */
    @GET("v12/customers/{customerId}/contracts/{contractId}/data-passes/bookables")
    fun getBookableDataPasses(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Header("Cache-Control") cacheControl: String?
    ): Observable<Result<List<DataPass>>>

    /**
     * Posts to the data-passes collection that the bookables list sits under. The pass to book
     * travels in the body, not in the path.
     */
    @POST("v12/customers/{customerId}/contracts/{contractId}/data-passes")
    fun bookDataPass(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Body body: BookDataPassRequest
    ): Observable<Result<BookDataPassResponse>>

    /**
     * Retrofit throws an IllegalArgumentException when a path value is null, so a null customerId
     * fails while the call is being built and never reaches the server.
     */
    @GET("v12/customers/{customerId}/bills")
    fun getBills(@Path("customerId") customerId: String?): Observable<Result<List<Bill>>>

    @Headers("Accept:application/pdf")
    @GET("v12/customers/{customerId}/bills/{billId}")
    fun getBillPdf(
        @Path("customerId") customerId: String?,
        @Path("billId") billId: String?
    ): Observable<Result<ResponseBody>>

    /**
     * Invoices are fetched by POST with the selection in the request body, unlike getBills, which
     * puts the customer id in the path.
     */
    @POST("v12/invoices")
    fun getInvoices(@Body request: InvoiceRequest): Observable<Result<List<Invoice>>>

    /**
     * Unlike getBillPdf, the PDF comes back wrapped in a converted response model rather than as a
     * raw body.
     */
    @POST("v12/invoices/pdf")
    fun getInvoicePdf(@Body request: InvoicePdfRequest): Observable<Result<InvoicePdfResponse>>

    @GET("v12/winback")
    fun winBack(@Header("Cache-Control") cacheControl: String?): Observable<Result<WinBack>>

    @POST("v12/addresscheck")
    fun checkAddress(@Body request: AddressCheckRequest): Observable<Result<AddressCheckResponse>>

    /**
     * The placeholder is named id while the Kotlin parameter is contractId. The annotation value,
     * not the parameter name, must match the placeholder.
     */
    @POST("v12/customers/{customerId}/contracts/{id}/activate")
    fun activateContract(
        @Path("customerId") customerId: String?,
        @Path("id") contractId: String
    ): Observable<Result<ActivateContractResponse>>

    /**
     * The correlation id is required and is sent as X-App-Correlation-Id on this request only.
     * Methods without that parameter send no such header.
     */
    @POST("v12/customers/{customerId}/contracts")
    fun addContract(
        @Header("X-App-Correlation-Id") correlationId: String,
        @Path("customerId") customerId: String?,
        @Body request: AddContractRequest
    ): Observable<Result<AddContractResponse>>

    /**
     * The reply is decoded straight into the shared BankAccount domain model.
     */
    @POST("v12/checkaccountdata")
    fun validateBankAccount(@Body request: BankAccountValidationRequest): Observable<Result<BankAccount>>

    /**
     * The trailing slash is sent as written. Void tells Retrofit to skip body conversion, so a
     * successful Result carries a response whose body is null and only the status is meaningful.
     */
    @PATCH("v12/customers/{customerId}/contracts/{contractId}/")
    fun setConnectionDataConfig(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Body body: ConnectionDataConfigRequest
    ): Observable<Result<Void>>

    @GET("v12/customers/{customerId}/contracts/{contractId}/connection-data")
    fun getConnectionData(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String
    ): Observable<Result<List<Record>>>

    /**
     * All three arguments are nullable, but only the header may be left null. A null id makes
     * Retrofit throw, as described for getBills.
     */
    @GET("v12/customers/{customerId}/contracts/{contractId}/dataconsumption")
    fun getDataConsumption(
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?,
        @Header("Cache-Control") cacheControl: String?
    ): Observable<Result<MarsDataConsumptionResponse>>

    @GET("v12/consumption")
    fun getConsumption(@Header("Cache-Control") cacheControl: String?): Observable<Result<ConsumptionResponse>>

    @POST("v12/updatebankaccount")
    fun updateBankAccount(@Body request: ChangeBankAccountRequest): Observable<Result<ChangeBankAccountResponse>>

    @POST("v12/topup")
    fun topUp(@Body request: TopUpRequest): Observable<Result<TopUpResponse>>

    /**
     * initialTopUp is overloaded and both overloads post to the same path. Kotlin picks one by the
     * static type of the request argument, so the body that is sent depends on which request class
     * the caller builds.
     */
    @POST("v12/initialtopup")
    fun initialTopUp(@Body request: InitialTopUpIbanBicRequest): Observable<Result<TopUpResponse>>

    @POST("v12/initialtopup")
    fun initialTopUp(@Body request: InitialTopUpRequest): Observable<Result<TopUpResponse>>

    @POST("v12/cashcodes/topup")
    fun topUpCashCode(@Body topUpCashCodeRequest: TopUpCashCodeRequest): Observable<Result<TopUpCashCodeResponse>>

    /**
     * As in activateContract, the id placeholder is bound to the parameter named contractId
     * through the annotation value.
     */
    @GET("v12/customers/{customerId}/contracts/{id}/pinpuks")
    fun getPinPuks(
        @Path("customerId") customerId: String?,
        @Path("id") contractId: String
    ): Observable<Result<List<PinPuk>>>

    @GET("v12/simaccesscredentials")
    fun loadSimAccessCredentials(): Observable<Result<de.talvovio.meincongstar.features.simaccesscredentials.mars.SimAccessCredentials>>

    /**
     * Like addContract, this call requires a correlation id that is sent only as a header,
     * separate from the request body.
     */
    @POST("v12/changepassword")
    fun changePassword(
        @Header("X-App-Correlation-Id") correlationId: String,
        @Body request: ChangePasswordRequest
    ): Observable<Result<ChangePasswordResponse>>

    @POST("v12/updatecontact")
    fun updateContact(@Body request: ChangeContactDataRequest): Observable<Result<ChangeContactDataResponse>>

    /**
     * Has no customer id in the path and still requires the correlation id header.
     */
    @POST("v12/customers")
    fun createCustomerNotLoggedIn(
        @Header("X-App-Correlation-Id") correlationId: String,
        @Body createCustomerRequest: CreateCustomerRequest
    ): Observable<Result<CreateCustomerResponse>>

    @POST("v12/customers/{customerId}/sim/validate")
    fun validateSim(
        @Path("customerId") customerId: String?,
        @Body validateSimRequest: ValidateSimRequest
    ): Observable<Result<ValidateSimResponse>>

    /**
     * The counterpart of validateSim without the customer segment. Both use the same
     * ValidateSimRequest body and the same ValidateSimResponse model.
     */
    @POST("v12/sim/validate")
    fun validateSimNotLoggedIn(@Body validateSimRequest: ValidateSimRequest): Observable<Result<ValidateSimResponse>>

    /**
     * Returned as a raw ResponseBody, so the caller decides how to decode the text. As with
     * getBillPdf, the body is buffered in full and must be consumed or closed.
     */
    @GET("v12/privacy-policy")
    fun getPrivacyPolicy(): Observable<Result<ResponseBody>>

    @GET("v12/prepaidbalance")
    fun getPrepaidBalance(@Header("Cache-Control") cacheControl: String?): Observable<Result<PrepaidBalanceResponse>>

    /**
     * Unlike most customer calls here, customerId is non-null. The Kotlin compiler therefore
     * rejects a missing id before Retrofit sees it.
     */
    @GET("v12/customers/{customerId}/contracts")
    fun contracts(
        @Path("customerId") customerId: String,
        @Header("Cache-Control") cacheControl: String?
    ): Observable<Result<List<ContractSummaryDto>>>

    @GET("v12/customers/{customerId}/legitimation-status")
    fun getLegitimationStatus(@Path("customerId") customerId: String?): Observable<Result<LegitimationStatus>>

    @POST("v12/setpassword")
    fun setPassword(@Body request: SetPasswordRequest): Observable<Result<SetPasswordResponse>>

    @POST("v12/requestconfirmationcode")
    fun requestConfirmationCode(@Body request: ConfirmationCodeRequest): Observable<Result<ConfirmationCodeResponse>>

    @POST("v12/validateconfirmationcode")
    fun validateConfirmationCode(@Body request: ConfirmationCodeVerificationRequest): Observable<Result<ConfirmationCodeVerificationResponse>>

    @POST("v12/credentials/validate")
    fun validateCredentials(@Body request: ValidateCredentialsRequest): Observable<Result<ValidateCredentialsResponse>>

    @POST("v12/customers/{customerId}/webtokens/generate")
    fun generateWebToken(
        @Path("customerId") customerId: String?,
        @Body request: GenerateWebTokenRequest
    ): Observable<Result<WebToken>>

    /**
     * legiPin is overloaded by verb. This GET takes no body and yields a LegiPinResponse, while
     * the POST overload below sends a LegiPinRequest and yields a LegiPinChangeResponse.
     */
    @GET("v12/legipin")
    fun legiPin(): Observable<Result<LegiPinResponse>>

    @POST("v12/legipin")
    fun legiPin(@Body request: LegiPinRequest): Observable<Result<LegiPinChangeResponse>>

    /**
     * Carries the same required correlation id header as addContract and changePassword.
     */
    @POST("v12/productchange")
    fun productChange(
        @Header("X-App-Correlation-Id") correlationId: String,
        @Body request: ChangeTariffRequest
    ): Observable<Result<ChangeTariffResponse>>

    /**
     * Neither this call nor productChangeState takes an id or a Cache-Control argument, so each
     * request is sent with only the client's default headers.
     */
    @GET("v12/productchangelist")
    fun productChangeList(): Observable<Result<ChangeTariffListResponse>>

    @GET("v12/productchangestate")
    fun productChangeState(): Observable<Result<ChangeTariffStateResponse>>

    @POST("v12/orderoption")
    fun orderOption(@Body optionOrders: Collection<@JvmSuppressWildcards OptionOrder>): Observable<Result<OrderOptionResponse>>

    /**
     * Follows the same shape as getBookableDataPasses: two non-null ids in the path plus an
     * optional Cache-Control header that is omitted when null.
     */
    @GET("v12/customers/{customerId}/contracts/{contractId}/messages")
    fun getMessages(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Header("Cache-Control") cacheControl: String?
    ): Observable<Result<List<MessageBoardResponse>>>
}
