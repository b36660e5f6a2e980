/*
 * Parcelable BillItem record: id, fileName and type serve the interface, alongside an optional
 * number, a month name and a LocalDate.
 */
package obfuscated

import android.os.Parcelable
import de.talvovio.meincongstar.core.network.mars.bills.BillType
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

@AnnotationC
@Keep
@Parcelize
data class EVNItem(
    override val id: String,
    val number: String?,
    override val fileName: String,
    val monthName: String,
    override val type: BillType,
    val date: LocalDate
) : Parcelable, BillItem
