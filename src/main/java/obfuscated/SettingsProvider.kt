package obfuscated

import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.core.SystemDataStore
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject

/**
 * The login session settings kept in the [SystemDataStore].
 */
@ApplicationScope
class SettingsProvider @Inject constructor(
    private val systemDataStore: SystemDataStore,
) {
    /**
     * Records when the app went to the background, stored as epoch millis in the system time zone.
     */
    fun setAppGoesToBackgroundTime(time: LocalDateTime) {
        systemDataStore.loginBackgroundTimestamp.value = time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }
}
