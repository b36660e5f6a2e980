/*
 * Builds one dispatcher when the object is initialized. Every Tabled implementation found through
 * ServiceLoader is loaded, and the one with the highest weight produces the dispatcher through
 * table(). If none is found, an IllegalStateException is thrown.
 */
package obfuscated

import java.util.ServiceLoader

@ClassMetadata
object MainDispatcherLoader {
    @JvmField
    val dispatcher: MainKtxDispatcher = loadMainDispatcher()

    private fun loadMainDispatcher(): MainKtxDispatcher {
        // The flag is read, but factories are always found through ServiceLoader
        GlobalProperties.systemProp("kotlinx.coroutines.fast.service.loader")?.toBoolean()
        val factories = ServiceLoader.load(Tabled::class.java, Tabled::class.java.classLoader)
            .iterator()
            .asSequence()
            .toList()
        // On equal weights, maxByOrNull keeps the first factory in ServiceLoader order. The error
        // is also raised if table() returns null.
        return factories.maxByOrNull { it.weight }?.table()
            ?: error("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
    }
}
