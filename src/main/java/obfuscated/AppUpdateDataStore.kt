package obfuscated

import de.talvovio.meincongstar.core.ui.dialogs.update.DeepLinkWithTimestamp
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The deep link that arrived while an in-app update was pending, with the time it was saved, so
 * the main screen can still run it after the update (AppUpdateHelper saves it, MainActivityViewModel
 * reads and clears it).
 */
@Singleton
class AppUpdateDataStore @Inject constructor() {
    val deepLink: MutableStateFlow<DeepLinkWithTimestamp?> = MutableStateFlow(null)
}
