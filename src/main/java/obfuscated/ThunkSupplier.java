/*
 * Runs one of six actions on a single string, chosen by value. Mode 0 builds and tracks a
 * TrackedEvent named by the string. Mode 1 logs Airship readiness and marks the channel ready when
 * the string is non-empty. Modes 2 to 4 return a Modifier whose test tag is built from the string.
 * Any other value returns a Bundle that carries the string under argument_contract_id.
 */
package obfuscated;

import android.os.Bundle;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class ThunkSupplier implements Function0 {
    public final String str;
    public final int value;

    public ThunkSupplier(String str, int i) {
        this.value = i;
        this.str = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final java.lang.Object invoke() {
        String str = this.str;
        switch (this.value) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "eventName");
                TrackedEvent.Companion.getClass();
                TrackedEvent.Builder builder = new TrackedEvent.Builder(str);
                new TrackedEvent(builder).track();
                return Unit.INSTANCE;
            case 1:
                AirshipEventListener airshipEventListener = AirshipEventListener.INSTANCE;
                AppLogger.INSTANCE.info("AIRSHIP: onAirshipReady, alreadyExistingChannel: " + str);
                // A null or empty string leaves channelReady unchanged. The log line above still
                // runs and prints "null" for a null value.
                if (str != null && str.length() != 0) {
                    AirshipEventListener.channelReady.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(str, "$testTag");
                return androidx.compose.ui.platform.TestTagKt.testTag(Modifier.Companion, str);
            case 3:
                Intrinsics.checkNotNullParameter(str, "$screenName");
                // For example, the screen name "Home" gives the tag "test tag tab icon Home"; mode
                // 4 builds "test tag tab label Home" the same way.
                return androidx.compose.ui.platform.TestTagKt.testTag(Modifier.Companion, "test tag tab icon ".concat(str));
            case 4:
                Intrinsics.checkNotNullParameter(str, "$screenName");
                return androidx.compose.ui.platform.TestTagKt.testTag(Modifier.Companion, "test tag tab label ".concat(str));
            default:
                Bundle bundle = new Bundle();
                // The key is fixed, and a null string is stored as a null value.
                bundle.putString("argument_contract_id", str);
                return bundle;
        }
    }

    /**
     * The reporter argument is not stored; this constructor always selects the event-tracking
     * branch.
     */
    public ThunkSupplier(EventReporter reporter, String str) {
        this.value = 0;
        this.str = str;
    }
}
