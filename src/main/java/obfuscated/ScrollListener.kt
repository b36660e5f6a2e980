/*
 * Callback interface for scroll start, scroll end and individual ScrollEvent notifications.
 */
package obfuscated

interface ScrollListener {

    fun onScrollStarted(position: ScrollPosition)

    fun onScrollEnded(position: ScrollPosition)

    fun onScrollEvent(scrollEvent: ScrollEvent)
}
