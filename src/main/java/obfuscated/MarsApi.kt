/*
 * Declares the Retrofit endpoints for a customer account. They cover customer and contract data,
 * SIM cards and eSIM, options, balance and data consumption, and payment details. They also cover
 * bills and postbox documents, password change, one-time authorizations, permissions, e-mail
 * verification, web tokens and IBAN checks. Every path is relative and resolves against the
 * Retrofit base URL; all but privacy-policy and iban/validate start from customers/{customerId}.
 * All calls are suspend functions, and results come back as converted DTOs, HttpResult wrappers or
 * a raw ResponseBody.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.balance.BalanceDto
import de.talvovio.meincongstar.core.network.mars.bankaccount.ValidateIbanRequest
import de.talvovio.meincongstar.core.network.mars.bankaccount.ValidatedIbanDto
import de.talvovio.meincongstar.core.network.mars.bills.BillDto
import de.talvovio.meincongstar.core.network.mars.changebankaccount.SetPaymentInformationRequest
import de.talvovio.meincongstar.core.network.mars.changepassword.ChangePasswordRequest
import de.talvovio.meincongstar.core.network.mars.consumption.MarsDataConsumptionResponse
import de.talvovio.meincongstar.core.network.mars.contracts.ContractDto
import de.talvovio.meincongstar.core.network.mars.contracts.ContractSummaryDto
import de.talvovio.meincongstar.core.network.mars.contracts.LegitimationStatusDto
import de.talvovio.meincongstar.core.network.mars.customer.CustomerDto
import de.talvovio.meincongstar.core.network.mars.esim.ESimDto
import de.talvovio.meincongstar.core.network.mars.options.OptionGroupDto
import de.talvovio.meincongstar.core.network.mars.options.OrderOptionRequest
import de.talvovio.meincongstar.core.network.mars.otp.OtpRequest
import de.talvovio.meincongstar.core.network.mars.otp.OtpTargetDto
import de.talvovio.meincongstar.core.network.mars.otp.OtpVerificationResponse
import de.talvovio.meincongstar.core.network.mars.payment.PayPalAuthorizationStatusResponseDto
import de.talvovio.meincongstar.core.network.mars.payment.PaymentInformationDto
import de.talvovio.meincongstar.core.network.mars.postbox.PostBoxMessageDetailDto
import de.talvovio.meincongstar.core.network.mars.postbox.PostBoxMessageDto
import de.talvovio.meincongstar.core.network.mars.recommend.RecommendationCodeDto
import de.talvovio.meincongstar.core.network.mars.recommend.RecommendationDto
import de.talvovio.meincongstar.core.network.mars.simcard.BookSimCardRequest
import de.talvovio.meincongstar.core.network.mars.simcard.BookSimCardResponseDto
import de.talvovio.meincongstar.core.network.mars.simcard.BookableSimCardDto
import de.talvovio.meincongstar.core.network.mars.simcard.SimCardDto
import de.talvovio.meincongstar.core.util.mars.GenerateWebTokenRequest
import de.talvovio.meincongstar.core.util.mars.WebTokenDto
import okhttp3.ResponseBody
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

interface MarsApi {

    @GET("customers/{customerId}")
    suspend fun getCustomer(
        @Path("customerId") customerId: String?,
        @Header("Cache-Control") cacheControl: String?
    ): CustomerDto

    /**
     * Returns ContractDto directly. Under Retrofit's default suspend handling, a non-2xx response
     * therefore surfaces as a thrown HttpException rather than a value, as for the other methods
     * returning a DTO, list or ResponseBody.
     */
    @GET("customers/{customerId}/contracts/{contractId}")
    suspend fun getContract(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Header("Cache-Control") cacheControl: String?
    ): ContractDto

    @GET("customers/{customerId}/contracts")
    suspend fun getContracts(
        @Path("customerId") customerId: String,
        @Header("Cache-Control") cacheControl: String?
    ): List<ContractSummaryDto>

    @GET("customers/{customerId}/contracts/{contractId}/sim-cards")
    suspend fun getSimCards(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String
    ): List<SimCardDto>

    /**
     * deleteSimCard, bookSimCard, orderOption, cancelOption, activateContract,
     * setPaymentInformation and changePassword each require a non-null X-B3-ConversationId header
     * value. The other write calls send none.
     */
    @DELETE("customers/{customerId}/contracts/{contractId}/sim-cards/{iccid}")
    suspend fun deleteSimCard(
        @Header("X-B3-ConversationId") conversationId: String,
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Path("iccid") iccid: String,
    ): HttpResult<Unit>

    @GET("customers/{customerId}/contracts/{contractId}/sim-cards/bookables")
    suspend fun getBookableSimCards(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String
    ): List<BookableSimCardDto>

    /**
     * Posts to the same sim-cards collection that getSimCards reads, while getBookableSimCards
     * uses the literal bookables segment beneath it.
     */
    @POST("customers/{customerId}/contracts/{contractId}/sim-cards")
    suspend fun bookSimCard(
        @Header("X-B3-ConversationId") conversationId: String,
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Body body: BookSimCardRequest
    ): BookSimCardResponseDto

    @GET("customers/{customerId}/contracts/{contractId}/option-groups")
    suspend fun getOptionGroups(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String
    ): List<OptionGroupDto>

    @POST("customers/{customerId}/contracts/{contractId}/options")
    suspend fun orderOption(
        @Header("X-B3-ConversationId") conversationId: String,
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Body request: OrderOptionRequest
    ): HttpResult<Unit>

    /**
     * Sends DELETE for one option instance under the options collection that orderOption posts to.
     */
    @DELETE("customers/{customerId}/contracts/{contractId}/options/{optionInstanceId}")
    suspend fun cancelOption(
        @Header("X-B3-ConversationId") conversationId: String,
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Path("optionInstanceId") optionInstanceId: String
    ): HttpResult<Unit>

    @GET("customers/{customerId}/contracts/{contractId}/esim")
    suspend fun getEsim(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Query("eSIMSupported") eSimSupported: Boolean,
        @Header("Cache-Control") cacheControl: String?,
    ): ESimDto

    /**
     * getRecommendation and getRecommendationCode share the mgm path; the code sits in the child
     * segment named code.
     */
    @GET("customers/{customerId}/contracts/{contractId}/mgm")
    suspend fun getRecommendation(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String?
    ): RecommendationDto

    @GET("customers/{customerId}/contracts/{contractId}/mgm/code")
    suspend fun getRecommendationCode(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String?
    ): RecommendationCodeDto

    @POST("customers/{customerId}/contracts/{id}/activate")
    suspend fun activateContract(
        @Header("X-B3-ConversationId") conversationId: String,
        @Path("customerId") customerId: String?,
        @Path("id") contractId: String,
    ): HttpResult<Void>

    /**
     * Returns HttpResult rather than a bare DTO, so the caller unwraps the BalanceDto from that
     * type.
     */
    @GET("customers/{customerId}/contracts/{contractId}/balance")
    suspend fun getBalance(
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?,
        @Header("Cache-Control") cacheControl: String?,
    ): HttpResult<BalanceDto>

    /**
     * The caller supplies User-Agent explicitly. OkHttp adds its default User-Agent only when a
     * request has none, so this value is the one sent unless an interceptor changes it.
     */
    @GET("customers/{customerId}/contracts/{contractId}/dataconsumption")
    suspend fun getDataConsumption(
        @Path("customerId") customerId: String?,
        @Path("contractId") contractId: String?,
        @Header("Cache-Control") cacheControl: String?,
        @Header("User-Agent") userAgent: String
    ): HttpResult<MarsDataConsumptionResponse>

    @GET("customers/{customerId}/payment-information")
    suspend fun getPaymentInformation(@Path("customerId") customerId: String): PaymentInformationDto

    @POST("customers/{customerId}/payments/paypal/authorizations")
    suspend fun getPayPalAuthorizationStatus(@Path("customerId") customerId: String): PayPalAuthorizationStatusResponseDto

    /**
     * Writes with PUT to the same payment-information path that getPaymentInformation reads.
     */
    @PUT("customers/{customerId}/payment-information")
    suspend fun setPaymentInformation(
        @Header("X-B3-ConversationId") conversationId: String,
        @Path("customerId") customerId: String,
        @Body request: SetPaymentInformationRequest
    ): HttpResult<Unit>

    @GET("customers/{customerId}/bills")
    suspend fun getBills(
        @Path("customerId") customerId: String?,
        @Header("Cache-Control") cacheControl: String?,
    ): List<BillDto>

    /**
     * The Accept header asks for a PDF, not JSON, and the response is read as a ResponseBody.
     */
    @Headers("Accept:application/pdf")
    @GET("customers/{customerId}/bills/{billId}")
    suspend fun getBillPdf(
        @Path("customerId") customerId: String?,
        @Path("billId") billId: String?
    ): ResponseBody

    @GET("customers/{customerId}/postbox/messages")
    suspend fun getPostBoxMessages(@Path("customerId") customerId: String): List<PostBoxMessageDto>

    @GET("customers/{customerId}/postbox/messages/{messageId}")
    suspend fun getPostBoxMessage(
        @Path("customerId") customerId: String,
        @Path("messageId") messageId: String
    ): PostBoxMessageDetailDto

    /**
     * Like getBillPdf, this returns the raw body, and the caller must close the ResponseBody or
     * the underlying connection is not released.
     */
    @Headers("Accept:application/pdf")
    @GET("customers/{customerId}/postbox/messages/{messageId}/attachments/{attachmentId}")
    suspend fun getPostBoxAttachment(
        @Path("customerId") customerId: String,
        @Path("messageId") messageId: String,
        @Path("attachmentId") attachmentId: String
    ): ResponseBody

    /**
     * Sets no Accept header and takes no customer segment; the body is returned unconverted.
     */
    @GET("privacy-policy")
    suspend fun getPrivacyPolicy(): ResponseBody

    @PUT("customers/{customerId}/password")
    suspend fun changePassword(
        @Header("X-B3-ConversationId") conversationId: String,
        @Path("customerId") customerId: String?,
        @Body request: ChangePasswordRequest
    ): HttpResult<Void>

    @GET("customers/{customerId}/one-time-authorizations/targets")
    suspend fun getOtpTargets(@Path("customerId") customerId: String): List<OtpTargetDto>

    @POST("customers/{customerId}/one-time-authorizations")
    suspend fun requestOneTimeAuthorization(
        @Path("customerId") customerId: String,
        @Body request: OtpRequest
    ): HttpResult<Unit>

    /**
     * The token goes into the path and type into the query. For example, token abc with type X
     * requests one-time-authorizations/abc?type=X under the customer path.
     */
    @GET("customers/{customerId}/one-time-authorizations/{token}")
    suspend fun verifyOneTimeAuthorization(
        @Path("customerId") customerId: String,
        @Path("token") token: String,
        @Query("type") type: String
    ): HttpResult<OtpVerificationResponse>

    @PATCH("customers/{customerId}/permissions")
    suspend fun updatePermissions(
        @Path("customerId") customerId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): HttpResult<Unit>

    @POST("customers/{customerId}/email/verification/start")
    suspend fun startEmailVerification(
        @Path("customerId") customerId: String
    ): HttpResult<Void>

    @POST("customers/{customerId}/webtokens/generate")
    suspend fun generateWebToken(
        @Path("customerId") customerId: String?,
        @Body request: GenerateWebTokenRequest
    ): WebTokenDto

    @GET("customers/{customerId}/legitimation-status")
    suspend fun getLegitimationStatus(@Path("customerId") customerId: String?): LegitimationStatusDto

    /**
     * The only call with a body that has no customer path; the IBAN travels solely in
     * ValidateIbanRequest.
     */
    @POST("iban/validate")
    suspend fun validateIban(@Body request: ValidateIbanRequest): ValidatedIbanDto

    /**
     * Empty; it lets extension members be declared on MarsApi.Companion.
     */
    companion object
}
