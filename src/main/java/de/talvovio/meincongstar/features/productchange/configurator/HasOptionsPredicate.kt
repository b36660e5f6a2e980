/*
 * True when the list holds at least one element, of any type.
 */
package de.talvovio.meincongstar.features.productchange.configurator

internal class HasOptionsPredicate: (List<*>) -> Boolean {

    override fun invoke(options: List<*>): Boolean {
        return options.isNotEmpty()
    }

}
