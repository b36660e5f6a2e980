/*
 * Holds the order status screen's number and optional tariff descriptions, its ordered next steps
 * and whether the communication settings info box shows.
 */
package obfuscated

public data class ProductChangeOrderStatusUIState(
    val numberDescription: String,
    val tariffDescription: String?,
    val nextSteps: List<Step>,
    val isCommunicationSettingsInfoBoxVisible: Boolean,
) {
    public data class Step(
        val description: String,
    )
}
