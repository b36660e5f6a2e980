/*
 * Builds, once at class load, a descriptor for the proxy auth API from a new client builder and
 * key, plus one shared proxy client.
 */
package obfuscated;

@ApiMarker
@ApiAnnotation
public final class ProxyAuth {
    public static final ApiDescriptor proxyApi;
    public static final ProxyApiClient proxyClient;

    static {
        ApiDescriptor.Key clientKey = new ApiDescriptor.Key();
        ProxyClientBuilder clientBuilder = new ProxyClientBuilder();
        proxyApi = new ApiDescriptor("Auth.PROXY_API", clientBuilder, clientKey);
        proxyClient = new ProxyApiClient();
    }
}
