/*
 * Functions marked ProvidesBinding and ScopedBinding supply three values: a set of the two opt-in
 * URI handlers, a MarketingApi built by Retrofit, and a PushOptInManager exposed as
 * PushOptInContract.
 */
package obfuscated

@TypeMarker
class OptInModule {
    @ProvidesBinding
	@ScopedBinding
	@NonNullValue
    fun createHandlers(
        @NonNullValue marketingOptInActionHandler: MarketingOptInUriHandler,
        @NonNullValue pushOptInActionHandler: PushOptInUriHandler
    ): Set<ActionUriHandler> {
    	// If both handlers compared equal, the set would keep only one.
    	return setOf(marketingOptInActionHandler, pushOptInActionHandler)
    }

    @ProvidesBinding
    @ScopedBinding
    @NonNullValue
    fun createApi(@NonNullValue retrofit: Retrofit): MarketingApi {
        return retrofit.create(MarketingApi::class.java)
    }
    
    @ProvidesBinding
    @ScopedBinding
    @NonNullValue
    fun toPushRepository(@NonNullValue userPushRepository: PushOptInManager): PushOptInContract {
        // Returns the same manager instance, typed only as its contract.
        return userPushRepository
    }
}
