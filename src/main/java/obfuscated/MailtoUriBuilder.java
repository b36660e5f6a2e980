/*
 * Collects query parameters and renders them as a mailto URI with an empty address,
 * percent-encoding each key and value.
 */
package obfuscated;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class MailtoUriBuilder {
    public final HashMap<String, String> params = new HashMap<>();

    private MailtoUriBuilder() { }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("mailto:?");
        // Order follows HashMap iteration, and each pair keeps a trailing '&'. For example,
        // {subject=Hi there} gives "mailto:?subject=Hi%20there&", and an empty map gives
        // "mailto:?".
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append(Uri.encode(entry.getKey()));
            builder.append('=');
            builder.append(Uri.encode(entry.getValue()));
            builder.append('&');
        }
        return builder.toString();
    }
}
