package obfuscated

import android.os.Bundle
import de.talvovio.meincongstar.core.tracking.Tracking

/**
 * The arguments of the "otp_bottom_sheet" route: the view events to track for requesting and for
 * entering the code, the key under which the caller's shared view model receives the result, and
 * the caller's own arguments handed back with it.
 */
fun buildBundle(
    requestViewEvent: Tracking.ViewEvent,
    validateViewEvent: Tracking.ViewEvent,
    resultKey: String,
    customArguments: Bundle?,
): Bundle = Bundle().apply {
    putParcelable("view event request confirmation code", requestViewEvent)
    putParcelable("view event validate confirmation code", validateViewEvent)
    putString("otp result view model key", resultKey)
    putBundle("otp custom arguments", customArguments)
}
