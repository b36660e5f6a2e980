/*
 * Decides whether a stored token must be refreshed, treating an empty token, or one that expires
 * within the next hour, as needing a refresh.
 */
package obfuscated;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenValidator {
    public static TokenValidator instance;
    /**
     * Matches a token made of A followed by exactly 38 letters, digits, underscores or hyphens, 39
     * characters in total.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static final long ONE_HOUR_SECONDS;
    public final SharedInstance store;

    public TokenValidator(SharedInstance sharedInstance) {
        this.store = sharedInstance;
    }

    public final boolean needsRefresh(TokenEntry entry) {
        if (!TextUtils.isEmpty(entry.getToken())) {
            long created = entry.getCreationSeconds();
            long expiresIn = entry.getExpiresInSeconds();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            this.store.getClass();
            // Expiry is creation time plus lifetime, in seconds. Example: created 1000 with
            // expiresIn 7200 expires at 8200; with now at 5000, 5000 + 3600 = 8600 exceeds that,
            // so a refresh is needed.
            if (created + expiresIn >= timeUnit.toSeconds(System.currentTimeMillis()) + ONE_HOUR_SECONDS) {
                return false;
            }
        }
        return true;
    }

    static {
        TimeUnit timeUnit = TimeUnit.HOURS;
        ONE_HOUR_SECONDS = timeUnit.toSeconds(1);
    }
}
