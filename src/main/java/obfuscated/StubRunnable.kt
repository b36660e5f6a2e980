/*
 * A Runnable whose run method throws NullPointerException every time it is executed.
 */
package obfuscated

class StubRunnable : Runnable {
    override fun run() {
        throw NullPointerException()
    }
}
