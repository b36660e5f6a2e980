/*
 * Loads the booked option for this view model and either leaves the screen or records a view.
 */
package obfuscated

internal suspend fun BookedOptionDetailViewModel.loadBookedOption(
    trackViewEvent: Boolean,
) {
    val groups = optionsRepository.loadOptionGroups()
    val options = groups?.flatMap { it.options }
    // The first option whose id matches optionId is selected, or null if the groups are null or
    // none match.
    selectedOption.value = options?.firstOrNull { it.id == optionId }
    // Both a missing option and one with a null status lead to back navigation.
    if (selectedOption.value?.status == null) {
        navigator.navigateBack()
    } else if (trackViewEvent) {
        // A null option name is tracked as an empty string.
        tracker.trackView(listOf("vertrag", "optionen", "Gebuchte Option", selectedOption.value?.name ?: ""))
    }
}
