package obfuscated

/**
 * What the cash code screen shows: its title, the explanation naming the number topped up, the
 * entered code with its error, and whether the redeem button shows (not while redeeming).
 */
data class TopUpState(
    val isLoading: Boolean,
    val title: String,
    val explanationText: String,
    val cashCode: String,
    val inputError: String?,
    val showRedeemButton: Boolean,
)
