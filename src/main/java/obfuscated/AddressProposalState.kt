/*
 * Holds one proposed address as a street line, an annotated zip-and-city line and an id, with two
 * actions: a dismissal, and a selection that carries the chosen state.
 */
package obfuscated

@AnnotationC
data class AddressProposalState(
    val streetAndHouseNumber: String,
    val zipAndCity: AnnotatedText,
    val id: String,
) {
    @AnnotationC
    sealed class AddressProposalAction {
        @AnnotationC
        data object BottomSheetDismissed : AddressProposalAction()

        @AnnotationC
        data class AddressSelected(val address: AddressProposalState) : AddressProposalAction()
    }
}
