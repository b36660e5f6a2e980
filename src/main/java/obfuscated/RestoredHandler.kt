/*
 * Sets the shared contentIsFullyVisible state to true each time it is invoked.
 */
package obfuscated

internal class RestoredHandler(private val contentIsFullyVisible: MutableState<Boolean>) :
    () -> Unit {
    public override fun invoke() {
        contentIsFullyVisible.value = true
    }
}
