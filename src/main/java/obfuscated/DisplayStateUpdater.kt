package obfuscated

/**
 * Updates a display state entry with the given displayed flag.
 */
internal class DisplayStateUpdater(owner: DisplayStateOwner, isDisplayed: Boolean) : Lambda<DisplayState.Entry>(1),
    (DisplayState.Entry) -> DisplayState.Entry {

    val owner = owner
    val isDisplayed = isDisplayed

    override fun invoke(
        state: DisplayState.Entry,
    ): DisplayState.Entry {
        // The cast throws ClassCastException if owner.arguments is not a TypedAttribute.
        val entryInfo = owner.arguments as TypedAttribute
        // Only the entry with this id changes its displayed flag; a new entry is returned rather
        // than changed in place.
        return state.withDisplayed(entryInfo.entryInfo.id, isDisplayed)
    }

}
