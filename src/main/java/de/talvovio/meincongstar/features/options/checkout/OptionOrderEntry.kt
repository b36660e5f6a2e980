/*
 * Parcelable record of one option to order: its group, bullet HTML, earliest change date,
 * footnotes and, when the order replaces an option, that old option's instance id, id and name.
 */
package de.talvovio.meincongstar.features.options.checkout

import android.os.Parcelable

import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import de.talvovio.meincongstar.shared.domain.AvailableOption
import de.talvovio.meincongstar.shared.domain.Footnote

import kotlinx.parcelize.Parcelize

import org.threeten.bp.LocalDate

@Parcelize
data class OptionOrderEntry(val availableOption: AvailableOption, val groupType: OptionGroupType?, val bulletsHtml: String?, val earliestChangeDate: LocalDate?, val footnotes: List<Footnote>?, val oldOptionInstanceId: String?, val oldOptionId: String?, val oldOptionName: String?) : Parcelable
