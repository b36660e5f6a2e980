/*
 * Declares a processor that handles a whole list of items in one suspending call.
 */
package obfuscated

interface ItemProcessor2 : ProcessorBase {
    suspend fun processItems(items: List<*>)
}
