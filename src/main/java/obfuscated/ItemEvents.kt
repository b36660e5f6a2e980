/*
 * User events of the color picker and contract selection screens.
 */
package obfuscated

sealed class ItemEvents {
    data object ApplyClick : ItemEvents()
    data object BackClick : ItemEvents()
    data object DialogConfirmClick : ItemEvents()
    data object DialogDismissClick : ItemEvents()
    data class PickColor(val color: ColorPickerViewModel.ColorChoice) : ItemEvents()
    data class SelectContractClick(val contract: ContractInfo) : ItemEvents()
    /**
     * Carries a plain Int color, unlike PickColor's ColorChoice.
     */
    data class SetCurrentColorClick(val color: Int) : ItemEvents()
}
