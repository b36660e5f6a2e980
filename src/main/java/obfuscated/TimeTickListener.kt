/*
 * Extends GestureScope with an onTick callback that receives a time in milliseconds.
 */
package obfuscated

interface TimeTickListener : GestureScope {
    fun onTick(timeMillis: Long)
}
