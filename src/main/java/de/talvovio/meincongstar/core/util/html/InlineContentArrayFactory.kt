/*
 * Produces a fresh array of nulls sized to the number of flows, one slot per inline content flow.
 */
package de.talvovio.meincongstar.core.util.html

import kotlinx.coroutines.flow.Flow
import obfuscated.InlineContentEntry

class InlineContentArrayFactory(private val flows: Array<Flow<InlineContentEntry>>) :
    () -> Array<InlineContentEntry?> {
    override fun invoke() = arrayOfNulls<InlineContentEntry?>(flows.size)
}
