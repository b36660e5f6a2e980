package obfuscated

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the app runs its work on, under the names its callers use: blocking and network
 * work (io, IO, background, network, networkCall, dispatcher()) on Dispatchers.IO, UI work (main,
 * Main, mainDispatcher) on Dispatchers.Main.
 */
object AppDispatchers {
    @JvmStatic val io: CoroutineDispatcher get() = Dispatchers.IO
    @get:JvmName("getIOUpper") @JvmStatic val IO: CoroutineDispatcher get() = Dispatchers.IO
    @JvmStatic val background: CoroutineDispatcher get() = Dispatchers.IO
    @JvmStatic val network: CoroutineDispatcher get() = Dispatchers.IO
    @JvmStatic val networkCall: CoroutineDispatcher get() = Dispatchers.IO
    @JvmStatic val main: CoroutineDispatcher get() = Dispatchers.Main
    @get:JvmName("getMainUpper") @JvmStatic val Main: CoroutineDispatcher get() = Dispatchers.Main
    @JvmStatic val mainDispatcher: CoroutineDispatcher get() = Dispatchers.Main

    @JvmStatic fun dispatcher(): CoroutineDispatcher = Dispatchers.IO
    @JvmStatic fun io(): CoroutineDispatcher = Dispatchers.IO
}
