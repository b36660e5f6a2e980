/*
 * Bundles an info text with its optional option group type, subgroup type and footnotes, and
 * offers a fluent builder for it. All fields are nullable vars that default to null, and the
 * builder leaves a field null unless its setter is called.
 */
package de.talvovio.meincongstar.shared.database

import de.talvovio.meincongstar.features.options.mars.OptionGroupType
import de.talvovio.meincongstar.features.options.mars.OptionSubGroupType

import kotlin.jvm.JvmStatic

data class InfoTextContent(var subGroupType: OptionSubGroupType? = null,
                           var groupType: OptionGroupType? = null,
                           var text: String? = null,
                           var footnotes: List<Footnote>? = null) {

    class InfoTextContentBuilder {
        private var subGroupType: OptionSubGroupType? = null
        private var groupType: OptionGroupType? = null
        private var text: String? = null
        private var footnotes: List<Footnote>? = null
        /**
         * Setters return the same builder for chaining, and calling one twice keeps the later
         * value.
         */
        fun subGroupType(subGroupType: OptionSubGroupType): InfoTextContentBuilder {
            this.subGroupType = subGroupType
            return this
        }

        fun groupType(groupType: OptionGroupType): InfoTextContentBuilder {
            this.groupType = groupType
            return this
        }

        fun text(text: String): InfoTextContentBuilder {
            this.text = text
            return this
        }

        fun footnotes(footnotes: List<Footnote>): InfoTextContentBuilder {
            this.footnotes = footnotes
            return this
        }

        /**
         * Each call creates a new instance from the builder's current values, so one builder can
         * produce several.
         */
        fun build(): InfoTextContent {
            return InfoTextContent(subGroupType, groupType, text, footnotes)
        }

    }

    companion object {
        @JvmStatic
        fun builder(): InfoTextContentBuilder {
            return InfoTextContentBuilder()
        }
    }
}
