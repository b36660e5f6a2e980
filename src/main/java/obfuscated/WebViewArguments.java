/*
 * Zero-argument callback that packs web view screen arguments into a Bundle each time it is
 * invoked. The Bundle holds the URL, the web token and close-when-finished flags, and a tracking
 * content group. When no content group was given, it falls back to the current screen's own
 * arguments.
 */
package obfuscated;

import android.os.Bundle;

import de.talvovio.meincongstar.core.ui.AbstractScreen;

import kotlin.jvm.functions.Function0;

public final class WebViewArguments implements Function0 {
    public final String url;
    public final boolean requiresWebToken;
    public final boolean closeWhenProcessIsFinished;
    public final String trackingContentGroup;
    public final AbstractScreen currentScreen;

    public WebViewArguments(
            String url,
            boolean requiresWebToken,
            boolean closeWhenProcessIsFinished,
            String trackingContentGroup,
            AbstractScreen currentScreen) {
        this.url = url;
        this.requiresWebToken = requiresWebToken;
        this.closeWhenProcessIsFinished = closeWhenProcessIsFinished;
        this.trackingContentGroup = trackingContentGroup;
        this.currentScreen = currentScreen;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String url = this.url;
        // Throws if url or currentScreen is null, before any Bundle is built.
        Intrinsics.checkNotNullParameter(url, "$url");
        AbstractScreen currentScreen = this.currentScreen;
        Intrinsics.checkNotNullParameter(currentScreen, "$currentScreen");
        // A fresh Bundle is built on every call, so callers never share one instance.
        Bundle bundle = new Bundle();
        bundle.putString("argument_web_view_url", url);
        bundle.putBoolean("argument_web_view_requires_web_token", this.requiresWebToken);
        bundle.putBoolean("argument_web_view_close_when_process_is_finished", this.closeWhenProcessIsFinished);
        String contentGroup = this.trackingContentGroup;
        if (contentGroup == null) {
            // Fall back to the content group the current screen was opened with
            contentGroup = currentScreen.arguments.getString("argument_web_view_tracking_content_group");
        }
        // If neither source has a value, the key is still stored with null, because
        // Bundle.getString returns null for a missing key.
        bundle.putString("argument_web_view_tracking_content_group", contentGroup);
        return bundle;
    }
}
