/*
 * Immutable eSIM details. Every field except status and eSimSupported may be null, and equality
 * and hashing cover all ten fields.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.esim.ESimLinksDto

import de.talvovio.meincongstar.core.network.mars.esim.ESimStatus

data class ESimInfo(
    val status: ESimStatus,
    val statusDescription: String?,
    val eSimSupported: Boolean,
    val activationCode: String?,
    val smdpAddress: String?,
    val cscUrl: String?,
    val title: String?,
    val subTitle: String?,
    val description: String?,
    val links: ESimLinksDto?
) {
    /**
     * Prints every field in declaration order, under the prefix ESim rather than the class name.
     */
    override fun toString(): String =
        "ESim(status=" + status + ", statusDescription=" + statusDescription + ", eSimSupported=" + eSimSupported +
            ", activationCode=" + activationCode + ", smdpAddress=" + smdpAddress + ", cscUrl=" + cscUrl +
            ", title=" + title + ", subTitle=" + subTitle + ", description=" + description + ", links=" + links + ")"
}
