package de.talvovio.meincongstar.features.simcard.manage

import de.talvovio.meincongstar.features.main.mars.SimType
import de.talvovio.meincongstar.features.simcard.domain.SimCard
import obfuscated.DialogModel

/** What the manage screen shows: the card, its menu entries, the open dialog or confirmation, and progress. */
data class ManageSimCardUiState(
    val simCard: SimCard?,
    val primaryMenuItems: List<SimCardMenuItem>,
    val secondaryMenuItems: List<SimCardMenuItem>,
    val simType: SimType?,
    val dialogState: DialogModel.DialogState<HeadingSizes>?,
    val hasTriple: Boolean,
    val isESimActivated: Boolean,
    val loading: Boolean,
    val terminate: Boolean,
    val confirmMessage: String?,
)
