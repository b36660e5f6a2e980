package obfuscated

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hands out the app's dialogs; dialog events carry it to the screen that shows them.
 */
@Singleton
class DialogProvider @Inject constructor()
