/*
 * Returns null on each call; showToolbar passes it to lazyViewModel.
 */
package de.talvovio.meincongstar.features.recommend.detail

object ToolbarNullInitializer : Function0<Any?> {
    override fun invoke(): Any? = null
}
