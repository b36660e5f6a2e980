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
    fun getOrderNumber(): String

    /**
     * This returns the identification URL - if such URL
     * is not available, it returns null
     * @return a string with the url
     */
    fun getIdentificationUrl(): String?

    /**
     * Returns the identification code as a string
     * @return a string. Might be null.
     */
    fun getIdentificationCode(): String?

    /**
     * Returns `true` if both the identification URL and the identification code
     * are available. Otherwise `false`.
     */
    fun hasIdentificationInfo(): Boolean {
        // Both values must be present; either one alone counts as no identification info.
        return getIdentificationUrl() != null && getIdentificationCode() != null
    }
}
