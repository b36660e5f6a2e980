/*
 * Closed set of screen events. Two carry the clicked booked or available option. Four are
 * argument-free data objects for the multi-SIM add, data passes, error OK and error cancel
 * actions. A when over it can be exhaustive.
 */
package obfuscated

@DataClassAnnotation
sealed class ScreenEvent3 {

    @DataClassAnnotation
    data class OnBookedItemClicked(val bookedOption: BookedOption) : ScreenEvent3()

    @DataClassAnnotation
    data class OnAvailableItemClicked(val availableOption: AvailableOption) : ScreenEvent3()

    @DataClassAnnotation
    data object OnAddMultiSimClicked : ScreenEvent3()

    @DataClassAnnotation
    data object OnDataPassesButtonClick : ScreenEvent3()

    @DataClassAnnotation
    data object OnErrorOkClick : ScreenEvent3()

    @DataClassAnnotation
    data object OnErrorCancelClick : ScreenEvent3()
}
