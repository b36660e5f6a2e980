package obfuscated;

import android.content.Context;
import android.content.Intent;

public final class ResponseInterceptor implements AsyncTransform {
    public final Context context;
    public final Intent intent;
    public final boolean allowRetry;

    public ResponseInterceptor(Context context, Intent intent, boolean allowRetry) {
        this.context = context;
        this.intent = intent;
        this.allowRetry = allowRetry;
    }

    // On a supported platform a 402 result is handed on to ResponseRecovery; any other result passes through.
    @Override
    public final Object handle(AsyncResult task) {
        // The platform check runs first, so on an unsupported platform the status code is never
        // read. The status code must be an Integer, or the cast throws.
        return (!PlatformVersionCheck.isSupported() || !((Integer) task.getStatusCode()).equals(402)) ? task : ResponseRecovery.create(context, intent, allowRetry).chain(new RetryPolicy(1), new MultiModeProvider(18));
    }
}
