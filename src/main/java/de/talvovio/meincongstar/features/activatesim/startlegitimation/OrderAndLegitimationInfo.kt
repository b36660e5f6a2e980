package de.talvovio.meincongstar.features.activatesim.startlegitimation

import android.os.Parcelable

/**
 * Order and identification data used during the POSTIDENT legitimation.
 */
interface OrderAndLegitimationInfo : Parcelable {
    /**
     * This returns the order number
     * @return the order number as a string
     */
    val orderNumber: String

    /**
     * This returns the identification URL - if such URL
     * is not available, it returns null
     * @return a string with the url
     */
    val identificationUrl: String?

    /**
     * Returns the identification code as a string
     * @return a string. Might be null.
     */
    val identificationCode: String?

    /**
     * Returns `true` if both the identification URL and the identification code
     * are available. Otherwise `false`.
     */
    fun hasIdentificationInfo(): Boolean = IdentificationDefaults.hasCompleteIdentification(this)

    object IdentificationDefaults {
        fun hasCompleteIdentification(info: OrderAndLegitimationInfo): Boolean {
            // Both values must be present; either one alone counts as no identification info.
            return info.identificationUrl != null && info.identificationCode != null
        }
    }
}
