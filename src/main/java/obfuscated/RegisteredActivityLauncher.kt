/*
 * Launches through a ResultRegistry under one key. write looks up the key's request code, marks
 * the key pending and then dispatches the contract with the input. A key with no request code
 * fails with an IllegalStateException carrying the contract and input. flush unregisters the key.
 */
package obfuscated

class RegisteredActivityLauncher(
    private val registry: ResultRegistry,
    private val key: String,
    private val contract: ResultContract<Any, *>
) : StreamSink<Any>() {

    override fun write(input: Any?) {
        registry.requestCodes[key]?.let { rc ->
            registry.pendingKeys.add(key)
            try {
                registry.dispatch(rc, contract, input)
            } catch (e: Exception) {
                // Make sure that we remove this if we threw an exception
                registry.pendingKeys.remove(key)
                throw e
            }
        } ?: error(
            "Attempting to launch an unregistered ActivityResultLauncher with contract $contract " +
                    "and input $input. You must ensure the ActivityResultLauncher is registered before calling launch()."
        )
    }

    override fun flush() {
        registry.unregister(key)
    }
}
