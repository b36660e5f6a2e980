/*
 * Runs until the channel closes. For each target received, it launches a child coroutine in the
 * given scope that runs AnimateAsStateEffect with the shared animatable and the current spec and
 * listener states.
 */
package obfuscated

class AnimateValueChannelCollector(
    private val channel: Channel<Any?>,
    private val animatable: Animatable<Any?, AnimationVector>,
    private val animSpecDelegate: State<AnimationSpec<Any?>>,
    private val listenerDelegate: State<(Any?) -> Unit>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (target in channel) {
            // A newer pending target replaces the received one.
            val newTarget = channel.tryReceive().getOrNull() ?: target
            scope.launch(
                block = AnimateAsStateEffect(newTarget, animatable, animSpecDelegate, listenerDelegate)
            )
        }
    }
}
