package obfuscated

/** A maximum download speed as shown: the formatted amount (e.g. "50", "12.3") and its unit. */
data class TransferSpeed(
    val amount: String,
    val unit: String,
)
