/*
 * Turns a product-detail network DTO into the ProductDetailData model. It keeps only the requested
 * option ids that are bookable, and sorts option groups into online, mobile-data, telephony and
 * remaining product buckets. It also derives the duration choices. A partner product in the DTO is
 * mapped by a recursive call to toProduct, then given the outer product's flex fields.
 * buildPricingOptions gives the two-entry term/flex price list only when a partner product exists,
 * with labels from Android string resources. The injected clock stamps each result with the
 * mapping time in epoch milliseconds.
 */
package obfuscated

import android.content.res.Resources
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.mars.contracts.toPriceModel
import de.talvovio.meincongstar.features.productchange.data.mars.DataVolumeMapper
import de.talvovio.meincongstar.features.productchange.data.mars.ProductDetailDto
import javax.inject.Inject
import obfuscated.OptionGroupType.DATA_CONTINGENT
import obfuscated.OptionGroupType.MUSIC
import obfuscated.OptionGroupType.POSTPAID_LIMIT_OPTIONS
import obfuscated.OptionGroupType.TELEPHONY_AND_SMS
import obfuscated.OptionGroupType.VIDEO
import obfuscated.ProductDetailData.Bullet
import obfuscated.ProductDetailData.DurationOption
import obfuscated.ProductDetailData.Hint
import obfuscated.ProductDetailData.Hints
import obfuscated.ProductDetailData.Info
import obfuscated.ProductDetailData.MultiSim
import obfuscated.ProductUsps.Usp

/**
 * Holds no state besides the injected Resources and clock, so results depend only on the DTO, the
 * current string resources and the clock time.
 */
@DataClassAnnotation
@ScopeAnnotation
class ProductDetailMapper @Inject constructor(
    private val resources: Resources,
    private val clock: SystemClockWrapper
) {

    /**
     * selectedOptionIds may be null or hold ids the DTO no longer offers; both reduce to the
     * bookable subset. contractTerminated and isPartnerProduct affect only isFlexCustomer, and
     * paymentInformation is passed into the result and the partner product.
     */
    fun toProduct(
        dto: ProductDetailDto,
        selectedOptionIds: ArrayList<String>?,
        contractTerminated: Boolean,
        isPartnerProduct: Boolean,
        paymentInformation: PaymentInformation?
    ): ProductDetailData {
        // A missing optionGroups list counts as empty, so every group bucket and both option id
        // sets below come out empty.
        val optionsGroups = dto.optionGroups ?: listOf()
        val optionGroupModels = optionsGroups.toOptionGroups()
        val bookableOptions = optionGroupModels
            .flatMap { optionGroup -> optionGroup.availableOptions }

        val availableOptionsIds = bookableOptions.map { bookableOption -> bookableOption.id }

        // Example: requested [a, x, a] with bookable [a, b] gives {a}. Unknown ids are dropped and
        // duplicates collapse, and a null list gives an empty set.
        val selectedBookableOptionsIds = selectedOptionIds
            ?.filter { optionId ->
                availableOptionsIds.contains(optionId)
            }
            ?.toSet() ?: setOf()

        // True when the DTO itself is flex, or when a non-terminated partner product has its own
        // partner. This feeds isFlexCustomer, while the result's isFlexBooking field takes
        // dto.flex alone.
        val isFlexBooking = dto.flex || (
                !contractTerminated
                        && isPartnerProduct
                        && dto.partnerProduct != null
                )

        // Buckets are built from the raw DTO groups by parsing each group's type, not from the
        // converted optionGroupModels.
        val onlineOptionGroups = optionsGroups.filter {
            OptionGroupType.parse(it.type) == MUSIC || OptionGroupType.parse(it.type) == VIDEO
        }
        val mobileDataOptionGroups = optionsGroups.filter {
            OptionGroupType.parse(it.type) == DATA_CONTINGENT || OptionGroupType.parse(it.type) == POSTPAID_LIMIT_OPTIONS
        }
        val telephonyOptionGroups = optionsGroups.filter {
            OptionGroupType.parse(it.type) == TELEPHONY_AND_SMS
        }

        // All groups that are not online, mobile data or telephony options
        val productOptionGroups = optionsGroups - onlineOptionGroups.toSet() - mobileDataOptionGroups.toSet() - telephonyOptionGroups.toSet()

        // The partner is mapped without selected options and as neither terminated nor a partner
        // product, so its isFlexCustomer depends only on its own flex flag. Any partner it has is
        // mapped the same way. The copy gives it the outer selection only when the outer DTO is
        // flex, and durations built from the outer DTO.
        val flexData = dto.partnerProduct?.let { flexProduct ->
            val flexProductObject = toProduct(
                dto = flexProduct,
                contractTerminated = false,
                isPartnerProduct = false,
                selectedOptionIds = null,
                paymentInformation = null
            )

            flexProductObject.copy(
                flexOptionIds = if (dto.flex) selectedBookableOptionsIds else setOf(),
                isFlexCustomer = dto.flex,
                paymentInformation = paymentInformation,
                availableDurations = buildPricingOptions(dto)
            )
        }

        // optionIds and the partner's flexOptionIds split the selection: a flex DTO leaves
        // optionIds empty and puts the selection on the partner, and otherwise optionIds holds it.
        return ProductDetailData(
            id = dto.id,
            deeplink = dto.deeplink,
            highlighted = dto.highlighted,
            name = dto.name,
            recurringPrice = dto.recurringPrice.toPriceModel(),
            subtitle = dto.subtitle,
            isFlexBooking = dto.flex,
            isHomeSpot = dto.homespot,
            type = ContractType.parse(dto.type),
            presentation = ProductTypeParsing.parse(dto.presentation),
            usps = dto.usps.orEmpty().map {
                Usp(
                    type = OptionGroupType.parse(it.type),
                    description = it.description,
                    additionalDescription = it.additionalDescription,
                    originalDataVolume = it.originalDataVolume,
                    dataVolume = it.dataVolume
                )
            },
            footnotes = dto.footnotes.orEmpty().map { footnoteDto ->
                FootnoteMapper.toFootnote(footnoteDto)
            },
            legalInfoBullets = dto.legalInfoBullets.orEmpty().map {
                Bullet(
                    type = it.type,
                    description = it.description
                )
            },
            informationSheetUrl = dto.informationSheetUrl,
            earliestPossibleChangeDate = DateFormats.format(dto.earliestPossibleChangeDate),
            multiSim = dto.multiSim?.let {
                // Missing label, iccid or simType become empty strings, while null footnotes or
                // legal bullets stay null rather than empty lists.
                MultiSim(
                    name = it.name,
                    additionalSimCards = it.additionalSimCards.orEmpty().map { additionalSimCard ->
                        MultiSim.AdditionalSimCard(
                            label = additionalSimCard.label.orEmpty(),
                            iccid = additionalSimCard.iccid.orEmpty(),
                            simType = additionalSimCard.simType.orEmpty()
                        )
                    },
                    recurringPrice = it.recurringPrice.toPriceModel(),
                    recurringPriceFormatted = it.recurringPrice.toPriceModel().formatRecurringPrice(),
                    footnotes = it.footnotes?.map { FootnoteMapper.toFootnote(it) },
                    preSelectionHint = it.preselectionHint,
                    info = it.info,
                    legalInfoBullets = it.legalInfoBullets?.map { Bullet(it.type, it.description) },
                    warning = it.warning,
                    subtitle = it.subtitle
                )
            },
            partnerProduct = flexData,
            partnerProductIdMissingReason = dto.partnerProductIdMissingReason,
            optionIds = if (dto.flex) setOf() else selectedBookableOptionsIds,
            flexOptionIds = setOf(),
            dataVolumeUiState = dto.dataVolume?.let { DataVolumeMapper.mapDataVolume(it) },
            isFlexCustomer = isFlexBooking,
            paymentInformation = paymentInformation,
            selectedAdditionalSims = listOf(),
            info = dto.durationInfo?.let {
                Info(
                    title = it.title,
                    subtitle = it.subtitle
                )
            },
            productOptions = productOptionGroups.toOptionGroups(),
            allOptionGroups = onlineOptionGroups.toOptionGroups(),
            mobileDataOptionGroups = mobileDataOptionGroups.toOptionGroups(),
            availableDurations = buildPricingOptions(dto),
            selectedDuration = when (telephonyOptionGroups.isEmpty()) {
                true -> null
                // Uses the first bookable option across all telephony groups: its productId if it
                // is preselected, otherwise ZERO_LONG_TERM. first() needs at least one bookable
                // option in these groups.
                false -> telephonyOptionGroups
                    .flatMap(ProductDetailDto.OptionGroup::bookableOptions)
                    .first().let { firstOption ->
                        when (firstOption.preSelected) {
                            true -> firstOption.productId
                            else -> ZERO_LONG_TERM
                        }
                    }
            },
            terminationPeriodLegalInfo = when (telephonyOptionGroups.isEmpty()) {
                true -> null
                // Only the first telephony group and its first bookable option are used. The two
                // entries are the null option (id ZERO_LONG_TERM, with empty texts when there is
                // no nullOption) and the bookable option, and both mark that option's productId as
                // selectedOfferId.
                false -> telephonyOptionGroups.first().let { telephonyProductOption ->
                    val firstBookableOption = telephonyProductOption.bookableOptions.first()
                    val nullOption = telephonyProductOption.nullOption
                    val recurringPrice = firstBookableOption.recurringPrice.toPriceModel()

                    listOf(
                        DurationOption(
                            offerId = ZERO_LONG_TERM,
                            title = nullOption?.name.orEmpty(),
                            costs = nullOption?.pricingLabel.orEmpty(),
                            value = nullOption?.pricingValue.orEmpty(),
                            selectedOfferId = firstBookableOption.productId
                        ),
                        DurationOption(
                            offerId = firstBookableOption.productId,
                            title = firstBookableOption.name,
                            costs = firstBookableOption.recurringPrice.durationLabelFluent.orEmpty(),
                            value = recurringPrice.formatPriceValue(),
                            selectedOfferId = firstBookableOption.productId,
                            contractDurationInMonthsFormatted = recurringPrice
                                .oneTimePriceAnnotation?.formatPriceAnnotations()
                        )
                    )
                }
            },
            optionGroups = optionGroupModels,
            synchronizationTime = clock.instant().toEpochMilli(),
            hints = dto.hints?.let {
                // Each Hint is built even when its source section is missing, giving null title
                // and text. Hints is null only when dto.hints is null.
                Hints(
                    productChangeHint = Hint(
                        title = it.productChange?.title,
                        text = it.productChange?.text
                    ),
                    mainBillBeginDebitInformation = Hint(
                        title = it.debitInfo?.title,
                        text = it.debitInfo?.text
                    ),
                    contractPeriodHint = Hint(
                        title = it.cancelTermination?.title,
                        text = it.cancelTermination?.text
                    ),
                    minimumTermHint = Hint(
                        title = it.minContractDuration?.title,
                        text = it.minContractDuration?.text
                    )
                )
            }
        )
    }

    fun buildPricingOptions(
        dto: ProductDetailDto
    ): List<DurationOption>? {
        // Example: a DTO priced at 20 with a partner priced at 15 gives a ZERO_LONG_TERM entry
        // with the formatted 20 and a MINIMUM_TERM entry with the formatted 15. Without a partner
        // the result is null, and so is availableDurations.
        val pricingOptions = when (dto.partnerProduct) {
            null -> null
            else -> listOf(
                DurationOption(
                    offerId = ZERO_LONG_TERM,
                    title = resources.getString(R.string.product_change_configurator_termination_period),
                    costs = resources.getString(R.string.product_change_configurator_monthly_costs),
                    value = dto.recurringPrice.toPriceModel().formatPriceValue()
                ),
                DurationOption(
                    offerId = MINIMUM_TERM,
                    title = resources.getString(R.string.product_change_configurator_flex),
                    costs = resources.getString(R.string.product_change_configurator_monthly_costs),
                    value = dto.partnerProduct!!.recurringPrice.toPriceModel().formatPriceValue()
                )
            )
        }

        return pricingOptions
    }

    companion object {
        /**
         * Offer ids that tell duration entries apart in DurationOption lists and selectedDuration.
         */
        private const val ZERO_LONG_TERM = "0"
        private const val MINIMUM_TERM = "1"
    }
}
