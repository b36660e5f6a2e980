package obfuscated

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One footnote of a product: its title and its (HTML) text. */
@Parcelize
data class FootnoteItem(val title: String?, val text: String?) : Parcelable
