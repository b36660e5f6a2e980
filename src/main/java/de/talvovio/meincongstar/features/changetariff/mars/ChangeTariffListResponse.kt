/*
 * Models the response that lists the tariffs a customer can switch to, read from JSON by Gson
 * through property names and SerializedName keys. ChangeTariffListResponse pairs the current
 * contract with the offered products. Each Product carries Bullets for its feature lines and nests
 * OptionGroups, which nest Subgroups, which nest Options. Every property is a var with a default,
 * so a field absent from the JSON keeps its default.
 */
package de.talvovio.meincongstar.features.changetariff.mars

import com.google.gson.annotations.SerializedName
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.features.main.mars.ServicePresentation
import de.talvovio.meincongstar.shared.domain.Footnote
import de.talvovio.meincongstar.shared.domain.Price
import org.threeten.bp.LocalDate

/**
 * Because products defaults to an empty list, hasOnlyHomespotProducts returns false when nothing
 * is offered, although all alone would return true on an empty list. For example, two products
 * where one has isHomespot false also give false.
 */
data class ChangeTariffListResponse(
  var currentContract: CurrentContract? = null,
  var products: List<Product> = listOf(),
) {
  /** True when products are offered and every one is a homespot product. */
  fun hasOnlyHomespotProducts() = products.isNotEmpty() && products.all { it.isHomespot }

  /**
   * The contract the customer holds now; contingents and productType stay null when the JSON
   * leaves them out.
   */
  data class CurrentContract(
    var contingents: List<Contingent>? = null,
    var productType: ContractType? = null,
    var hasBankAccountData: Boolean = false,
    @SerializedName("isHomespot")
    var isHomespot: Boolean = false
  )

  /**
   * One offered tariff; legalUsps is filled from the JSON key checkout, and productId defaults to
   * an empty string rather than null.
   */
  data class Product(
    var productId: String = "",
    var deeplink: String? = null,
    var name: String? = null,
    var subtitle: String? = null,
    var partnerProductId: String? = null,
    var partnerProductIdMissingReason: String? = null,
    var productInformationSheetUrl: String? = null,
    var footnotes: List<Footnote>? = null,
    var recurringPrice: Price? = null,
    @SerializedName("isPromotionalOffer")
    var isPromotionalOffer: Boolean = false,
    @SerializedName("isHomespot")
    var isHomespot: Boolean = false,
    var bullets: List<Bullet>? = null,
    var groups: List<OptionGroup>? = null,
    @SerializedName("checkout")
    var legalUsps: List<String> = listOf(),
    @SerializedName("isFlex")
    var isFlex: Boolean = false,
    var type: ContractType? = null,
    var earliestPossibleChangeDate: LocalDate? = null,
    var presentation: ServicePresentation? = null,
    var addMobileUrl: String? = null,
    var minContractDurationHint: String? = null
  )

  /**
   * One feature line of a product, with type kept as a plain string.
   */
  data class Bullet(
    var type: String? = null,
    var isPromotionalOffer: Boolean = false,
    var description: String? = null,
    var additionalDescription: String? = null,
    var promotionalDescription: String? = null
  )

  /**
   * minSelectionCount and maxSelectionCount default to 0 when absent, and nothing here checks that
   * the minimum stays at or below the maximum.
   */
  data class OptionGroup(
    var groupId: String? = null,
    var name: String? = null,
    var groupFootnotes: List<Footnote>? = null,
    var minSelectionCount: Int = 0,
    var maxSelectionCount: Int = 0,
    var type: String? = null,
    var subgroups: List<Subgroup>? = null,
  )

  /**
   * Splits a group's options into sections, each with an optional info text.
   */
  data class Subgroup(
    var type: String? = null,
    var infoText: String? = null,
    var options: List<Option>? = null,
  )

  /**
   * recurringPrice defaults to a new Price, so unlike Product.recurringPrice it is never null;
   * sortOrder defaults to 0.
   */
  data class Option(
    var optionId: String? = null,
    var name: String? = null,
    var sortOrder: Int = 0,
    var info: String? = null,
    var checkout: List<String> = listOf(),
    var footnotes: List<Footnote>? = null,
    var recurringPrice: Price = Price(),
    @SerializedName("isPromotionalOffer")
    var isPromotionalOffer: Boolean = false,
    @SerializedName("isPreselected")
    var isPreselected: Boolean = false
  )

}
