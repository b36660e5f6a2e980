/*
 * Bundles a contract with an active flag, comment, start, end and order values, plus a mutable
 * hardware item list that starts empty.
 */
package obfuscated

class OptionDraft(
    val contract: ContractDetails,
    val isActive: Boolean = true,
    val comment: String = "",
    val startDate: Long = -1,
    val endTime: Long? = null,
    val order : Long = -1
) {
    val items = ArrayList<HardwareDetails.Item>()
}
