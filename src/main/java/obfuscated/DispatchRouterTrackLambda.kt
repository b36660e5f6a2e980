package obfuscated

import kotlinx.coroutines.CoroutineScope

/**
 * send suspends until the event is accepted, so this coroutine stays suspended until then.
 */
internal fun track(router: DispatchRouter, event: DispatchEvent): suspend CoroutineScope.() -> Unit = {
    router.f.send(event)
}
