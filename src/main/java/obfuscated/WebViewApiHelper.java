/*
 * Static wrappers around WebView, WebSettings and WebViewRenderProcess methods, each making one
 * platform call. The render-process client setters wrap a RenderProcessCallback in a
 * RenderProcessClientAdapter, or pass null to clear the client. The private constructor keeps the
 * class from being instantiated outside itself.
 */
package obfuscated;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;
import android.webkit.WebViewRenderProcessClient;

import java.util.concurrent.Executor;

@PlatformApi
public class WebViewApiHelper {

    /**
     * Returns the platform result directly, which is marked Nullable.
     */
    @Nullable
    @NoInline
    public static WebViewRenderProcess getWebViewRenderProcess(@NotNull WebView webview) {
        return webview.getWebViewRenderProcess();
    }

    @Nullable
    @NoInline
    public static WebViewRenderProcessClient getWebViewRenderProcessClient(@NotNull WebView webview) {
        return webview.getWebViewRenderProcessClient();
    }

    private WebViewApiHelper() {
    }

    @Deprecated
    @NoInline
    public static int getForceDark(@NotNull WebSettings webSettings) {
        // Returns the force-dark mode integer exactly as WebSettings reports it.
        return webSettings.getForceDark();
    }

    @NoInline
    public static boolean terminate(@NotNull WebViewRenderProcess webViewRenderProcess) {
        // Returns the platform result of asking the render process to terminate.
        return webViewRenderProcess.terminate();
    }

    @NoInline
    public static void setWebViewRenderProcessClient(@NotNull WebView webView, @NotNull Executor executor, @Nullable RenderProcessCallback callback) {
        // Each non-null callback is wrapped in a new adapter, so repeated calls register distinct
        // client objects; a null callback clears the client.
        webView.setWebViewRenderProcessClient(executor, callback != null ? new RenderProcessClientAdapter(callback) : null);
    }

    @NoInline
    public static void setWebViewRenderProcessClient(@NotNull WebView webView, @Nullable RenderProcessCallback callback) {
        // Same wrapping as the executor overload, but the WebView picks how the callback is
        // dispatched.
        webView.setWebViewRenderProcessClient(callback != null ? new RenderProcessClientAdapter(callback) : null);
    }

    @Deprecated
    @NoInline
    public static void setForceDark(@NotNull WebSettings webSettings, int mode) {
        webSettings.setForceDark(mode);
    }
}
