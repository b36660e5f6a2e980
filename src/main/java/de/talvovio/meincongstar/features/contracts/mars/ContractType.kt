/*
 * Maps each contract kind to a string form and a short label.
 */
package de.talvovio.meincongstar.features.contracts.mars

enum class ContractType(val stringRepresentation: String) {
    /**
     * Prepaid
     */
    PRE_PAID("prepaid"),

    /**
     * Postpaid
     */
    POST_PAID("postpaid");

    /**
     * Any value other than PRE_PAID yields "post".
     */
    fun toShortString() =
        if (this == PRE_PAID) {
            "pre"
        } else {
            "post"
        }
}
