/*
 * Describes a selectable option as an immutable, Parcelable value that Gson can fill from JSON,
 * and offers a fluent builder for it. The JSON keys optionId and isPromotionalOffer map to the id
 * and promotionalOffer properties, and every other key matches its property name. The builder
 * starts from the same defaults as the constructor, so any field left unset ends up as an empty
 * string, false or null.
 */
package de.talvovio.meincongstar.shared.database

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.talvovio.meincongstar.features.options.mars.OptionGroupType

import kotlin.jvm.JvmStatic

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Option(@SerializedName("optionId") val id: String = "",
             val name: String = "",
             val infoText: String? = null,
             val checkoutText: String? = null,
             val disabled: Boolean = false,
             val contingentAmount: String? = null,
             val contingentUnit: String? = null,
             val groupType: OptionGroupType? = null,
             val turbo: Boolean = false,
             val footnotes: List<Footnote>? = null,
             @SerializedName("isPromotionalOffer") val promotionalOffer: Boolean = false) : Parcelable {

    class OptionBuilder {
        private var id: String = ""
        private var name: String = ""
        private var infoText: String? = null
        private var checkoutText: String? = null
        private var disabled: Boolean = false
        private var contingentAmount: String? = null
        private var contingentUnit: String? = null
        private var groupType: OptionGroupType? = null
        private var turbo: Boolean = false
        private var footnotes: List<Footnote>? = null
        private var promotionalOffer: Boolean = false
        fun id(id: String): OptionBuilder {
            this.id = id
            return this
        }

        fun name(name: String): OptionBuilder {
            this.name = name
            return this
        }

        /**
         * Unlike the setters in InfoTextContentBuilder, the setters for nullable fields accept
         * null, so a value set earlier can be cleared.
         */
        fun infoText(infoText: String?): OptionBuilder {
            this.infoText = infoText
            return this
        }

        fun checkoutText(checkoutText: String?): OptionBuilder {
            this.checkoutText = checkoutText
            return this
        }

        fun disabled(disabled: Boolean): OptionBuilder {
            this.disabled = disabled
            return this
        }

        fun contingentAmount(contingentAmount: String?): OptionBuilder {
            this.contingentAmount = contingentAmount
            return this
        }

        fun contingentUnit(contingentUnit: String?): OptionBuilder {
            this.contingentUnit = contingentUnit
            return this
        }

        fun groupType(groupType: OptionGroupType?): OptionBuilder {
            this.groupType = groupType
            return this
        }

        fun turbo(turbo: Boolean): OptionBuilder {
            this.turbo = turbo
            return this
        }

        fun footnotes(footnotes: List<Footnote>?): OptionBuilder {
            this.footnotes = footnotes
            return this
        }

        fun promotionalOffer(promotionalOffer: Boolean): OptionBuilder {
            this.promotionalOffer = promotionalOffer
            return this
        }

        /**
         * Arguments are passed by position, so their order must follow the constructor's. For
         * example, builder().id("a").turbo(true).build() gives id "a", turbo true and every other
         * field at its default.
         */
        fun build(): Option {
            return Option(id, name, infoText, checkoutText, disabled, contingentAmount, contingentUnit, groupType, turbo, footnotes, promotionalOffer)
        }

    }

    companion object {
        @JvmStatic
        fun builder(): OptionBuilder {
            return OptionBuilder()
        }
    }

}
