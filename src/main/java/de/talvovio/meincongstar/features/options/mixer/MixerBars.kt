/*
 * Models the option mixer: each option group type maps to a Bar, and each Bar holds a basic marker
 * list, a Turbo marker list, a selected index and a Turbo switch. From those two inputs a Bar
 * derives LiveData: visible markers and display text follow the Turbo switch, selectability
 * follows the index, and the selected marker is recomputed whenever either input changes.
 * Selecting index 0 switches Turbo off, which causes one more recomputation of the selected
 * marker. Footnotes open a full-screen dialog activity, and every class here defines value
 * equality over all of its constructor fields.
 */
package de.talvovio.meincongstar.features.options.mixer

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.text.Spanned
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.features.options.mars.OptionGroupType
import de.talvovio.meincongstar.shared.ui.dialogs.FullscreenDialog
import de.talvovio.meincongstar.shared.util.BindableField

/**
 * The map defaults to a new mutable HashMap, so bars can be registered after construction;
 * contractType is read only by equals, hashCode and toString.
 */
class MixerBars(
    val groupTypesToBars: MutableMap<OptionGroupType, Bar> = HashMap(),
    private val contractType: ContractType? = null
) {
    /**
     * Returns null when no bar has been stored for the given group type.
     */
    fun getBar(optionGroupType: OptionGroupType): Bar? {
        return groupTypesToBars[optionGroupType]
    }

    /**
     * One selectable stop on a bar, with an optional price, info bubble and footnote; location
     * starts at (0, 0).
     */
    class Marker(
        /**
         * The Option Group type of this marker.
         */
        val optionGroupType: OptionGroupType? = null,
        /**
         * The ID of the option of this marker.
         */
        val optionId: String? = null,
        val showPrice: Boolean = true,
        /**
         * The price shown for this marker
         */
        val price: CharSequence? = null,
        /**
         * The marker label text
         */
        val label: String = "",
        val infoBubble: BarBubble? = null,
        val footnote: MixerBars.Footnote? = null,

        /**
         * The location of this marker on the bar.
         */
        val location: BindableField<Point?> = BindableField<Point?>(Point(0, 0))
    ) {
        /**
         * The javaClass check means an instance of a subclass never equals a Marker, even with
         * identical fields.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true

            if (o == null || javaClass != o.javaClass) return false

            val marker = o as Marker
            return optionGroupType == marker.optionGroupType && optionId == marker.optionId && showPrice == marker.showPrice && price == marker.price && label == marker.label && infoBubble == marker.infoBubble && footnote == marker.footnote && location == marker.location
        }

        override fun hashCode(): Int {
            // Kotlin's hashCode on a nullable receiver returns 0 for null, so null fields add 0
            // instead of throwing.
            var result = optionGroupType.hashCode()
            result = 31 * result + optionId.hashCode()
            result = 31 * result + (if (showPrice) 1 else 0)
            result = 31 * result + price.hashCode()
            result = 31 * result + label.hashCode()
            result = 31 * result + infoBubble.hashCode()
            result = 31 * result + footnote.hashCode()
            result = 31 * result + location.hashCode()
            return result
        }

        override fun toString(): String {
            return "Marker(optionGroupType=" + optionGroupType + ", optionId=" + optionId + ", showPrice=" + showPrice + ", price=" + price + ", label=" + label + ", infoBubble=" + infoBubble + ", footnote=" + footnote + ", location=" + location + ")"
        }
    }

    /**
     * Alternative content for a bar that applies while selected holds true; selected starts at
     * false.
     */
    class Turbo(
        val basicText: Spanned? = null,
        val turboText: Spanned? = null,
        val basicFootnote: Footnote? = null,
        val turboFootnote: Footnote? = null,
        val selected: BindableField<Boolean?> = BindableField<Boolean?>(false, true),
        val markers: List<Marker>? = null,
        @DrawableRes val logo: Int = 0
    ) {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true

            if (o == null || javaClass != o.javaClass) return false

            val turbo = o as Turbo
            return basicText == turbo.basicText && turboText == turbo.turboText && basicFootnote == turbo.basicFootnote && turboFootnote == turbo.turboFootnote && selected == turbo.selected && markers == turbo.markers && logo == turbo.logo
        }

        override fun hashCode(): Int {
            var result = basicText.hashCode()
            result = 31 * result + turboText.hashCode()
            result = 31 * result + basicFootnote.hashCode()
            result = 31 * result + turboFootnote.hashCode()
            result = 31 * result + selected.hashCode()
            result = 31 * result + markers.hashCode()
            // logo is a resource id and is added as a plain Int.
            result = 31 * result + logo
            return result
        }

        override fun toString(): String {
            return "Turbo(basicText=" + basicText + ", turboText=" + turboText + ", basicFootnote=" + basicFootnote + ", turboFootnote=" + turboFootnote + ", selected=" + selected + ", markers=" + markers + ", logo=" + logo + ")"
        }
    }

    /**
     * Represents an element of the mixer and stands for one option group.
     */
    class Bar(
        /**
         * The option group type this bar represents.
         */
        private var optionGroupType: OptionGroupType? = null,
        /**
         * Defines whether the bar is enabled or disabled
         */
        val isEnabled: Boolean = true,
        private val markers: List<Marker>? = null,


        /**
         * The index of the currently selected marker.
         */
        val selectedIndex: BindableField<Int?> = BindableField(0, true),


        /**
         * The label of the mixer bar.
         */
        val label: CharSequence? = null, @ColorInt val color: Int = 0, val turbo: Turbo = Turbo(),
        @DrawableRes val thumbIcon: Int = 0, @DrawableRes val progressBackground: Int = 0
    ) {
        /**
         * The marker that is currently selected.
         */
        val selectedMarker: MediatorLiveData<Marker?> = MediatorLiveData<Marker?>()

        /**
         * Exposes turbo.selected itself rather than a copy, so a write from setTurboSelected or
         * from the index-0 rule reaches every value derived below.
         */
        val isTurboSelected: LiveData<Boolean?>
            get() = turbo.selected

        /**
         * The currently shown markers
         */
        val visibleMarkers: LiveData<List<Marker>?> =
            isTurboSelected.map { turboSelected: Boolean? -> markersFor(turboSelected) }


        /**
         * The Turbo text while Turbo is selected, the basic text otherwise.
         */
        val displayText: LiveData<Spanned?> = isTurboSelected.map { turboSelected: Boolean? -> if (turboSelected!!) turbo.turboText else turbo.basicText }

        /**
         * For example, index 2 on an enabled bar gives true, index 0 gives false, and a disabled
         * bar gives false for any index.
         */
        val isSelectable: LiveData<Boolean?> = selectedIndex.map { index: Int? -> (index == null || index != 0) && isEnabled }


        /**
         * observeForever is not tied to a lifecycle, so this observer stays registered for as long
         * as the Bar exists.
         */
        init {
            selectedIndex.observeForever(Observer { index: Int? ->
                if (index != null && index == 0) {
                    // Turning Turbo off here means index 0 always resolves against the basic
                    // marker list, and the change also reaches selectedMarker through its
                    // isTurboSelected source.
                    turbo.selected.setValue(false)
                }
            })

            // MediatorLiveData passes source changes on only while it has an active observer, so
            // selectedMarker is current only while something observes it.
            selectedMarker.addSource<Int?>(selectedIndex,
                Observer { index: Int? -> updateSelectedMarker() })
            selectedMarker.addSource<Boolean?>(isTurboSelected, Observer { turboSelected: Boolean? ->
                updateSelectedMarker()
            })
        }

        /**
         * Updates `selectedMarker` from the current markers and the selected index.
         */
        private fun updateSelectedMarker() {
            // The Turbo flag picks the list and the index picks the entry; with Turbo on and index
            // 1, the result is turbo.markers[1].
            val markers: List<Marker>? = markersFor(isTurboSelected.value)
            val selectedMarker: Marker? =
                if (markers != null) markers.get(selectedIndex.value!!) else null
            // The comparison uses Marker.equals, so if toggling Turbo lands on an equal marker in
            // the other list, no new value is emitted.
            if (this.selectedMarker.value != selectedMarker) {
                this.selectedMarker.setValue(selectedMarker)
            }
        }


        /**
         * Returns the Turbo markers if Turbo is selected, the basic markers otherwise.
         */
        private fun markersFor(turboIsSelected: Boolean?): List<Marker>? {
            // A null flag counts as Turbo off, so the basic markers are used.
            if (turboIsSelected == true) {
                return turbo.markers
            } else {
                return markers
            }
        }

        /**
         * Selects or deselects Turbo.
         *
         * @param isTurboSelected whether Turbo is selected
         */
        fun setTurboSelected(isTurboSelected: Boolean) {
            // The new value flows through isTurboSelected into visibleMarkers, displayText and
            // selectedMarker.
            turbo.selected.setValue(isTurboSelected)
        }


        /**
         * Shows the Turbo footnote if Turbo is selected, the basic footnote otherwise.
         *
         * @param context the context to start the new activity in
         */
        fun showFootnote(context: Context) {
            // A null Turbo value counts as basic, so the basic footnote is chosen.
            val footnote: Footnote? =
                if (isTurboSelected.value == true) turbo.turboFootnote else turbo.basicFootnote
            // If no footnote is set for the current mode, nothing is shown.
            if (footnote != null) {
                footnote.show(context)
            }
        }

        /**
         * Only constructor fields are compared; selectedMarker and the other derived LiveData
         * fields are left out.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true

            if (o == null || javaClass != o.javaClass) return false

            val bar = o as Bar
            return isEnabled == bar.isEnabled && color == bar.color && thumbIcon == bar.thumbIcon && progressBackground == bar.progressBackground && optionGroupType == bar.optionGroupType && markers == bar.markers && selectedIndex == bar.selectedIndex && label == bar.label && turbo == bar.turbo
        }

        override fun hashCode(): Int {
            var result = optionGroupType.hashCode()
            result = 31 * result + (if (isEnabled) 1 else 0)
            result = 31 * result + markers.hashCode()
            result = 31 * result + selectedIndex.hashCode()
            result = 31 * result + label.hashCode()
            result = 31 * result + color
            result = 31 * result + turbo.hashCode()
            result = 31 * result + thumbIcon
            result = 31 * result + progressBackground
            return result
        }

        override fun toString(): String {
            return "Bar(optionGroupType=" + optionGroupType + ", isEnabled=" + isEnabled + ", markers=" + markers + ", selectedIndex=" + selectedIndex + ", label=" + label + ", color=" + color + ", turbo=" + turbo + ", thumbIcon=" + thumbIcon + ", progressBackground=" + progressBackground + ")"
        }
    }

    /**
     * Content of the info bubble attached to a marker: text, an optional link row and an icon
     * resource.
     */
    class BarBubble(
        /**
         * The text to display.
         */
        val text: CharSequence? = null,
        /**
         * The text to display in a separate row as a clickable link.
         */
        val linkText: String? = null,

        /**
         * The target identifier the clickable link should navigate to.
         */
        val linkTarget: String? = null,
        @DrawableRes private val icon: Int = 0
    ) {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true

            if (o == null || javaClass != o.javaClass) return false

            val barBubble = o as BarBubble
            return icon == barBubble.icon && text == barBubble.text && linkText == barBubble.linkText && linkTarget == barBubble.linkTarget
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + linkText.hashCode()
            result = 31 * result + linkTarget.hashCode()
            result = 31 * result + icon
            return result
        }

        override fun toString(): String {
            return "BarBubble(text=" + text + ", linkText=" + linkText + ", linkTarget=" + linkTarget + ", icon=" + icon + ")"
        }
    }

    /**
     * A title and description that can be shown in a full-screen dialog.
     */
    class Footnote(
        private val title: String? = null,
        private val description: String? = null
    ) {
        fun show(context: Context) {
            // An explicit intent that targets the FullscreenDialog class directly.
            val intent = Intent(context, FullscreenDialog::class.java)
            // The extras are stored under literal string keys, and null values are stored as well.
            intent.putExtra("fullscreen dialog title", title)
            intent.putExtra("fullscreen dialog content", description)
            context.startActivity(intent)
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true

            if (o == null || javaClass != o.javaClass) return false

            val footnote = o as Footnote
            return title == footnote.title && description == footnote.description
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + description.hashCode()
            return result
        }

        override fun toString(): String {
            return "Footnote(title=" + title + ", description=" + description + ")"
        }
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true

        if (o == null || javaClass != o.javaClass) return false

        val mixerBars = o as MixerBars
        return groupTypesToBars == mixerBars.groupTypesToBars && contractType == mixerBars.contractType
    }

    override fun hashCode(): Int {
        var result = groupTypesToBars.hashCode()
        // A null contract type adds 0 to the hash.
        result = 31 * result + (contractType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MixerBars(groupTypesToBars=" + groupTypesToBars + ", contractType=" + contractType + ")"
    }
}
