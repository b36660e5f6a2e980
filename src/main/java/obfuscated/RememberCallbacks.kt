/*
 * Composable helpers that keep an effect or coroutine holder across recompositions and replace it
 * only when the given keys change. Effect variants keep the block in a DisposableEffectHolder.
 * Coroutine variants pair the block with the composer's apply coroutine context in a
 * ScopedJobLauncher. rememberCoroutineScope builds a LazyCoroutineScope from that context and the
 * caller's context.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

@JvmField
val EMPTY_REMEMBER = EffectScope()

@Composable
fun rememberLambda(key1: Any?, key2: Any?, effect: EffectScope.() -> Any?) {
    remember(key1, key2) { DisposableEffectHolder(effect) }
}

@Composable
fun rememberLambda(key1: Any?, effect: EffectScope.() -> Any?) {
    remember(key1) { DisposableEffectHolder(effect) }
}

@Composable
fun rememberLambda(key1: ResultRegistry?, key2: String?, key3: ResultContract?, effect: EffectScope.() -> Any?) {
    remember(key1, key2, key3) { DisposableEffectHolder(effect) }
}

/**
 * Takes any number of keys; a change in any one of them, compared by equality, creates a new
 * holder.
 */
@Composable
fun rememberLambda(vararg keys: Any?, effect: EffectScope.() -> Any?) {
    remember(*keys) { DisposableEffectHolder(effect) }
}

@Composable
fun rememberCoroutineLambda(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    // The context is read on every composition, but it only reaches a new launcher on the first
    // composition or after a key change.
    val applyContext = currentComposer.applyCoroutineContext
    remember(key1) { ScopedJobLauncher(applyContext, block) }
}

@Composable
fun rememberCoroutineLambda(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) {
    val applyContext = currentComposer.applyCoroutineContext
    remember(key1, key2) { ScopedJobLauncher(applyContext, block) }
}

@Composable
fun rememberCoroutineLambda(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) {
    val applyContext = currentComposer.applyCoroutineContext
    remember(*keys) { ScopedJobLauncher(applyContext, block) }
}

/**
 * Not composable itself, so the caller must pass the composer whose apply context the scope uses.
 */
fun rememberCoroutineScope(context: EmptyContext, composer: Composer): CoroutineScope {
    context[TaskJob]
    val applyContext = composer.applyCoroutineContext
    return LazyCoroutineScope(applyContext, context)
}
