/*
 * Carries SIM number, ICCID, PIN and PUK strings, a nullable hint and four Boolean flags, with
 * value equality and copy from the data class.
 */
package obfuscated

data class SimCardDetailsUiState(
    val number: String,
    val iccid: String,
    val pin: String,
    val puk: String,
    val hint: Int?,
    val isActivateSimButtonVisible: Boolean,
    val isActivateESimButtonVisible: Boolean,
    val isAllocatedESimButtonVisible: Boolean,
    val isESimInErrorState: Boolean,
)
