package obfuscated

/**
 * Data shown on an SMS telephony card.
 *
 * @property type type of the card
 * @property title short card title
 * @property subtitle subtitle of card with a short description of the card type
 * @property hint bottom hint if additional clarification is needed
 * @property consumptionValues consumptions values
 * @property remainingTimeValue remaining time of consumption values
 * @property runningUntilValue running until info
 * @property estimatedConsumption estimated consumption info
 * @property lastUpdated last updated info
 * @property hasDetails true if consumption has details screen link
 * @property showTelephonyUsageButton true to show the telephony usage button
 * @property errorData error data
 * @property config card configuration
 */
@UiModel
public data class SmsTelephonyCardData(
    val type: TelephonyCardType,
    val title: String,
    val subtitle: String,
    val hint: String? = null,
    val consumptionValues: ConsumptionValues? = null,
    val remainingTimeValue: String? = null,
    val runningUntilValue: String? = null,
    val estimatedConsumption: String? = null,
    val lastUpdated: String? = null,
    val hasDetails: Boolean = false,
    val showTelephonyUsageButton: Boolean? = null,
    val errorData: TelephonyErrorData? = null,
    val config: TelephonyCardConfig,
)
