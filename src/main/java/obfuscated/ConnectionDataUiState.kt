/*
 * Immutable screen state: loading progress, the records to list, and whether to show the empty
 * message.
 */
package obfuscated

import de.talvovio.meincongstar.core.ui.components.ContentState

data class ConnectionDataUiState(
    val progressState: ContentState,
    val records: List<ConnectionDataItem>,
    val showIsEmptyMessage: Boolean
)
