/*
 * ComposeResult whose execute always throws NullPointerException whenever it is called.
 */
package obfuscated

class UnsupportedActionStub : ComposeResult {
    override fun execute() {
        throw NullPointerException()
    }
}
