package de.talvovio.meincongstar.features.weblogin

import obfuscated.DialogModel.DialogState

/** The login screen's state: the loading flag and the dialog shown, if any. */
internal data class WebLoginUiState(
    val loading: Boolean,
    val dialogState: DialogState<*>?,
)
