/*
 * Holds the state of the screen for picking a contract and its avatar: a list state, a nullable
 * contract list, avatar info and the selected avatar id. Contract describes one row.
 * ContractSelectionAction bundles the callbacks for selection, gallery, camera, presets, deletion
 * and dismissing the dialog. AvatarInfo pairs the presets with the dialog flag. The toString
 * overrides only shape log text.
 */
package obfuscated

import android.graphics.Bitmap

/**
 * UI state for the contract selection screen.
 */
@AnnotationC
data class ContractAvatarState(
    val state: ListState,
    val contracts: List<Contract>?,
    val avatarInfo: AvatarInfo,
    val selectedContractAvatarId: String?
) {

    /**
     * The log text is labelled ContractSelectionContentUiState and prints every contract in full,
     * so it grows with the list.
     */
    override fun toString(): String =
        "ContractSelectionContentUiState(state=$state, contracts=$contracts, avatarInfo=$avatarInfo, " +
            "selectedContractAvatarId=$selectedContractAvatarId)"

    /**
     * Represents a contract entry in the contract selection screen.
     */
    @AnnotationC
    data class Contract(
        val contractId: String,
        val title: String,
        val msisdn: Msisdn?,
        val productName: String,
        val isSelected: Boolean,
        val isAdministrable: Boolean,
        val isOrderedFixed: Boolean,
        val isPartnerCard: Boolean,
        val contractStatus: StatusState?,
        val contractLinks: ContractLinks?,
        val shouldOfferNewContract: Boolean,
        val isHighlighted: Boolean,
        val avatar: Bitmap?,
        val successorId: String?
    ) {
        /**
         * Labels contractId as id and prints the avatar bitmap through its own toString rather
         * than its pixels.
         */
        override fun toString(): String =
            "Contract(id=$contractId, title=$title, msisdn=$msisdn, productName=$productName, " +
                "isSelected=$isSelected, isAdministrable=$isAdministrable, isOrderedFixed=$isOrderedFixed, " +
                "isPartnerCard=$isPartnerCard, contractStatus=$contractStatus, contractLinks=$contractLinks, " +
                "shouldOfferNewContract=$shouldOfferNewContract, isHighlighted=$isHighlighted, " +
                "avatar=$avatar, successorId=$successorId)"
    }

    /**
     * Contains the possible actions from the contract selection screen.
     */
    @AnnotationC
    data class ContractSelectionAction(
        val onContractSelected: (Contract, Boolean) -> Unit,
        val onAvatarClicked: (Contract) -> Unit,
        val onGalleryClick: () -> Unit,
        val onCameraClick: () -> Unit,
        val onDeleteClick: () -> Unit,
        val onDismissDialog: () -> Unit,
        val onPresetClick: (Int) -> Unit
    )

    @AnnotationC
    data class AvatarInfo(
        val avatarPresets: List<*>,
        val isAvatarDialogVisible: Boolean
    ) {
        /**
         * Checks the same two fields a generated equals would, the flag first. The presets are
         * compared with list equality, so element order matters.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AvatarInfo) return false

            if (isAvatarDialogVisible != other.isAvatarDialogVisible) return false
            if (avatarPresets != other.avatarPresets) return false

            return true
        }

        /**
         * Combines the hashes as 31 * flag + list. For example, visible with no presets gives 31 *
         * 1231 + 1 = 38162.
         */
        override fun hashCode(): Int {
            var result = isAvatarDialogVisible.hashCode()
            result = 31 * result + avatarPresets.hashCode()
            return result
        }

        /**
         * Prints the flag before the presets, the reverse of the constructor order.
         */
        override fun toString(): String =
            "AvatarInfo(isAvatarDialogVisible=$isAvatarDialogVisible, avatarPresets=$avatarPresets)"
    }
}
