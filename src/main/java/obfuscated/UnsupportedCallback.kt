/*
 * Close listener whose onClose always throws NullPointerException.
 */
package obfuscated

class UnsupportedCallback : CloseListener {
    public override fun onClose() {
        throw NullPointerException();
    }
}
