package obfuscated

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that emits [item] into this collector. */
internal fun <T> ValueCollector<T>.emitBlock(item: T): suspend CoroutineScope.() -> Unit = {
  emit(item)
}
