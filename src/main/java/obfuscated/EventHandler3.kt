/*
 * Interface extending ToggleableItem with one method that receives an Event.
 */
package obfuscated

interface EventHandler3 : ToggleableItem {

    fun handle(event: Event)
}
