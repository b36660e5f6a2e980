package obfuscated

import de.talvovio.meincongstar.core.ui.components.ContentState

/** The multi-SIM termination confirmation's state: loading, the error dialog, or the plain content. */
data class ConfirmMultiSimTerminationUiState(val contentState: ContentState)
