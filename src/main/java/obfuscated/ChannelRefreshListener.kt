/*
 * Forwards each call of a() to the refresher's refresh method.
 */
package obfuscated

class ChannelRefreshListener(@JvmField val refresher: ChannelRefresher) :
    com.urbanairship.i.c {
    override fun a() {
        refresher.refresh()
    }
}
