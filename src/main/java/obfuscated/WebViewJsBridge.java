/*
 * Runs JavaScript in a WebView held only weakly, so the bridge never keeps the view alive; once
 * the view is collected, scripts are ignored.
 */
package obfuscated;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

@Keep
public class WebViewJsBridge implements JsBridge {

    public final WeakReference<WebView> viewRef;

    public WebViewJsBridge(WebView view) {
        viewRef = new WeakReference<>(view);
    }

    public final void evaluateScript(String script) {
        WebView view = viewRef.get();
        if(view != null){
            view.evaluateJavascript(script, null);
        }
    }
}
