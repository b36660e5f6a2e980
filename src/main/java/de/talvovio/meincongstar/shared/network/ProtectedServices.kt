/*
 * Wraps an injected ProtectedAPI so the app has one shared object for customer- and
 * contract-scoped endpoints, and also exposes a second API object through api. Each override
 * passes its arguments unchanged, in the same order, to the same-named method of delegate and
 * returns that result as is, so any request building happens in delegate. The Retrofit annotations
 * restate each endpoint's verb, path, headers and query next to the call. Two result styles are
 * used: RxJava 1 methods return Observable<Result<T>> and report failures as a Result value, while
 * suspend methods return either the parsed body or a Response.
 */
package de.talvovio.meincongstar.shared.network

import balance.BalanceResponse
import de.talvovio.injection.ApplicationScope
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
import javax.inject.Inject
import javax.inject.Singleton
import obfuscated.MarsApi

@Singleton
@ApplicationScope
class ProtectedServices @Inject constructor(
    private val delegate: ProtectedAPI,
    /** The v13 API, which the core repositories call directly as protectedServices.api. */
    val api: MarsApi
) : ProtectedAPI {
    @POST("v12/customers/{customerId}/contracts/{id}/activate")
    override fun activateContract(
        @Header("X-App-Correlation-Id") correlationId: String,
        @Path("customerId") customerId: String?,
        @Path("id") contractId: String
    ): Observable<Result<ActivateContractResponse>> =
        delegate.activateContract(
            correlationId,
            customerId,
            contractId
        )


    /**
     * The RxJava adapter's Result wraps either a Response or the thrown error. A network failure
     * therefore arrives in onNext as a Result whose isError() is true, not in onError, so
     * subscribers must check isError() before they read response().
     */
    @POST("v12/customers/{customerId}/contracts/{contractId}/data-passes")
    override fun bookDataPass(
        @Header("X-App-Correlation-Id") correlationId: String,
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Body body: BookDataPassRequest
    ): Observable<Result<BookDataPassResponse>> = delegate.bookDataPass(
        correlationId,
        customerId,
        contractId,
        body
    )

    @POST("v12/customers/{customerId}/contracts/{contractId}/sim-cards")
    override fun bookSimCard(
        @Header("X-App-Correlation-Id") correlationId: String,
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Body body: BookSimCardRequest
    ): Observable<Result<BookSimCardResponseDto>> =
        delegate.bookSimCard(
            correlationId,
            customerId,
            contractId,
            body
        )

    /**
     * With Response<Void>, a non-2xx status is returned instead of thrown. Callers decide success
     * from isSuccessful(), and body() is always null for Void, so any error detail is found only
     * in errorBody().
     */
    @PUT("v12/customers/{customerId}/password")
    override suspend fun changePassword(
        @Header("X-App-Correlation-Id") correlationId: String?,
        @Path("customerId") customerId: String?,
        @Body request: ChangePasswordRequest?
    ): Response<Void> = delegate.changePassword(
        correlationId,
        customerId,
        request
    )

    @GET("v12/customers/{customerId}/contracts")
    override fun contracts(
        @Path("customerId") customerId: String,
        @Header("Cache-Control") cacheControl: String?
    ): Observable<Result<List<ContractSummaryDto>>> =
        delegate.contracts(
            customerId,
            cacheControl
        )

    /**
     * A suspend method that returns the body type directly throws an HttpException on a non-2xx
     * status, so callers need a try/catch. The same PermissionRequest type is the body that
     * sendMarketingPermission sends back with PATCH on this path.
     */
    @GET("v12/customers/{customerId}/permissions")
    override suspend fun fetchMarketingPermission(@Path("customerId") customerId: String?): PermissionRequest =
        delegate.fetchMarketingPermission(customerId)

    @POST("v12/customers/{customerId}/webtokens/generate")
    override fun generateWebToken(
        @Path("customerId") customerId: String?,
        @Body request: GenerateWebTokenRequest
    ): Observable<Result<WebToken>> =
        delegate.generateWebToken(
            customerId,
            request
        )

    @GET("v12/customers/{customerId}/contracts/{contractId}/balance")
    override fun getBalance(
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?,
        @Header("Cache-Control") cacheControl: String?
    ): Observable<Result<BalanceResponse>> =
        delegate.getBalance(
            customerId,
            contractId,
            cacheControl
        )

    /**
     * The Accept header asks for the bill at this path as a PDF. The ResponseBody comes back
     * unconverted, and the caller must read and close it to release the connection. A non-2xx
     * status throws, because the return type is not Response.
     */
    @GET("v12/customers/{customerId}/bills/{billId}")
    @Headers("Accept:application/pdf")
    override suspend fun getBillPdf(
        @Path("customerId") customerId: String?,
        @Path("billId") billId: String?
    ): ResponseBody =
        delegate.getBillPdf(
            customerId,
            billId
        )

    /**
     * Uses the same path as getBillPdf without the billId segment. Without the Accept override,
     * this result is converted into a list of BillDto.
     */
    @GET("v12/customers/{customerId}/bills")
    override suspend fun getBills(
        @Path("customerId") customerId: String?,
        @Header("Cache-Control") cacheControl: String?
    ): List<BillDto> =
        delegate.getBills(
            customerId,
            cacheControl
        )

    /**
     * Both ids are non-null here, unlike getBalance. A null cacheControl drops the header.
     */
    @GET("v12/customers/{customerId}/contracts/{contractId}/data-passes/bookables")
    override fun getBookableDataPasses(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Header("Cache-Control") cacheControl: String?
    ): Observable<Result<List<DataPass>>> =
        delegate.getBookableDataPasses(
            customerId,
            contractId,
            cacheControl
        )

    @GET("v12/customers/{customerId}/contracts/{contractId}/sim-cards/bookables")
    override fun getBookableSimCards(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String
    ): Observable<Result<List<BookableSimCardDto>>> = delegate.getBookableSimCards(
        customerId,
        contractId
    )

    @GET("v12/customers/{customerId}/contracts/{contractId}/connection-data")
    override fun getConnectionData(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String
    ): Observable<Result<List<Record>>> =
        delegate.getConnectionData(
            customerId,
            contractId
        )

    /**
     * Here cacheControl comes first, unlike getCustomer and getBills. All three parameters are
     * String?, so mixing up their positions compiles without error and silently sends the header
     * value as a path segment.
     */
    @GET("v12/customers/{customerId}/contracts/{contractId}")
    override suspend fun getContract(
        @Header("Cache-Control") cacheControl: String?,
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?
    ): RestfulContractDto =
        delegate.getContract(
            cacheControl,
            customerId,
            contractId
        )

    /**
     * Sends the same GET as getCustomerSuspending. This one emits a Result for Rx callers, so the
     * two paths must be kept identical.
     */
    @GET("v12/customers/{customerId}")
    override fun getCustomer(
        @Path("customerId") customerId: String?,
        @Header("Cache-Control") cacheControl: String?
    ): Observable<Result<CustomerDto>> =
        delegate.getCustomer(
            customerId,
            cacheControl
        )

    /**
     * This suspend twin of getCustomer returns the parsed CustomerDto directly. HTTP and network
     * failures surface as thrown exceptions instead of a Result.
     */
    @GET("v12/customers/{customerId}")
    override suspend fun getCustomerSuspending(
        @Path("customerId") customerId: String?,
        @Header("Cache-Control") cacheControl: String?
    ): CustomerDto =
        delegate.getCustomerSuspending(
            customerId,
            cacheControl
        )

    @GET("v12/customers/{customerId}/contracts/{contractId}/dataconsumption")
    override fun getDataConsumption(
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?,
        @Header("Cache-Control") cacheControl: String?
    ): Observable<Result<MarsDataConsumptionResponse>> = delegate.getDataConsumption(
        customerId, contractId, cacheControl
    )

    /**
     * eSimSupported is a non-null Boolean, so the query is always present, for example
     * ?eSIMSupported=true. A false value is sent too, not omitted.
     */
    @GET("v12/customers/{customerId}/contracts/{contractId}/esim")
    override fun getEsim(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Query("eSIMSupported") eSimSupported: Boolean,
    ): Observable<Result<ESimDto>> =
        delegate.getEsim(
            customerId,
            contractId,
            eSimSupported,
        )

    @GET("v12/customers/{customerId}/legitimation-status")
    override fun getLegitimationStatus(@Path("customerId") customerId: String?): Observable<Result<LegitimationStatus>> =
        delegate.getLegitimationStatus(customerId)

    /**
     * The detail endpoint is the messages list path plus messageId. It throws on a non-2xx status
     * like the other suspend methods that return a body.
     */
    @GET("v12/customers/{customerId}/contracts/{contractId}/message-board/messages/{messageId}")
    override suspend fun getMessageBoardMessageDetail(
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?,
        @Path("messageId") messageId: String?
    ): MessageBoardMessageDetailDto =
        delegate.getMessageBoardMessageDetail(
            customerId,
            contractId,
            messageId
        )

    @GET("v12/customers/{customerId}/contracts/{contractId}/message-board/messages")
    override suspend fun getMessageBoardMessages(
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?
    ): List<MessageBoardMessageDto> =
        delegate.getMessageBoardMessages(
            customerId,
            contractId
        )

    /**
     * cacheControl comes first here as well, matching getContract rather than getBalance. The same
     * warning about swapping String? arguments applies.
     */
    @GET("v12/customers/{customerId}/contracts/{contractId}/option-groups")
    override suspend fun getOptionGroups(
        @Header("Cache-Control") cacheControl: String?,
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?
    ): List<OptionGroupDto> =
        delegate.getOptionGroups(
            cacheControl,
            customerId,
            contractId
        )

    /**
     * Sits under the customer path, not a contract path, unlike the message-board endpoints.
     */
    @GET("v12/customers/{customerId}/postbox/messages/{messageId}")
    override suspend fun getPostBoxMessage(
        @Path("customerId") customerId: String?,
        @Path("messageId") messageId: String?
    ): PostBoxMessageDetailDto =
        delegate.getPostBoxMessage(
            customerId,
            messageId
        )

    @GET("v12/customers/{customerId}/postbox/messages")
    override suspend fun getPostBoxMessages(@Path("customerId") customerId: String?): List<PostBoxMessageDto> =
        delegate.getPostBoxMessages(customerId)

    /**
     * Downloads one postbox attachment as a PDF ResponseBody that the caller must close. All three
     * path values must be non-null at call time.
     */
    @GET("v12/customers/{customerId}/postbox/messages/{messageId}/attachments/{attachmentId}")
    @Headers("Accept:application/pdf")
    override suspend fun getPostBoxPdf(
        @Path("customerId") customerId: String?,
        @Path("messageId") messageId: String?,
        @Path("attachmentId") attachmentId: String?
    ): ResponseBody =
        delegate.getPostBoxPdf(
            customerId,
            messageId,
            attachmentId
        )

    @GET("v12/customers/{customerId}/contracts/{contractId}/products/{productId}/pre-contractual-information")
    @Headers("Accept:application/pdf")
    @Streaming
    override fun getPreContractualInformation(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String?,
        @Path("productId") productId: String,
        @Query("optionIds") optionIds: List<String>?,
        @Query("discountIds") discountIds: List<String>?,
        @Query("additionalSimCards") additionalSimCards: List<String>?
    ): Observable<Result<ResponseBody>> = delegate.getPreContractualInformation(
        customerId,
        contractId,
        productId,
        optionIds,
        discountIds,
        additionalSimCards
    )

    /**
     * A null partnerProductId omits the query parameter, so the same path serves requests both
     * with and without a partner product.
     */
    @GET("v12/customers/{customerId}/contracts/{contractId}/product-change/products/{productId}")
    override suspend fun getProductChangeDetail(
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?,
        @Path("productId") productId: String?,
        @Query("partnerProductId") partnerProductId: String?
    ): ProductChangeDetailDto = delegate.getProductChangeDetail(
        customerId,
        contractId,
        productId,
        partnerProductId
    )

    /**
     * This list endpoint is the path of getProductChangeDetail without the productId segment.
     */
    @GET("v12/customers/{customerId}/contracts/{contractId}/product-change/products")
    override suspend fun getProductChangeList(
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?
    ): List<ProductChangeListDto> =
        delegate.getProductChangeList(
            customerId,
            contractId
        )

    /**
     * The code endpoint is the path of getRecommendationResponse plus /code. Both return parsed
     * bodies and throw on HTTP errors.
     */
    @GET("v12/customers/{customerId}/contracts/{contractId}/mgm/code")
    override suspend fun getRecommendationCode(
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?
    ): RecommendationCodeResponse =
        delegate.getRecommendationCode(
            customerId,
            contractId
        )

    @GET("v12/customers/{customerId}/contracts/{contractId}/mgm")
    override suspend fun getRecommendationResponse(
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?
    ): RecommendationResponse =
        delegate.getRecommendationResponse(
            customerId,
            contractId
        )

    /**
     * Lists SIM cards at the same path that bookSimCard posts to. The Rx Result style here means
     * no exception escapes to onError.
     */
    @GET("v12/customers/{customerId}/contracts/{contractId}/sim-cards")
    override fun getSimCards(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String
    ): Observable<Result<List<SimCardDto>>> = delegate.getSimCards(
        customerId,
        contractId
    )

    /**
     * This method and initialTopUpWithIban post to the same v12/initialtopup path. They differ
     * only in which request type is serialized as the body.
     */
    @POST("v12/initialtopup")
    override suspend fun initialTopUp(
        @Header("X-App-Correlation-Id") correlationId: String?,
        @Body request: InitialTopUpRequest?
    ): TopUpResponse =
        delegate.initialTopUp(
            correlationId,
            request
        )

    /**
     * Same endpoint and TopUpResponse as initialTopUp, with an InitialTopUpIbanBicRequest body
     * instead.
     */
    @POST("v12/initialtopup")
    override suspend fun initialTopUpWithIban(
        @Header("X-App-Correlation-Id") correlationId: String?,
        @Body request: InitialTopUpIbanBicRequest?
    ): TopUpResponse =
        delegate.initialTopUpWithIban(
            correlationId,
            request
        )

    /**
     * Overloaded with the POST legiPin at the end of the class. Calling it with no argument
     * selects this GET, and calling it with a LegiPinChangeRequest selects the POST, both on
     * v12/legipin.
     */
    @GET("v12/legipin")
    override fun legiPin(): Observable<Result<LegiPinResponse>> = delegate.legiPin()
    /**
     * Sends a GET to v12/load, the same path and LoadResponse type as setActiveContractAndLoad,
     * which uses POST with a LoadRequest body.
     */
    @GET("v12/load")
    override fun load(@Header("Cache-Control") cacheControl: String?): Observable<Result<LoadResponse>> =
        delegate.load(cacheControl)

    /**
     * Response<Unit> reports the status without throwing, so callers check isSuccessful(). The
     * correlation id is sent as X-App-Correlation-Id, and a null id drops the header.
     */
    @POST("v12/customers/{customerId}/contracts/{contractId}/options")
    override suspend fun orderOption(
        @Header("X-App-Correlation-Id") correlationId: String?,
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?,
        @Body request: OrderOptionRequest?
    ): Response<Unit> = delegate.orderOption(
        correlationId,
        customerId,
        contractId,
        request
    )

    /**
     * Returns the raw ResponseBody with no converter applied, and the caller must read and close
     * it.
     */
    @GET("v12/privacy-policy")
    override suspend fun privacyPolicy(): ResponseBody = delegate.privacyPolicy()

    /**
     * Posts to the base path of the product-change endpoints. productChangeState reads the status
     * path below it.
     */
    @POST("v12/customers/{customerId}/contracts/{contractId}/product-change")
    override suspend fun productChange(
        @Header("X-App-Correlation-Id") correlationId: String?,
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?,
        @Body request: ProductChangeRequest?
    ): Response<Unit> = delegate.productChange(
        correlationId, customerId, contractId, request
    )

    /**
     * Returns the parsed ProductChangeStateResponse, so a non-2xx status throws instead of
     * returning.
     */
    @GET("v12/customers/{customerId}/contracts/{contractId}/product-change/status")
    override suspend fun productChangeState(
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?
    ): ProductChangeStateResponse = delegate.productChangeState(customerId, contractId)

    /**
     * Sends PATCH to the same permissions path that fetchMarketingPermission reads with GET, with
     * a PermissionRequest body. The Response<Unit> return type lets callers see a failed status
     * without an exception.
     */
    @PATCH("v12/customers/{customerId}/permissions")
    override suspend fun sendMarketingPermission(
        @Path("customerId") customerId: String?,
        @Body body: PermissionRequest?
    ): Response<Unit> = delegate.sendMarketingPermission(
        customerId,
        body
    )

    /**
     * This POST variant of load sends a LoadRequest body to v12/load and receives the same
     * LoadResponse.
     */
    @POST("v12/load")
    override fun setActiveContractAndLoad(
        @Body request: LoadRequest
    ): Observable<Result<LoadResponse>> = delegate.setActiveContractAndLoad(request)

    /**
     * Sends PATCH to the contract resource itself with a ConnectionDataConfigRequest.
     * Observable<Result<Void>> carries only the status, and any body is null.
     */
    @PATCH("v12/customers/{customerId}/contracts/{contractId}/")
    override fun setConnectionDataConfig(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Body body: ConnectionDataConfigRequest
    ): Observable<Result<Void>> = delegate.setConnectionDataConfig(
        customerId, contractId, body
    )

    /**
     * Sends a POST with no request body. Success is read from the returned Response<Void>.
     */
    @POST("v12/customers/{customerId}/email/verification/start")
    override suspend fun startEmailVerification(@Path("customerId") customerId: String?): Response<Void> =
        delegate.startEmailVerification(customerId)

    /**
     * Sends DELETE to one option instance under the contract, using the same options path that
     * orderOption posts to.
     */
    @DELETE("v12/customers/{customerId}/contracts/{contractId}/options/{optionInstanceId}")
    override suspend fun terminateOption(
        @Header("X-App-Correlation-Id") correlationId: String?,
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?,
        @Path("optionInstanceId") optionInstanceId: String?
    ): Response<Unit> = delegate.terminateOption(
        correlationId, customerId, contractId, optionInstanceId
    )

    /**
     * The iccid path segment selects which SIM card under the contract is deleted.
     */
    @DELETE("v12/customers/{customerId}/contracts/{contractId}/sim-cards/{iccid}")
    override suspend fun terminateSimCard(
        @Header("X-App-Correlation-Id") correlationId: String?,
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?,
        @Path("iccid") iccid: String?
    ): Response<Unit> = delegate.terminateSimCard(
        correlationId, customerId, contractId, iccid
    )

    /**
     * Tops up through the v12/topup endpoint with a TopUpRequest body. It shares the TopUpResponse
     * type with both initial top-up calls.
     */
    @POST("v12/topup")
    override suspend fun topUp(
        @Header("X-App-Correlation-Id") correlationId: String?,
        @Body request: TopUpRequest?
    ): TopUpResponse =
        delegate.topUp(
            correlationId,
            request
        )

    /**
     * Posts the cash-code request to v12/cashcodes/topup and returns its own
     * TopUpCashCodeResponse. The method throws on a non-2xx status.
     */
    @POST("v12/cashcodes/topup")
    override suspend fun topUpCashCode(
        @Header("X-App-Correlation-Id") correlationId: String?,
        @Body topUpCashCodeRequest: TopUpCashCodeRequest?
    ): TopUpCashCodeResponse =
        delegate.topUpCashCode(
            correlationId,
            topUpCashCodeRequest
        )

    /**
     * Requires a non-null ChangeBankAccountRequest and uses no customer path. The result arrives
     * as an Rx Result.
     */
    @POST("v12/updatebankaccount")
    override fun updateBankAccount(@Body request: ChangeBankAccountRequest): Observable<Result<ChangeBankAccountResponse>> =
        delegate.updateBankAccount(request)

    /**
     * Response<ChangeContactDataResponse> parses the body only on success. On failure body() is
     * null and the details are in errorBody().
     */
    @PATCH("v12/customers/{customerId}/contact")
    override suspend fun updateContact(
        @Path("customerId") customerId: String?,
        @Body request: ChangeContactDataRequest?
    ): Response<ChangeContactDataResponse> =
        delegate.updateContact(
            customerId,
            request
        )

    /**
     * Has no customer segment in its path, and returns the parsed BankAccountDto or throws on a
     * non-2xx status.
     */
    @POST("v12/iban/validate")
    override suspend fun validateBankAccount(@Body request: BankAccountValidationRequest?): BankAccountDto =
        delegate.validateBankAccount(request)

    /**
     * Posts the ValidateSimRequest under the customer path and throws on a non-2xx status.
     */
    @POST("v12/customers/{customerId}/sim/validate")
    override suspend fun validateSim(
        @Path("customerId") customerId: String?,
        @Body validateSimRequest: ValidateSimRequest?
    ): ValidateSimResponse =
        delegate.validateSim(
            customerId,
            validateSimRequest
        )

    /**
     * A null cacheControl omits the header, the same as for load and the other cached GETs.
     */
    @GET("v12/winback")
    override fun winBack(@Header("Cache-Control") cacheControl: String?): Observable<Result<WinBack>> =
        delegate.winBack(cacheControl)

    /**
     * The POST overload of legiPin takes a LegiPinChangeRequest body and emits a
     * LegiPinChangeResponse wrapped in Result.
     */
    @POST("v12/legipin")
    override fun legiPin(@Body request: LegiPinChangeRequest): Observable<Result<LegiPinChangeResponse>> =
        delegate.legiPin(request)
}
