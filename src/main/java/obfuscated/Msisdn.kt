/*
 * A parcelable phone number made of an area code and a number. format passes both values, area
 * code first, as arguments to the given template, and fullNumber joins them with no separator.
 */
package obfuscated

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Msisdn(
    val areaCode: String,
    val number: String
) : Parcelable {

    fun format(template: String): String {
        return String.format(template, areaCode, number)
    }

    fun fullNumber(): String {
        return areaCode + number
    }

    override fun toString(): String = "MSISDN(areaCode=$areaCode, number=$number)"

    @GeneratedMarker
    companion object
}
