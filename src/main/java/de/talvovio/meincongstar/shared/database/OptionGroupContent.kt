/*
 * Holds six nullable values, all defaulting to null, in a mutable data class that can be built
 * either directly or through the nested fluent builder. The builder keeps its own private copy of
 * each field. Setters may be called in any order, and a later call overwrites an earlier one.
 * Fields that are never set stay null in the result.
 */
package de.talvovio.meincongstar.shared.database

import de.talvovio.meincongstar.features.options.mars.OptionGroupType

data class OptionGroupContent(
    var groupType: OptionGroupType? = null,
    var label: String? = null,
    var name: String? = null,
    var noOptionFootnotes: List<Footnote>? = null,
    var nullOptionInfoText: String? = null,
    var nullOptionCheckoutText: String? = null
) {
    companion object {
        @JvmStatic
        fun builder(): OptionGroupContent.OptionGroupContentBuilder {
            return OptionGroupContent.OptionGroupContentBuilder()
        }
    }

    /**
     * Each setter stores its argument and returns the same builder, so calls chain until build().
     */
    class OptionGroupContentBuilder {

        private var groupType: OptionGroupType? = null

        private var label: String? = null

        private var name: String? = null

        private var noOptionFootnotes: List<Footnote>? = null

        private var nullOptionCheckoutText: String? = null

        private  var nullOptionInfoText: String? = null

        fun groupType(groupType: OptionGroupType?): OptionGroupContentBuilder {
            this.groupType = groupType
            return this
        }

        fun label(label: String?): OptionGroupContentBuilder {
            this.label = label
            return this
        }

        fun name(name: String?): OptionGroupContentBuilder {
            this.name = name
            return this
        }

        fun noOptionFootnotes(noOptionFootnotes: List<Footnote>?): OptionGroupContentBuilder {
            this.noOptionFootnotes = noOptionFootnotes
            return this
        }

        fun nullOptionInfoText(nullOptionInfoText: String?): OptionGroupContentBuilder {
            this.nullOptionInfoText = nullOptionInfoText
            return this
        }

        fun nullOptionCheckoutText(nullOptionCheckoutText: String?): OptionGroupContentBuilder {
            this.nullOptionCheckoutText = nullOptionCheckoutText
            return this
        }

        fun build(): OptionGroupContent {
            // Arguments are passed by position in constructor order. If constructor parameters are
            // reordered, this call must match, or the two String? texts would silently swap.
            return OptionGroupContent(
                groupType,
                label,
                name,
                noOptionFootnotes,
                nullOptionInfoText,
                nullOptionCheckoutText
            )
        }
    }
}
