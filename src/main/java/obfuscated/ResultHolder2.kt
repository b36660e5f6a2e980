package obfuscated

/**
 * close hands this holder to Dispatcher.release with a null first argument.
 */
private class ResultHolder2<E> : BaseSubscriber<E>() {
    override fun close() = Dispatcher.release(null, this)
}
