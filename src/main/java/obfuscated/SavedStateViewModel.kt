/*
 * ViewModel that only forwards its saved-state source to BaseSavedStateViewModel.
 */
package obfuscated

class SavedStateViewModel(savedStateHandle: SavedStateSource) : BaseSavedStateViewModel(savedStateHandle)
