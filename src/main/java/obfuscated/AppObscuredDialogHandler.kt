/*
 * Handles the "app_obscured" deep link by hiding a dialog for 90 days from now, timed by the
 * repository's clock. The end time goes to the repository update and to the stored hiddenUntil
 * preference.
 */
package obfuscated

import android.net.Uri

import de.talvovio.meincongstar.core.ui.MainActivity

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

@ScopeMarker
class AppObscuredDialogHandler @InjectMarker constructor(
    @QualifierMarker @JvmField val dialogRepository: DialogRepository
) : DeepLinkHandler {
    override val type: String
        get() = "app_obscured"

    override fun handle(uri: Uri, activity: MainActivity) {
        val repository = dialogRepository
        val now = LocalDateTime.now(repository.clock)
        val hideUntil = now.plus(90L, ChronoUnit.DAYS)
        // The local end time becomes epoch milliseconds through the system default zone, and this
        // one timestamp is logged and written to both places.
        val toEpochMilli = hideUntil.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        AppLogger.tree.log(
            "Dialog Airship: hideDialogForDays: AIRSHIP_APP_OBSCURED | timeInDays: " + hideUntil + " | timeInMillis: " +
                toEpochMilli
        )
        repository.update(DialogVisibilityChange(4, toEpochMilli))
        repository.preferences.hiddenUntil.setValue(toEpochMilli)
    }
}
