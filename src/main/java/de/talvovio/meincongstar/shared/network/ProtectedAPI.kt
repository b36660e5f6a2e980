/*
 * Declares the HTTP endpoints that Retrofit turns into a client for customer, contract, SIM,
 * top-up, bill and message resources, all under the v12 prefix and resolved against the base URL
 * that Retrofit is configured with. Most resources are addressed by customerId and contractId
 * substituted into the path. Callers own those ids and pass them on every call, because the
 * interface holds no state. Reads usually accept a caller-chosen Cache-Control header, and many
 * state-changing calls carry an X-App-Correlation-Id header. The older calls return RxJava 1
 * Observables and the newer ones are suspend functions, so each caller must use the matching
 * style.
 */
package de.talvovio.meincongstar.shared.network

import balance.BalanceResponse
import de.talvovio.meincongstar.features.activatesim.mars.ValidateSimRequest
import de.talvovio.meincongstar.features.activatesim.mars.ValidateSimResponse
import de.talvovio.meincongstar.features.bankaccount.mars.BankAccountValidationRequest
import de.talvovio.meincongstar.features.bills.mars.BillDto
import de.talvovio.meincongstar.features.bookdatapasses.mars.BookDataPassRequest
import de.talvovio.meincongstar.features.bookdatapasses.mars.BookDataPassResponse
import de.talvovio.meincongstar.features.changebankaccount.mars.ChangeBankAccountRequest
import de.talvovio.meincongstar.features.changebankaccount.mars.ChangeBankAccountResponse
import de.talvovio.meincongstar.features.changecontactdata.mars.ChangeContactDataRequest
import de.talvovio.meincongstar.features.changecontactdata.mars.ChangeContactDataResponse
import de.talvovio.meincongstar.features.changepassword.mars.ChangePasswordRequest
import de.talvovio.meincongstar.features.connectiondata.mars.ConnectionDataConfigRequest
import de.talvovio.meincongstar.features.connectiondata.mars.Record
import de.talvovio.meincongstar.features.consumption.data.mars.MarsDataConsumptionResponse
import de.talvovio.meincongstar.features.contracts.mars.ActivateContractResponse
import de.talvovio.meincongstar.features.contracts.mars.ContractSummaryDto
import de.talvovio.meincongstar.features.contracts.mars.LegitimationStatus
import de.talvovio.meincongstar.core.network.mars.esim.ESimDto
import de.talvovio.meincongstar.features.legipin.mars.LegiPinChangeRequest
import de.talvovio.meincongstar.features.legipin.mars.LegiPinChangeResponse
import de.talvovio.meincongstar.features.legipin.mars.LegiPinResponse
import de.talvovio.meincongstar.features.main.mars.BankAccountDto
import de.talvovio.meincongstar.features.main.mars.CustomerDto
import de.talvovio.meincongstar.features.main.mars.LoadRequest
import de.talvovio.meincongstar.features.main.mars.LoadResponse
import de.talvovio.meincongstar.features.main.mars.PermissionRequest
import de.talvovio.meincongstar.features.main.mars.RestfulContractDto
import de.talvovio.meincongstar.features.messageboard.mars.MessageBoardMessageDetailDto
import de.talvovio.meincongstar.features.messageboard.mars.MessageBoardMessageDto
import de.talvovio.meincongstar.features.options.mars.OptionGroupDto
import de.talvovio.meincongstar.features.options.mars.OrderOptionRequest
import de.talvovio.meincongstar.features.postbox.mars.PostBoxMessageDetailDto
import de.talvovio.meincongstar.features.postbox.mars.PostBoxMessageDto
import de.talvovio.meincongstar.features.productchange.mars.ProductChangeDetailDto
import de.talvovio.meincongstar.features.productchange.mars.ProductChangeListDto
import de.talvovio.meincongstar.features.productchange.mars.ProductChangeRequest
import de.talvovio.meincongstar.features.productchange.mars.ProductChangeStateResponse
import de.talvovio.meincongstar.features.recommend.RecommendationCodeResponse
import de.talvovio.meincongstar.features.recommend.RecommendationResponse
import de.talvovio.meincongstar.features.simcard.mars.BookSimCardRequest
import de.talvovio.meincongstar.features.simcard.mars.BookSimCardResponseDto
import de.talvovio.meincongstar.features.simcard.mars.BookableSimCardDto
import de.talvovio.meincongstar.features.simcard.mars.SimCardDto
import de.talvovio.meincongstar.features.topup.mars.InitialTopUpIbanBicRequest
import de.talvovio.meincongstar.features.topup.mars.InitialTopUpRequest
import de.talvovio.meincongstar.features.topup.mars.TopUpCashCodeRequest
import de.talvovio.meincongstar.features.topup.mars.TopUpCashCodeResponse
import de.talvovio.meincongstar.features.topup.mars.TopUpRequest
import de.talvovio.meincongstar.features.topup.mars.TopUpResponse
import de.talvovio.meincongstar.shared.domain.DataPass
import de.talvovio.meincongstar.shared.domain.WinBack
import de.talvovio.meincongstar.shared.util.mars.GenerateWebTokenRequest
import de.talvovio.meincongstar.shared.util.mars.WebToken

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.adapter.rxjava.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

import rx.Observable

/**
 * Calls returning Observable<Result<...>> hand HTTP and network errors to the caller inside Result
 * rather than as stream errors. Suspend calls that return a body type throw on a non-2xx status. Suspend
 * calls that return Response<...> do not throw on a non-2xx status, so the caller has to check the
 * code.
 */
interface ProtectedAPI {

    /**
     * The RxJava adapter returns a cold Observable, so no request goes out until something
     * subscribes, and each new subscription sends another request. A null cacheControl leaves the
     * Cache-Control header out of the request instead of sending an empty one.
     */
    @GET("v12/load")
    fun load(@Header("Cache-Control") cacheControl: String?): Observable<Result<LoadResponse>>

    /**
     * Posts to the same path that load reads and returns the same LoadResponse type, so callers
     * can handle the result of switching the active contract the same way as a plain load.
     */
    @POST("v12/load")
    fun setActiveContractAndLoad(@Body request: LoadRequest): Observable<Result<LoadResponse>>

    /**
     * Points at the same URL as getCustomerSuspending. Retrofit rejects a null path value with an
     * IllegalArgumentException when the call is built, before any request is sent. The nullable
     * String? type therefore only moves that check from compile time to call time.
     */
    @GET("v12/customers/{customerId}")
    fun getCustomer(
        @Path("customerId") customerId: String?,
        @Header("Cache-Control") cacheControl: String?
    ): Observable<Result<CustomerDto>>

    /**
     * Suspending twin of getCustomer. Callers on coroutines should use this one rather than
     * wrapping the Observable.
     */
    @GET("v12/customers/{customerId}")
    suspend fun getCustomerSuspending(
        @Path("customerId") customerId: String?,
        @Header("Cache-Control") cacheControl: String?
    ): CustomerDto

    @POST("v12/customers/{customerId}/webtokens/generate")
    fun generateWebToken(
        @Path("customerId") customerId: String?,
        @Body request: GenerateWebTokenRequest
    ): Observable<Result<WebToken>>

    /**
     * Returns the raw body without conversion, so the caller must read or close it to release the
     * connection.
     */
    @GET("v12/privacy-policy")
    suspend fun privacyPolicy(): ResponseBody

    @GET("v12/customers/{customerId}/contracts/{contractId}/connection-data")
    fun getConnectionData(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String
    ): Observable<Result<List<Record>>>

    /**
     * PATCHes the contract resource with only the connection-data configuration in the body. With
     * a Void body, success is seen only through the Result's response code, because there is no
     * payload to read.
     */
    @PATCH("v12/customers/{customerId}/contracts/{contractId}/")
    fun setConnectionDataConfig(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Body body: ConnectionDataConfigRequest
    ): Observable<Result<Void>>

    /**
     * Uses the same Cache-Control handling as load: the caller decides whether a cached list of
     * bookable passes is acceptable.
     */
    @GET("v12/customers/{customerId}/contracts/{contractId}/data-passes/bookables")
    fun getBookableDataPasses(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Header("Cache-Control") cacheControl: String?
    ): Observable<Result<List<DataPass>>>

    /**
     * The correlation id is non-null here, so every booking request carries the
     * X-App-Correlation-Id header. Parameter order does not affect the request, because each
     * argument is bound by its annotation.
     */
    @POST("v12/customers/{customerId}/contracts/{contractId}/data-passes")
    fun bookDataPass(
        @Header("X-App-Correlation-Id") correlationId: String,
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Body body: BookDataPassRequest
    ): Observable<Result<BookDataPassResponse>>

    @GET("v12/customers/{customerId}/contracts/{contractId}")
    @Throws(Exception::class)
    suspend fun getContract(
        @Header("Cache-Control") cacheControl: String?,
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?
    ): RestfulContractDto

    @GET("v12/customers/{customerId}/contracts")
    fun contracts(
        @Path("customerId") customerId: String,
        @Header("Cache-Control") cacheControl: String?
    ): Observable<Result<List<ContractSummaryDto>>>

    /**
     * Cache-Control comes first here but last in contracts, so positional Kotlin calls must follow
     * each signature, or use named arguments.
     */
    @GET("v12/customers/{customerId}/contracts/{contractId}/option-groups")
    suspend fun getOptionGroups(
        @Header("Cache-Control") cacheControl: String?,
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?
    ): List<OptionGroupDto>

    /**
     * Has the same path as the legiPin overload below. Kotlin picks the GET or the POST by whether
     * a LegiPinChangeRequest is passed.
     */
    @GET("v12/legipin")
    fun legiPin(): Observable<Result<LegiPinResponse>>

    @POST("v12/legipin")
    fun legiPin(@Body request: LegiPinChangeRequest): Observable<Result<LegiPinChangeResponse>>

    @GET("v12/customers/{customerId}/contracts/{contractId}/sim-cards")
    fun getSimCards(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String
    ): Observable<Result<List<SimCardDto>>>

    @GET("v12/customers/{customerId}/contracts/{contractId}/sim-cards/bookables")
    fun getBookableSimCards(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String
    ): Observable<Result<List<BookableSimCardDto>>>

    /**
     * Books a card that the caller picked from getBookableSimCards, using the same customer and
     * contract path segments.
     */
    @POST("v12/customers/{customerId}/contracts/{contractId}/sim-cards")
    fun bookSimCard(
        @Header("X-App-Correlation-Id") correlationId: String,
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Body body: BookSimCardRequest
    ): Observable<Result<BookSimCardResponseDto>>

    /**
     * The card is addressed by its iccid in the last path segment. Response<Unit> means no body is
     * decoded, so the outcome is read from isSuccessful() and code().
     */
    @DELETE("v12/customers/{customerId}/contracts/{contractId}/sim-cards/{iccid}")
    suspend fun terminateSimCard(
        @Header("X-App-Correlation-Id") correlationId: String?,
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?,
        @Path("iccid") iccid: String?
    ): Response<Unit>

    /**
     * The URL placeholder is named id, and it is bound to the contractId argument. Renaming either
     * side alone would break the substitution.
     */
    @POST("v12/customers/{customerId}/contracts/{id}/activate")
    fun activateContract(
        @Header("X-App-Correlation-Id") correlationId: String,
        @Path("customerId") customerId: String?,
        @Path("id") contractId: String
    ): Observable<Result<ActivateContractResponse>>

    @GET("v12/customers/{customerId}/contracts/{contractId}/mgm")
    suspend fun getRecommendationResponse(
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?
    ): RecommendationResponse

    /**
     * Shares the mgm path prefix with getRecommendationResponse but returns only the code
     * resource.
     */
    @GET("v12/customers/{customerId}/contracts/{contractId}/mgm/code")
    suspend fun getRecommendationCode(
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?
    ): RecommendationCodeResponse

    @GET("v12/customers/{customerId}/contracts/{contractId}/balance")
    fun getBalance(
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?,
        @Header("Cache-Control") cacheControl: String?
    ): Observable<Result<BalanceResponse>>

    /**
     * With Response<Void>, body() is always null, so success is known only from the status code.
     */
    @PUT("v12/customers/{customerId}/password")
    @Throws(Exception::class)
    suspend fun changePassword(
        @Header("X-App-Correlation-Id") correlationId: String?,
        @Path("customerId") customerId: String?,
        @Body request: ChangePasswordRequest?
    ): Response<Void>

    /**
     * Like the other suspend calls that return a body type, this resolves only on a 2xx status
     * with a decodable TopUpResponse.
     */
    @POST("v12/topup")
    suspend fun topUp(
        @Header("X-App-Correlation-Id") correlationId: String?,
        @Body request: TopUpRequest?
    ): TopUpResponse

    @POST("v12/cashcodes/topup")
    suspend fun topUpCashCode(
        @Header("X-App-Correlation-Id") correlationId: String?,
        @Body topUpCashCodeRequest: TopUpCashCodeRequest?
    ): TopUpCashCodeResponse

    /**
     * Shares the v12/initialtopup URL with initialTopUpWithIban. Only the request body type
     * differs, and the server tells the two apart by the fields serialized from that body.
     */
    @POST("v12/initialtopup")
    suspend fun initialTopUp(
        @Header("X-App-Correlation-Id") correlationId: String?,
        @Body request: InitialTopUpRequest?
    ): TopUpResponse

    /**
     * Both initial top-up variants decode into TopUpResponse, so one result handler can serve
     * either.
     */
    @POST("v12/initialtopup")
    suspend fun initialTopUpWithIban(
        @Header("X-App-Correlation-Id") correlationId: String?,
        @Body request: InitialTopUpIbanBicRequest?
    ): TopUpResponse

    /**
     * The Boolean is written into the query string as its text form. For example, passing true
     * produces eSIMSupported=true.
     */
    @GET("v12/customers/{customerId}/contracts/{contractId}/esim")
    fun getEsim(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Query("eSIMSupported") eSimSupported: Boolean
    ): Observable<Result<ESimDto>>

    @POST("v12/customers/{customerId}/sim/validate")
    suspend fun validateSim(
        @Path("customerId") customerId: String?,
        @Body validateSimRequest: ValidateSimRequest?
    ): ValidateSimResponse

    /**
     * Not scoped under a customer path, so every identifying detail must come from
     * ChangeBankAccountRequest.
     */
    @POST("v12/updatebankaccount")
    fun updateBankAccount(@Body request: ChangeBankAccountRequest): Observable<Result<ChangeBankAccountResponse>>

    @GET("v12/customers/{customerId}/bills")
    suspend fun getBills(
        @Path("customerId") customerId: String?,
        @Header("Cache-Control") cacheControl: String?
    ): List<BillDto>

    @GET("v12/customers/{customerId}/bills/{billId}")
    @Headers("Accept:application/pdf")
    suspend fun getBillPdf(
        @Path("customerId") customerId: String?,
        @Path("billId") billId: String?
    ): ResponseBody

    @GET("v12/customers/{customerId}/contracts/{contractId}/dataconsumption")
    fun getDataConsumption(
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?,
        @Header("Cache-Control") cacheControl: String?
    ): Observable<Result<MarsDataConsumptionResponse>>

    /**
     * Decodes into PermissionRequest, the same type that sendMarketingPermission sends. A caller
     * can read the permissions, change them and PATCH them back.
     */
    @GET("v12/customers/{customerId}/permissions")
    suspend fun fetchMarketingPermission(@Path("customerId") customerId: String?): PermissionRequest

    @PATCH("v12/customers/{customerId}/permissions")
    suspend fun sendMarketingPermission(
        @Path("customerId") customerId: String?,
        @Body body: PermissionRequest?
    ): Response<Unit>

    /**
     * Ordering and terminating options both return Response<Unit>, so callers check the status
     * code and read no payload.
     */
    @POST("v12/customers/{customerId}/contracts/{contractId}/options")
    suspend fun orderOption(
        @Header("X-App-Correlation-Id") correlationId: String?,
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?,
        @Body request: OrderOptionRequest?
    ): Response<Unit>

    /**
     * The option instance to cancel is the last path segment. It identifies a booked instance,
     * which need not match any id used in orderOption.
     */
    @DELETE("v12/customers/{customerId}/contracts/{contractId}/options/{optionInstanceId}")
    suspend fun terminateOption(
        @Header("X-App-Correlation-Id") correlationId: String?,
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?,
        @Path("optionInstanceId") optionInstanceId: String?
    ): Response<Unit>

    @GET("v12/customers/{customerId}/legitimation-status")
    fun getLegitimationStatus(
        @Path("customerId") customerId: String?
    ): Observable<Result<LegitimationStatus>>

    @GET("v12/customers/{customerId}/contracts/{contractId}/products/{productId}/pre-contractual-information")
    @Headers("Accept:application/pdf")
    @Streaming
    fun getPreContractualInformation(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String?,
        @Path("productId") productId: String,
        @Query("optionIds") optionIds: List<String>?,
        @Query("discountIds") discountIds: List<String>?,
        @Query("additionalSimCards") additionalSimCards: List<String>?
    ): Observable<Result<ResponseBody>>

    /**
     * Lists postbox messages for the customer. getPostBoxMessage and getPostBoxPdf then take a
     * messageId from this list.
     */
    @GET("v12/customers/{customerId}/postbox/messages")
    suspend fun getPostBoxMessages(
        @Path("customerId") customerId: String?,
    ): List<PostBoxMessageDto>

    @GET("v12/customers/{customerId}/postbox/messages/{messageId}")
    suspend fun getPostBoxMessage(
        @Path("customerId") customerId: String?,
        @Path("messageId") messageId: String?,
    ): PostBoxMessageDetailDto

    /**
     * Three path ids address one attachment. As with getBillPdf, the body is buffered in memory
     * and its bytes are expected to be a PDF.
     */
    @GET("v12/customers/{customerId}/postbox/messages/{messageId}/attachments/{attachmentId}")
    @Headers("Accept:application/pdf")
    suspend fun getPostBoxPdf(
        @Path("customerId") customerId: String?,
        @Path("messageId") messageId: String?,
        @Path("attachmentId") attachmentId: String?,
    ): ResponseBody

    /**
     * The message board is scoped per contract, unlike the postbox, which is scoped per customer.
     */
    @GET("v12/customers/{customerId}/contracts/{contractId}/message-board/messages")
    suspend fun getMessageBoardMessages(
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?,
    ): List<MessageBoardMessageDto>

    @GET("v12/customers/{customerId}/contracts/{contractId}/message-board/messages/{messageId}")
    suspend fun getMessageBoardMessageDetail(
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?,
        @Path("messageId") messageId: String?,
    ): MessageBoardMessageDetailDto

    /**
     * On a non-2xx status, body() is null and the server's reply is only available from
     * errorBody(), so callers must branch on isSuccessful() before reading the decoded response.
     */
    @PATCH("v12/customers/{customerId}/contact")
    suspend fun updateContact(
        @Path("customerId") customerId: String?,
        @Body request: ChangeContactDataRequest?,
    ): Response<ChangeContactDataResponse>

    /**
     * Like load, this takes no customer or contract in the path, and its freshness depends on the
     * Cache-Control value passed in.
     */
    @GET("v12/winback")
    fun winBack(@Header("Cache-Control") cacheControl: String?): Observable<Result<WinBack>>

    /**
     * Lists candidate products. getProductChangeDetail then takes the productId of one of them.
     */
    @GET("v12/customers/{customerId}/contracts/{contractId}/product-change/products")
    suspend fun getProductChangeList(
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?
    ): List<ProductChangeListDto>

    /**
     * A null partnerProductId omits the query parameter, so the same call fetches details with or
     * without a partner product.
     */
    @GET("v12/customers/{customerId}/contracts/{contractId}/product-change/products/{productId}")
    suspend fun getProductChangeDetail(
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?,
        @Path("productId") productId: String?,
        @Query("partnerProductId") partnerProductId: String?
    ): ProductChangeDetailDto

    /**
     * Returns the contract's product-change status, which is read separately from the
     * productChange POST.
     */
    @GET("v12/customers/{customerId}/contracts/{contractId}/product-change/status")
    suspend fun productChangeState(
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?
    ): ProductChangeStateResponse

    /**
     * Like the other mutating suspend calls that return Response<Unit>, a rejected change shows up
     * as a non-2xx code rather than as an exception.
     */
    @POST("v12/customers/{customerId}/contracts/{contractId}/product-change")
    suspend fun productChange(
        @Header("X-App-Correlation-Id") correlationId: String?,
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?,
        @Body request: ProductChangeRequest?
    ): Response<Unit>

    /**
     * Sends an empty POST to start the verification. Because the body is Void, only the status
     * code tells whether it started.
     */
    @POST("v12/customers/{customerId}/email/verification/start")
    suspend fun startEmailVerification(
        @Path("customerId") customerId: String?
    ): Response<Void>

    /**
     * Validates an IBAN request without any customer path segment and decodes the result as a
     * BankAccountDto. A non-2xx status throws rather than returning a partial object.
     */
    @POST("v12/iban/validate")
    suspend fun validateBankAccount(@Body request: BankAccountValidationRequest?): BankAccountDto

}
