/*
 * Extends BaseHandler with a single callback that receives each AppEvent.
 */
package obfuscated

interface EventHandler : BaseHandler {
  fun handleEvent(event: AppEvent)
}
