/*
 * Emits the entries as a map from id to content; when ids repeat, the last entry in the array
 * wins.
 */
package de.talvovio.meincongstar.core.util.html

import kotlinx.coroutines.flow.FlowCollector
import obfuscated.InlineContent
import obfuscated.InlineContentEntry

class InlineContentCombiner {
    suspend operator fun invoke(
        collector: FlowCollector<Map<String, InlineContent>>,
        entries: Array<InlineContentEntry>
    ) {
        collector.emit(
            entries.associateBy { it.id }
                .mapValues { it.value.content }
        )
    }
}
