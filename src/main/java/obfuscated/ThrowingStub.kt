package obfuscated

/**
 * ResponseInterceptor whose resolve always throws NullPointerException and never returns.
 */
@GeneratedMarker class ThrowingStub : ResponseInterceptor {
    public override fun resolve(chain: RequestChain): ServerResponse {
        throw NullPointerException();
    }
}
