/*
 * Returns a copied State with the owner's CardItem id added to cardsSelectionState when checked,
 * or removed from it when unchecked.
 */
package obfuscated

internal class CheckedStateReducer(private val owner: CardSelectionRow, private val isChecked: Boolean) : (CardSelectionStore.State) -> CardSelectionStore.State {
    override operator fun invoke(state: CardSelectionStore.State): CardSelectionStore.State {
        val selection = state.cardsSelectionState
        // Both branches cast owner.item to CardItem, so any other item type throws
        // ClassCastException.
        val cardSelectionState =
            state.copy(cardsSelectionState = if (isChecked) selection + (owner.item as CardItem).id else selection - (owner.item as CardItem).id)

        return cardSelectionState
    }
}
