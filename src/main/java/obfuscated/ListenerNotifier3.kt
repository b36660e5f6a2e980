/*
 * Seeks every listener in the registry that is Seekable to the stored millis. Other listeners are
 * skipped.
 */
package obfuscated

internal class ListenerNotifier3(dBHandler: ListenerRegistry, millis: Long) :
    Function0<Unit> {
    private val dbHandler: ListenerRegistry = dBHandler
    private val millis: Long = millis

    override fun invoke() {
        val players = dbHandler.listeners
        val millis = this.millis
        for (player in players) {
            if (player is Seekable) {
                player.seekTo(millis)
            }
        }
    }
}
