/*
 * Parcelable value holding an available option to order, with optional details and the identifiers
 * and name of an old option. Because @Parcelize generates the parcel code, every field must stay
 * parcelable.
 */
package obfuscated

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@Parcelize
@DataClassAnnotation
data class OptionOrderEntry(
    val availableOption: AvailableOption,
    val groupType: OptionGroupType?,
    val bulletsHtml: String?,
    val earliestChangeDate: LocalDate?,
    val footnotes: ArrayList<AvailableOptionFootnote>?,
    val oldOptionInstanceId: String?,
    val oldOptionId: String?,
    val oldOptionName: String?,
) : Parcelable
