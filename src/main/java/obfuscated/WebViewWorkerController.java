/*
 * On construction, gets the platform ServiceWorkerController through ServiceWorkerApi and
 * configures it. If the first getController call returns null, a second call is made, and its
 * result is kept even if it is null too.
 */
package obfuscated;

import android.webkit.ServiceWorkerController;

public class WebViewWorkerController extends ControllerBase {

    public final ServiceWorkerController controller;

    public WebViewWorkerController() {
        WebViewFeatures.instance.getClass();
        ServiceWorkerController serviceWorkerController = ServiceWorkerApi.getController();
        controller = serviceWorkerController == null ? ServiceWorkerApi.getController() : serviceWorkerController;
        ServiceWorkerApi.configure(controller);
    }
}
