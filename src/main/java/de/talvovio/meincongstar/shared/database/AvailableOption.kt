/*
 * Holds one option offer with its price data and bookable state as a Parcelable value that Gson
 * can fill from JSON, exposing its option through OptionHolder. Instances come either from the
 * data-class constructor or from the builder. toBuilder lets a caller copy an instance, change
 * some fields and build a new object while the original stays as it was.
 */
package de.talvovio.meincongstar.shared.database

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.talvovio.meincongstar.features.options.mars.AvailableOptionState
import de.talvovio.meincongstar.features.options.mars.OptionHolder

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AvailableOption(
        override var option: Option? = null,
        var optionId: String = "",
        var replaces: String? = null,
        // Also accepted under the key "price" instead of "chargedPrice"
        @SerializedName(value = "chargedPrice", alternate = ["price"])
        var price: Float? = null,
        var priceUnit: String? = null,
        var originalPrice: Float? = null,
        var bookable: AvailableOptionState? = null) : Parcelable, OptionHolder {

    companion object {

        /**
         * Each call returns a fresh builder, so two callers never share builder state.
         */
        @JvmStatic
        fun builder(): AvailableOptionBuilder {
            return AvailableOptionBuilder()
        }
    }

    fun toBuilder(): AvailableOptionBuilder {
        // Passes all seven fields across, so calling build() on the untouched result yields an
        // instance equal to this one.
        return AvailableOptionBuilder().option(option).optionId(optionId).replaces(replaces).price(price).priceUnit(priceUnit).originalPrice(originalPrice).bookable(bookable)
    }

    class AvailableOptionBuilder internal constructor() {
        private var option: Option? = null
        private var optionId: String = ""
        private var replaces: String? = null
        /**
         * Unlike the constructor's default of null, a builder that never receives price() builds
         * an instance with price 0.0f.
         */
        private var price: Float? = 0.0f
        private var priceUnit: String? = null
        private var originalPrice: Float? = null
        private var bookable: AvailableOptionState? = null

        fun option(option: Option?): AvailableOptionBuilder {
            this.option = option
            return this
        }

        fun optionId(optionId: String): AvailableOptionBuilder {
            this.optionId = optionId
            return this
        }

        fun replaces(replaces: String?): AvailableOptionBuilder {
            this.replaces = replaces
            return this
        }

        fun price(price: Float?): AvailableOptionBuilder {
            this.price = price
            return this
        }

        fun priceUnit(priceUnit: String?): AvailableOptionBuilder {
            this.priceUnit = priceUnit
            return this
        }

        fun originalPrice(originalPrice: Float?): AvailableOptionBuilder {
            this.originalPrice = originalPrice
            return this
        }

        fun bookable(bookable: AvailableOptionState?): AvailableOptionBuilder {
            this.bookable = bookable
            return this
        }

        fun build(): AvailableOption {
            // Arguments follow the constructor's parameter order, so a new field also needs a
            // setter, a slot here and a step in toBuilder.
            return AvailableOption(option, optionId, replaces, price, priceUnit, originalPrice, bookable)
        }
    }

}
