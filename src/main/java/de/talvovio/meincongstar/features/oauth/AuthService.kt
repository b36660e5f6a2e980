/*
 * Implements AuthAPI by passing each call unchanged to an injected AuthAPI and returning that
 * Observable as it is. Callers therefore get the same Result wrapping, and the request still
 * starts only when they subscribe. One instance is kept per application scope. Arguments are
 * passed in the order the interface declares them, so reordering a parameter there must be matched
 * in the forwarding call here.
 */
package de.talvovio.meincongstar.features.oauth

import de.talvovio.injection.ApplicationScope
import javax.inject.Inject
import javax.inject.Singleton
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

/**
 * The only state held is the delegate reference, which is set once through constructor injection.
 */
@Singleton
@ApplicationScope
class AuthService @Inject constructor(
    private val delegate: AuthAPI
) : AuthAPI {
    @FormUrlEncoded
    @POST("v12/login")
    override fun login(
        @Field("grant_type") grantType: String?,
        @Field("username") userName: String?,
        @Field("password") password: String?,
        @Field("scope") scope: String?
    ) = delegate.login(grantType, userName, password, scope)

    @FormUrlEncoded
    @POST("v12/logout")
    override fun logout(@Field("access_token") accessToken: String?, @Field("refresh_token") refreshToken: String?) =
        delegate.logout(accessToken, refreshToken)

    /**
     * This goes to the same login path as login. Only the form fields differ.
     */
    @FormUrlEncoded
    @POST("v12/login")
    override fun refreshToken(
        @Field("grant_type") grantType: String?,
        @Field("refresh_token") refreshToken: String?,
        @Field("scope") scope: String?
    ) = delegate.refreshToken(grantType, refreshToken, scope)

    @FormUrlEncoded
    @POST("v12/revalidate")
    override fun revalidate(@Field("access_token") accessToken: String?, @Field("password") password: String?) =
        delegate.revalidate(accessToken, password)

    @GET
    @Streaming
    override fun getFile(@Url url: String, @Header("Accept") acceptHeader: String) =
        delegate.getFile(url, acceptHeader)

    /**
     * Both lists and every nullable string are forwarded untouched, so the delegate decides how a
     * null or an empty list is sent.
     */
    @GET("v12/products/{productId}/pre-contractual-information")
    @Headers("Accept:application/pdf")
    @Streaming
    override fun getPreContractualInformation(
        @Path("productId") productId: String,
        @Query("optionIds") optionIds: List<String>?,
        @Query("discountIds") discountIds: List<String>?,
        @Query("couponCode") couponCode: String?,
        @Query("context") context: String?,
        @Query("contractId") contractId: String?,
        @Query("msisdn") msisdn: String?,
        @Query("puk") puk: String?
    ) = delegate.getPreContractualInformation(
        productId,
        optionIds,
        discountIds,
        couponCode,
        context,
        contractId,
        msisdn,
        puk
    )
}
