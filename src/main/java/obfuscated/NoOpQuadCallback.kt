/*
 * Callback with four arguments whose invoke ignores all of them and does nothing.
 */
package obfuscated

class NoOpQuadCallback : Function4<Boolean, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Boolean, p2: Any?, p3: Any?, p4: Any?) {
    }

    companion object {
        /**
         * Creates one instance when the class initializes and discards it.
         */
        init {
            NoOpQuadCallback()
        }
    }
}
