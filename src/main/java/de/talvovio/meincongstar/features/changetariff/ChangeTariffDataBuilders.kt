/*
 * Each builder keeps one ChangeTariffData value in a private var. Every setter assigns a copy with
 * one field changed and returns the builder through apply, so calls chain in any order and the
 * last call for a field wins. build() returns the value as it stands. Later setters assign new
 * copies, so they leave an already built value as it was. The nested types are built bottom up:
 * options go into sub groups, sub groups into option groups, and option groups into a product.
 */
package de.talvovio.meincongstar.features.changetariff

import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import de.talvovio.meincongstar.shared.domain.Footnote

/**
 * Builders of the nested [ChangeTariffData] types, in the form ChangeTariffResponseConverter builds
 * them (one setter per field, build() at the end).
 */
class CurrentContractBuilder {
    /**
     * Starts as a postpaid contract, so a contract whose type is never set, or only set to null,
     * builds as POST_PAID.
     */
    private var c = ChangeTariffData.CurrentContract(type = ContractType.POST_PAID)
    fun productName(v: String?) = apply { c = c.copy(productName = v) }
    fun contingentTelephony(v: String?) = apply { c = c.copy(contingentTelephony = v) }
    fun contingentSMS(v: String?) = apply { c = c.copy(contingentSMS = v) }
    fun contingentData(v: String?) = apply { c = c.copy(contingentData = v) }
    /**
     * A null type is skipped and keeps the current one. Most other setters store null as given.
     */
    fun type(v: ContractType?) = apply { if (v != null) c = c.copy(type = v) }
    fun homespot(v: Boolean) = apply { c = c.copy(homespot = v) }
    fun bankAccountKnown(v: Boolean) = apply { c = c.copy(bankAccountKnown = v) }
    fun build() = c
}

class ProductBuilder {
    /**
     * Starts from Product's defaults for every field no setter touches.
     */
    private var p = ChangeTariffData.Product()
    fun id(v: String) = apply { p = p.copy(id = v) }
    fun name(v: String?) = apply { p = p.copy(name = v) }
    fun subtitle(v: String?) = apply { p = p.copy(subtitle = v) }
    fun deeplink(v: String?) = apply { p = p.copy(deeplink = v) }
    /**
     * Same null rule as the contract's type: a null keeps whatever type the product already has.
     */
    fun type(v: ContractType?) = apply { if (v != null) p = p.copy(type = v) }
    fun productInformationSheetUrl(v: String?) = apply { p = p.copy(productInformationSheetUrl = v) }
    fun bullets(v: List<ChangeTariffData.Bullet>?) = apply { p = p.copy(bullets = v) }
    fun legalUsps(v: List<String>?) = apply { p = p.copy(legalUsps = v) }
    fun footnotes(v: List<Footnote>?) = apply { p = p.copy(footnotes = v) }
    fun price(v: ChangeTariffData.Price?) = apply { p = p.copy(price = v) }
    fun minPrice(v: ChangeTariffData.Price?) = apply { p = p.copy(minPrice = v) }
    fun promotionalOffer(v: Boolean) = apply { p = p.copy(promotionalOffer = v) }
    fun homespot(v: Boolean) = apply { p = p.copy(homespot = v) }
    fun optionGroups(v: List<ChangeTariffData.OptionGroup>?) = apply { p = p.copy(optionGroups = v) }
    fun partnerProductIdMissingReason(v: String?) = apply { p = p.copy(partnerProductIdMissingReason = v) }
    fun mixer(v: Boolean) = apply { p = p.copy(mixer = v) }
    fun flex(v: Boolean) = apply { p = p.copy(flex = v) }
    fun earliestPossibleChangeDate(v: String?) = apply { p = p.copy(earliestPossibleChangeDate = v) }
    fun build() = p
}

class BulletBuilder {
    private var b = ChangeTariffData.Bullet()
    /**
     * Unlike the contract and product builders, a null type is stored here as it comes.
     */
    fun type(v: OptionGroupType?) = apply { b = b.copy(type = v) }
    fun description(v: String?) = apply { b = b.copy(description = v) }
    fun additionalDescription(v: String?) = apply { b = b.copy(additionalDescription = v) }
    fun promotionalDescription(v: String?) = apply { b = b.copy(promotionalDescription = v) }
    /**
     * Fills the field isPromotionalOffer; the setter drops the "is" prefix, as preselected does in
     * OptionBuilder.
     */
    fun promotionalOffer(v: Boolean) = apply { b = b.copy(isPromotionalOffer = v) }
    fun build() = b
}

class OptionGroupBuilder {
    private var g = ChangeTariffData.OptionGroup()
    fun id(v: String?) = apply { g = g.copy(id = v) }
    fun name(v: String?) = apply { g = g.copy(name = v) }
    fun type(v: OptionGroupType?) = apply { g = g.copy(type = v) }
    fun footnotes(v: List<Footnote>?) = apply { g = g.copy(footnotes = v) }
    /**
     * Both counts are stored as given, with no check between them, so min may exceed max if the
     * input says so.
     */
    fun minSelectionCount(v: Int) = apply { g = g.copy(minSelectionCount = v) }
    fun maxSelectionCount(v: Int) = apply { g = g.copy(maxSelectionCount = v) }
    fun subGroups(v: List<ChangeTariffData.SubGroup>?) = apply { g = g.copy(subGroups = v) }
    fun build() = g
}

class SubGroupBuilder {
    private var s = ChangeTariffData.SubGroup()
    fun infoText(v: String?) = apply { s = s.copy(infoText = v) }
    fun type(v: String?) = apply { s = s.copy(type = v) }
    fun options(v: List<ChangeTariffData.Option>?) = apply { s = s.copy(options = v) }
    fun build() = s
}

class OptionBuilder {
    private var o = ChangeTariffData.Option()
    fun name(v: String?) = apply { o = o.copy(name = v) }
    fun id(v: String?) = apply { o = o.copy(id = v) }
    fun groupId(v: String?) = apply { o = o.copy(groupId = v) }
    fun promotionalOffer(v: Boolean) = apply { o = o.copy(isPromotionalOffer = v) }
    fun footnotes(v: List<Footnote>?) = apply { o = o.copy(footnotes = v) }
    fun checkout(v: List<String>?) = apply { o = o.copy(checkout = v) }
    fun details(v: String?) = apply { o = o.copy(details = v) }
    /**
     * Fills isPreselected.
     */
    fun preselected(v: Boolean) = apply { o = o.copy(isPreselected = v) }
    /**
     * A null price becomes an empty Price(), so an option's recurringPrice is never null after
     * this call. That fits ShoppingCartModel, which reads its promotions without a null check.
     */
    fun recurringPrice(v: ChangeTariffData.Price?) = apply { o = o.copy(recurringPrice = v ?: ChangeTariffData.Price()) }
    fun build() = o
}

class PromotionBuilder {
    private var p = ChangeTariffData.Promotion()
    fun description(v: String?) = apply { p = p.copy(description = v) }
    fun campaignName(v: String?) = apply { p = p.copy(campaignName = v) }
    /**
     * The id that ShoppingCartModel collects as a discount id; promotions whose id stays null are
     * left out there.
     */
    fun id(v: Long?) = apply { p = p.copy(id = v) }
    fun discountAmount(v: String?) = apply { p = p.copy(discountAmount = v) }
    fun build() = p
}
