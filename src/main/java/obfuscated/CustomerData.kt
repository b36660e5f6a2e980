package obfuscated

/** The customer's contact data as the profile's customer card shows it. */
data class CustomerData(
    val name: String?,
    val address: String,
    val mail: String?,
    val phone: String?,
    val mobile: String?,
)
