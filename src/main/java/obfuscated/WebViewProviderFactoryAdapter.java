/*
 * Adapts a Chromium support-library provider factory to WebViewProviderFactoryApi. The feature
 * list is passed straight through. Each of the other getters fetches a raw object from the wrapped
 * boundary and converts it with BoundaryInterfaces.castToSuppLibClass into the requested boundary
 * interface. That gives callers a typed drop-data provider, statics, tracing controller or
 * converter.
 */
package obfuscated;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class WebViewProviderFactoryAdapter
        implements WebViewProviderFactoryApi {
    /**
     * The factory every call delegates to; it is set once in the constructor and never replaced.
     */
    public final WebViewProviderFactoryBoundaryInterface boundary;

    public WebViewProviderFactoryAdapter(WebViewProviderFactoryBoundaryInterface webViewProviderFactoryBoundaryInterface) {
        this.boundary = webViewProviderFactoryBoundaryInterface;
    }

    @Override
    public final String[] getFeatures() {
        // Returns whatever array the boundary reports, with no filtering or copying here.
        return this.boundary.getSupportedFeatures();
    }

    @Override
    public final DropDataContentProviderBoundaryInterface getDropDataProvider() {
        WebViewProviderFactoryBoundaryInterface webViewProviderFactoryBoundaryInterface = this.boundary;
        // The raw drop-data provider is converted by castToSuppLibClass and then cast to the
        // interface; the same fetch-then-convert pattern repeats in the three getters below.
        return (DropDataContentProviderBoundaryInterface)BoundaryInterfaces.castToSuppLibClass(DropDataContentProviderBoundaryInterface.class, webViewProviderFactoryBoundaryInterface.getDropDataProvider());
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        WebViewProviderFactoryBoundaryInterface webViewProviderFactoryBoundaryInterface = this.boundary;
        // The statics object is converted the same way, so callers get the typed
        // StaticsBoundaryInterface.
        return (StaticsBoundaryInterface)BoundaryInterfaces.castToSuppLibClass(StaticsBoundaryInterface.class, webViewProviderFactoryBoundaryInterface.getStatics());
    }

    @Override
    public final TracingControllerBoundaryInterface getTracingController() {
        WebViewProviderFactoryBoundaryInterface webViewProviderFactoryBoundaryInterface = this.boundary;
        // The tracing controller goes through the same conversion before it is returned.
        return (TracingControllerBoundaryInterface)BoundaryInterfaces.castToSuppLibClass(TracingControllerBoundaryInterface.class, webViewProviderFactoryBoundaryInterface.getTracingController());
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        WebViewProviderFactoryBoundaryInterface webViewProviderFactoryBoundaryInterface = this.boundary;
        // The webkit-to-compat converter is fetched and converted like the other getters.
        return (WebkitToCompatConverterBoundaryInterface)BoundaryInterfaces.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface.class, webViewProviderFactoryBoundaryInterface.getWebkitToCompatConverter());
    }
}
