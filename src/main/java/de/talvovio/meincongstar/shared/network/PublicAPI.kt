/*
 * Declares the Retrofit endpoints for public and unauthorized calls: login and token refresh,
 * logout, address check, SIM validation, password reset by confirmation code, revalidation and
 * file downloads. Retrofit turns each annotated method into an HTTP request against its base URL.
 * Rx methods return Observable<Result<T>>, which carries network and HTTP failures inside the
 * Result instead of emitting an error. Suspend methods that return a bare body throw on a non-2xx
 * status, while those returning Response<T> hand the status back to the caller. The address check
 * appears twice, once for each call style.
 */
package de.talvovio.meincongstar.shared.network

import de.talvovio.meincongstar.features.activatesim.mars.ValidateSimRequest
import de.talvovio.meincongstar.features.activatesim.mars.ValidateSimResponse
import de.talvovio.meincongstar.features.addresscheck.mars.AddressCheckRequest
import de.talvovio.meincongstar.features.addresscheck.mars.AddressCheckResponse
import de.talvovio.meincongstar.features.login.mars.LoginResponse
import de.talvovio.meincongstar.features.resetpassword.mars.ConfirmationCodeRequest
import de.talvovio.meincongstar.features.resetpassword.mars.ConfirmationCodeVerificationResponse
import de.talvovio.meincongstar.features.resetpassword.mars.SetPasswordRequest
import de.talvovio.meincongstar.features.resetpassword.mars.SetPasswordResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.adapter.rxjava.Result
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import rx.Observable

/**
 * Interface for all public Mars services and unauthorized services.
 */
interface PublicAPI {

    /**
     * Form-encoded password login; Retrofit leaves out any field passed as null, so a null scope
     * is simply not sent.
     */
    @FormUrlEncoded
    @POST("v12/login")
    fun login(
        @Field("grant_type") grantType: String?, @Field("username") userName: String?,
        @Field("password") password: String?,
        @Field("scope") scope: String?
    ): Observable<Result<LoginResponse>>

    /**
     * Posts to the same path as login; only the grant type and the refresh_token field, in place
     * of username and password, tell the two requests apart.
     */
    @FormUrlEncoded
    @POST("v12/login")
    fun refreshToken(
        @Field("grant_type") grantType: String?,
        @Field("refresh_token") refreshToken: String?,
        @Field("scope") scope: String?
    ): Observable<Result<LoginResponse>>

    /**
     * With a Void body, callers only get the HTTP outcome held in the Result.
     */
    @FormUrlEncoded
    @POST("v12/logout")
    fun logout(
        @Field("access_token") accessToken: String?,
        @Field("refresh_token") refreshToken: String?
    ): Observable<Result<Void>>

    /**
     * Same endpoint as checkAddressSuspending, for Rx callers.
     */
    @POST("v12/addresscheck")
    fun checkAddress(@Body request: AddressCheckRequest): Observable<Result<AddressCheckResponse>>

    /**
     * The body is returned directly, so any non-2xx status reaches the caller as a thrown
     * exception, not as a value.
     */
    @POST("v12/sim/validate")
    suspend fun validateSim(@Body validateSimRequest: ValidateSimRequest): ValidateSimResponse

    /**
     * Response<Unit> lets the caller check the status code without any body being parsed.
     */
    @POST("v12/one-time-authorizations")
    suspend fun requestConfirmationCode(@Body request: ConfirmationCodeRequest): Response<Unit>

    /**
     * The token goes into the path, while type and msisdn are sent in the query string.
     */
    @GET("v12/one-time-authorizations/{token}")
    suspend fun validateConfirmationCode(
            @Path("token") token: String,
            @Query("type") type: String,
            @Query("msisdn") msisdn: String
    ): Response<ConfirmationCodeVerificationResponse>

    @PUT("v12/passwords")
    suspend fun setPassword(@Body request: SetPasswordRequest): Response<SetPasswordResponse>

    @FormUrlEncoded
    @POST("v12/revalidate")
    fun revalidate(@Field("access_token") accessToken: String?, @Field("password") password: String?): Observable<Result<Void>>

    /**
     * Returning Response keeps HTTP errors as values that the coroutine caller must check.
     */
    @POST("v12/addresscheck")
    suspend fun checkAddressSuspending(@Body request: AddressCheckRequest): Response<AddressCheckResponse>


    @GET
    @Streaming
    fun getFile(@Url url: String, @Header("Accept") acceptHeader: String): Observable<Result<ResponseBody>>

    /** The same file request for coroutine callers (DownloadAndShowFileRepository). */
    @GET
    @Streaming
    suspend fun download(@Url url: String, @Header("Accept") acceptHeader: String): ResponseBody

    /**
     * A null argument is dropped from the query, and each list element becomes its own repeated
     * parameter: optionIds of [a, b] is sent as optionIds=a&optionIds=b.
     */
    @GET("v12/products/{productId}/pre-contractual-information")
    @Headers("Accept:application/pdf")
    @Streaming
    fun getPreContractualInformation(@Path("productId") productId: String,
                                     @Query("optionIds") optionIds: List<String>?,
                                     @Query("discountIds") discountIds: List<String>?,
                                     @Query("couponCode") couponCode: String?,
                                     @Query("context") context: String?,
                                     @Query("contractId") contractId: String?,
                                     @Query("msisdn") msisdn: String?,
                                     @Query("puk") puk: String?): Observable<Result<ResponseBody>>

}
