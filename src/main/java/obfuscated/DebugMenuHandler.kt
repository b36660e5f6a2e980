package obfuscated

import javax.inject.Inject
import javax.inject.Singleton

/** Whether the debug menu has been asked for (set from the login screen). */
@Singleton
class DebugMenuHandler @Inject constructor() {
    var isActive: Boolean = false
}
