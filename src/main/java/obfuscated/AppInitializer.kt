package obfuscated

import de.talvovio.meincongstar.TalvovioApp

/**
 * A feature's start-up step: the start runs each one after the initializers it depends on, and
 * shuts them down in reverse order when the app terminates.
 */
interface AppInitializer {

    fun dependencies(): List<Class<*>?>

    fun initialize(app: TalvovioApp)

    fun postInitialize(app: TalvovioApp) {}

    fun shutdown(app: TalvovioApp) {}
}
