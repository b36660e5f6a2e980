/*
 * Declares the Retrofit endpoints for signing in, refreshing and revoking tokens, revalidating a
 * password, and downloading a file or a product's pre-contractual PDF. Every call returns an
 * Observable of Result, so an HTTP error or a network failure arrives as a Result value instead of
 * ending the stream. Nothing is sent until the Observable is subscribed.
 */
package de.talvovio.meincongstar.features.oauth

import de.talvovio.meincongstar.features.login.mars.LoginResponse
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava.Result
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import rx.Observable

interface AuthAPI {

    /**
     * Form-encoded fields whose value is null are left out of the body.
     */
    @FormUrlEncoded
    @POST("v12/login")
    fun login(
        @Field("grant_type") grantType: String?,
        @Field("username") userName: String?,
        @Field("password") password: String?,
        @Field("scope") scope: String?
    ): Observable<Result<LoginResponse>>

    /**
     * Posts to the same path as login, but sends a refresh token in place of the user name and
     * password.
     */
    @FormUrlEncoded
    @POST("v12/login")
    fun refreshToken(
        @Field("grant_type") grantType: String?,
        @Field("refresh_token") refreshToken: String?,
        @Field("scope") scope: String?
    ): Observable<Result<LoginResponse>>

    @FormUrlEncoded
    @POST("v12/logout")
    fun logout(
        @Field("access_token") accessToken: String?,
        @Field("refresh_token") refreshToken: String?
    ): Observable<Result<Void>>

    @FormUrlEncoded
    @POST("v12/revalidate")
    fun revalidate(
        @Field("access_token") accessToken: String?,
        @Field("password") password: String?
    ): Observable<Result<Void>>

    /**
     * An absolute URL here replaces the base URL. Streaming hands back the body without buffering
     * it, so the caller has to read and close it.
     */
    @GET
    @Streaming
    fun getFile(
        @Url url: String,
        @Header("Accept") acceptHeader: String
    ): Observable<Result<ResponseBody>>

    /**
     * Each element of a list becomes its own repeated query parameter, and a null value adds no
     * parameter at all.
     */
    @Headers("Accept:application/pdf")
    @GET("v12/products/{productId}/pre-contractual-information")
    @Streaming
    fun getPreContractualInformation(
        @Path("productId") productId: String,
        @Query("optionIds") optionIds: List<String>?,
        @Query("discountIds") discountIds: List<String>?,
        @Query("couponCode") couponCode: String?,
        @Query("context") context: String?,
        @Query("contractId") contractId: String?,
        @Query("msisdn") msisdn: String?,
        @Query("puk") puk: String?
    ): Observable<Result<ResponseBody>>

}
