package de.talvovio.meincongstar.features.changetariff;

import de.talvovio.meincongstar.features.changetariff.mars.ChangeTariffListResponse;
import de.talvovio.meincongstar.features.changetariff.mars.Contingent;
import de.talvovio.meincongstar.features.contracts.mars.ContractType;
import de.talvovio.meincongstar.features.main.mars.ServicePresentation;
import de.talvovio.meincongstar.features.main.mars.OptionGroupType;
import de.talvovio.meincongstar.shared.domain.Footnote;
import de.talvovio.meincongstar.shared.domain.Price;
import de.talvovio.meincongstar.shared.domain.Promotion;
import de.talvovio.meincongstar.shared.database.Service;
import de.talvovio.meincongstar.shared.util.DateTimeUtils;
import de.talvovio.meincongstar.shared.util.ListUtility;
import de.talvovio.meincongstar.shared.util.MathUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts a {@link ChangeTariffListResponse} to the {@link ChangeTariffData} data model used in the UI layer.
 */
public class ChangeTariffResponseConverter {
    private ChangeTariffResponseConverter() {

    }

    /**
     * Maps a {@link ChangeTariffListResponse} to a {@link ChangeTariffData} model object
     * for UI representation.
     *
     * @param response The server response object that contains all data that is needed to build
     * the Change Tariff UI. This includes products, contingents and options.
     * @param service  The contract's service. May be null if the service was not able to get
     * retrieved
     * @return a {@link ChangeTariffData} object to be used e.g. in the Change Tariff UI.
     */
    public static ChangeTariffData createChangeTariffData(ChangeTariffListResponse response,
                                                          Service service) {
        final ChangeTariffData.Builder changeTariffDataBuilder =
                ChangeTariffData.builder();

        // With no products the result only carries the false flag; current contract and product
        // lists stay unset, so callers must check that flag before reading them.
        if (response.getProducts().isEmpty()) {
            return changeTariffDataBuilder
                    .setTariffChangeAllowed(false)
                    .build();
        }

        // The current contract is read from the response even when the service is null; only the
        // service name falls back to an empty string.
        final ChangeTariffData.CurrentContract currentContract = buildCurrentContract(response, service);

        List<ChangeTariffData.Product> prepaidProductsList = filterProductsByType(response.getProducts(),
                ContractType.PRE_PAID);

        List<ChangeTariffData.Product> postpaidProductsList = filterProductsByType(response.getProducts(),
                ContractType.POST_PAID);

        // The partner map is built from the full product list before filtering, so a prepaid
        // product can point to a postpaid partner and the reverse.
        final Map<String, ChangeTariffData.Product> partnerProductsMap = mapPartnerProducts(response.getProducts());
        // Products whose partner is found in the map are dropped here and reached only through the
        // map, so each pair is listed once.
        final List<ChangeTariffData.Product> prepaidUnlinkedProductsList = filterUnmappedProducts(prepaidProductsList,
                partnerProductsMap);
        final List<ChangeTariffData.Product> postpaidDataUnlinkedProductsList = filterUnmappedProducts(postpaidProductsList,
                partnerProductsMap);

        // Defaults are synced only on listed products; products reached only as a partner in the
        // map keep their values as built.
        updateProducts(prepaidUnlinkedProductsList);
        updateProducts(postpaidDataUnlinkedProductsList);

        changeTariffDataBuilder
                .setTariffChangeAllowed(true)
                .setCurrentContract(currentContract)
                .setPrepaidProducts(prepaidUnlinkedProductsList)
                .setPostpaidProducts(postpaidDataUnlinkedProductsList)
                .setPartnerProducts(partnerProductsMap);

        return changeTariffDataBuilder.build();
    }

    private static Boolean isProductOfType(ContractType contractType, ChangeTariffListResponse.Product product) {
        return product.getType() == contractType;
    }

    static List<ChangeTariffData.Product> filterProductsByType(List<ChangeTariffListResponse.Product> fullProductList, ContractType contractType) {
        // Filters first, then converts, so products of other types are never converted here.
        return ListUtility.mapList(
                ListUtility.filter((Collection<ChangeTariffListResponse.Product>) fullProductList, product ->
                        isProductOfType(contractType, product)),
                ChangeTariffResponseConverter::toProductData);
    }

    private static ChangeTariffData.CurrentContract buildCurrentContract(ChangeTariffListResponse response,
                                                                         Service service) {

        // A null service gives an empty name rather than failing, matching the nullable service
        // parameter.
        final String serviceName = service == null ? "" : service.getName();

        final ChangeTariffListResponse.CurrentContract currentContractResponse = response.getCurrentContract();

        final List<Contingent> currentContractContingentList = currentContractResponse.getContingents();
        // Each lookup keeps one contingent per type; if none matches, the amount shown becomes
        // "-".
        final Contingent telephonyContingent = ListUtility.findFirst(currentContractContingentList,
                ChangeTariffResponseConverter::isTelephonyContingent);
        final Contingent smsContingent = ListUtility.findFirst(currentContractContingentList,
                ChangeTariffResponseConverter::isSmsContingent);
        final Contingent dataContingent = ListUtility.findFirst(currentContractContingentList,
                ChangeTariffResponseConverter::isDataContingent);

        return new CurrentContractBuilder()
                .productName(serviceName)
                .contingentTelephony(contingentAmount(telephonyContingent))
                .contingentSMS(contingentAmount(smsContingent))
                .contingentData(contingentAmount(dataContingent))
                .type(currentContractResponse.getProductType())
                .homespot(currentContractResponse.isHomespot())
                .bankAccountKnown(currentContractResponse.getHasBankAccountData())
                .build();
    }

    private static Boolean isTelephonyContingent(Contingent contingent) {
        return parseOptionGroupType(contingent.getType()) == OptionGroupType.TELEPHONY;
    }

    private static Boolean isSmsContingent(Contingent contingent) {
        return parseOptionGroupType(contingent.getType()) == OptionGroupType.SMS;
    }

    private static Boolean isDataContingent(Contingent contingent) {
        return parseOptionGroupType(contingent.getType()) == OptionGroupType.DATA;
    }

    private static String contingentAmount(Contingent contingent) {
        return contingent == null ? "-" : contingent.getAmount();
    }

    static ChangeTariffData.Product toProductData(ChangeTariffListResponse.Product product) {

        final ProductBuilder productBuilder = new ProductBuilder();

        // Only these two presentations count as hybrid; any other value, null included, gives
        // false.
        final boolean isHybrid = product.getPresentation() == ServicePresentation.PRE_PAID_MIXER
                || product.getPresentation() == ServicePresentation.POST_PAID_MIXER;

        productBuilder
                .id(product.getProductId())
                .name(product.getName())
                .subtitle(product.getSubtitle())
                .deeplink(product.getDeeplink())
                .type(product.getType())
                .productInformationSheetUrl(product.getProductInformationSheetUrl())
                .bullets(toBulletList(product.getBullets()))
                .legalUsps(product.getLegalUsps() == null ? Collections.emptyList() : product.getLegalUsps())
                .footnotes(toFootnoteList(product.getFootnotes()))
                .price(buildRecurringPrice(product))
                .minPrice(buildProductPrice(product))
                .promotionalOffer(product.isPromotionalOffer())
                .homespot(product.isHomespot())
                .optionGroups(toOptionGroups(product.getGroups()))
                .partnerProductIdMissingReason(product.getPartnerProductIdMissingReason())
                .mixer(isHybrid)
                .flex(product.isFlex());

        // The change date is only set when present, so the builder keeps its own default
        // otherwise.
        if (product.getEarliestPossibleChangeDate() != null) {
            productBuilder
                    .earliestPossibleChangeDate(DateTimeUtils.formatDate(product.getEarliestPossibleChangeDate()));
        }

        return productBuilder.build();
    }

    static ChangeTariffData.Price buildProductPrice(ChangeTariffListResponse.Product product) {
        Price rawPriceObject = product.getRecurringPrice();

        // Starts from the recurring price; a null recurring price yields an empty price object
        // rather than null.
        ChangeTariffData.Price priceObject = buildPrice(rawPriceObject);

        // Adds the prices of the minimum number of options of each group to the product price
        List<ChangeTariffData.OptionGroup> optionGroups = toOptionGroups(product.getGroups());
        List<ChangeTariffData.Option> options;

        // Each group with a positive minimum selection count adds the prices of that many options,
        // cheapest first as defined by the option ordering, to the shown product price.
        if (!ListUtility.isNullOrEmpty(optionGroups)) {
            for (ChangeTariffData.OptionGroup optionGroup : optionGroups) {

                int defaultNumberOfOptions = optionGroup.getMinSelectionCount();

                if (defaultNumberOfOptions > 0) {
                    options = findOptionsInGroup(product, optionGroup);

                    // Sorting uses the options' natural order; subList then takes the first
                    // minimum-count entries and throws if the group holds fewer options than that
                    // minimum.
                    Collections.sort(options);

                    for (ChangeTariffData.Option option : options.subList(0, defaultNumberOfOptions)) {
                        // Amounts accumulate across options and groups. Example: base 10.00 plus
                        // two options at 2.50 gives 12.50, then 15.00.
                        double newAmount = priceObject.getChargedPrice() + option.getRecurringPrice().getChargedPrice();
                        priceObject.setChargedPrice(newAmount);

                        BigDecimal productPriceBigDecimal = BigDecimal.valueOf(newAmount);

                        String euros = MathUtil.getIntegerPart(productPriceBigDecimal);
                        String cents = MathUtil.getCents(productPriceBigDecimal);

                        priceObject.setChargedPriceInteger(euros);
                        priceObject.setChargedPriceFraction(cents);

                        // The original price is only shown when it differs from the charged
                        // amount, mirroring the same rule in buildPrice.
                        if (!productPriceBigDecimal
                                .equals(
                                        BigDecimal.valueOf(priceObject.getOriginalPrice()
                                                + option.getRecurringPrice().getOriginalPrice()))) {

                            priceObject.setOriginalPriceString(
                                    MathUtil.formatGerman(
                                            BigDecimal.valueOf(priceObject.getOriginalPrice()
                                                    + option.getRecurringPrice().getOriginalPrice())));
                        }

                        priceObject.setOriginalPrice(
                                priceObject.getOriginalPrice()
                                        + option.getRecurringPrice().getOriginalPrice());

                        // The duration label is overwritten by each added option, so the last one
                        // wins.
                        priceObject.setDurationLabel(option.getRecurringPrice().getDurationLabel());
                    }
                }
            }
        }

        return priceObject;
    }

    private static List<ChangeTariffData.Option> findOptionsInGroup(ChangeTariffListResponse.Product product,
                                                                    ChangeTariffData.OptionGroup optionGroup) {
        List<ChangeTariffData.Option> options = new ArrayList<>();
        // Groups are converted again here and matched with equals, so a match depends on how
        // OptionGroup defines equality.
        List<ChangeTariffData.OptionGroup> optionGroups = toOptionGroups(product.getGroups());

        if (product.getGroups() != null) {
            for (ChangeTariffData.OptionGroup item : optionGroups) {
                if (item != null && item.equals(optionGroup)) {

                    // Null subgroups are skipped; options from all subgroups of the matching group
                    // are merged into one list.
                    for (ChangeTariffData.SubGroup subGroup : item.getSubGroups()) {
                        if (subGroup != null) {
                            options.addAll(subGroup.getOptions());
                        }
                    }
                }
            }
        }
        return options;
    }

    private static List<ChangeTariffData.Promotion> buildPromotions(ChangeTariffListResponse.Product product) {
        return ListUtility
                .mapList(
                        product.getRecurringPrice().getPromotions(),
                        ChangeTariffResponseConverter::toPromotionData);
    }

    private static ChangeTariffData.Promotion toPromotionData(Promotion promotion) {
        return new PromotionBuilder()
                .description(promotion.getDescription())
                .campaignName(promotion.getCampaignName())
                .id(promotion.getId())
                .discountAmount(
                        MathUtil.formatGerman(
                                BigDecimal.valueOf(promotion.getDiscountAmount())))
                .build();
    }

    static List<ChangeTariffData.Bullet> toBulletList(List<ChangeTariffListResponse.Bullet> bullets) {
        List<ChangeTariffData.Bullet> allProductBullets = ListUtility
                .mapList(bullets,
                        ChangeTariffResponseConverter::toBullet);

        // At most four bullets are kept; any further ones are cut off in server order.
        if (allProductBullets.size() > 4) {
            return allProductBullets.subList(0, 4);
        }

        return allProductBullets;
    }

    private static ChangeTariffData.Bullet toBullet(ChangeTariffListResponse.Bullet bullet) {
        final BulletBuilder builder =
                new BulletBuilder();

        builder
                .type(parseOptionGroupType(bullet.getType()))
                .description(nullToEmpty(bullet.getDescription()))
                .additionalDescription(nullToEmpty(bullet.getAdditionalDescription()))
                .promotionalDescription(nullToEmpty(bullet.getPromotionalDescription()))
                .promotionalOffer(bullet.isPromotionalOffer());

        return builder.build();
    }

    private static List<Footnote> toFootnoteList(List<Footnote> footnotes) {
        return ListUtility
                .mapList(footnotes,
                        ChangeTariffResponseConverter::keepFootnote);
    }

    static ChangeTariffData.Price buildRecurringPrice(ChangeTariffListResponse.Product product) {
        Price recurringPriceObject = product.getRecurringPrice();
        // Unlike buildPrice, a missing recurring price gives null here, so callers must handle a
        // null price.
        if (recurringPriceObject == null) {
            return null;
        }
        ChangeTariffData.Price price = buildPrice(recurringPriceObject);
        price.setPromotions(buildPromotions(product));
        return price;
    }

    static ChangeTariffData.Price toPriceData(Price recurringPrice) {
        if (recurringPrice == null) {
            return null;
        }

        ChangeTariffData.Price priceObject = buildPrice(recurringPrice);

        priceObject.setPromotions(
                ListUtility
                        .mapList(
                                recurringPrice.getPromotions(),
                                ChangeTariffResponseConverter::toPromotionData));

        return priceObject;
    }

    private static ChangeTariffData.Price buildPrice(Price recurringPriceObject) {

        if (recurringPriceObject == null) {
            return new ChangeTariffData.Price();
        }

        ChangeTariffData.Price.Builder recurringPriceBuilder
                = ChangeTariffData.Price.Companion.builder();

        double chargedPrice = recurringPriceObject.getChargedPrice();
        recurringPriceBuilder.setChargedPrice(chargedPrice);

        BigDecimal recurringPriceBigDecimal = BigDecimal.valueOf(chargedPrice);

        String euros = MathUtil.getIntegerPart(recurringPriceBigDecimal);
        String cents = MathUtil.getCents(recurringPriceBigDecimal);

        recurringPriceBuilder
                .setChargedPriceInteger(euros)
                .setChargedPriceFraction(cents)
                .setDurationLabel(recurringPriceObject.getDurationLabel());

        // BigDecimal.equals compares scale too, so 5.0 and 5.00 would count as different and show
        // an original price.
        if (!recurringPriceBigDecimal
                .equals(BigDecimal
                        .valueOf(recurringPriceObject.getOriginalPrice()))) {
            recurringPriceBuilder.setOriginalPriceString(
                    MathUtil.formatGerman(
                            new BigDecimal(
                                    recurringPriceObject
                                            .getOriginalPrice())));
        }

        // The original amount is stored even when equal to the charged price, in which case no
        // strike price text is set.
        recurringPriceBuilder.setOriginalPrice(recurringPriceObject.getOriginalPrice());

        return recurringPriceBuilder.build();
    }

    private static List<ChangeTariffData.OptionGroup> toOptionGroups(List<ChangeTariffListResponse.OptionGroup> optionGroups) {
        return ListUtility
                .mapList(optionGroups, ChangeTariffResponseConverter::toOptionGroup);
    }

    private static ChangeTariffData.OptionGroup toOptionGroup(ChangeTariffListResponse.OptionGroup optionGroup) {
        final OptionGroupBuilder groupBuilder =
                new OptionGroupBuilder();

        groupBuilder
                .id(optionGroup.getGroupId())
                .name(optionGroup.getName())
                .type(parseOptionGroupType(optionGroup.getType()))
                .footnotes(toFootnoteList(optionGroup.getGroupFootnotes()))
                .minSelectionCount(optionGroup.getMinSelectionCount())
                .maxSelectionCount(optionGroup.getMaxSelectionCount())
                .subGroups(toSubGroups(optionGroup, optionGroup.getSubgroups()));

        return groupBuilder.build();
    }

    private static List<ChangeTariffData.SubGroup> toSubGroups(ChangeTariffListResponse.OptionGroup parentGroup,
                                                               List<ChangeTariffListResponse.Subgroup> subgroups) {
        return ListUtility
                .mapList(subgroups,
                        it -> toSubGroup(parentGroup, it));
    }

    private static ChangeTariffData.SubGroup toSubGroup(ChangeTariffListResponse.OptionGroup parentGroup,
                                                        ChangeTariffListResponse.Subgroup subgroup) {
        final SubGroupBuilder subGroupBuilder =
                new SubGroupBuilder();

        subGroupBuilder
                .infoText(subgroup.getInfoText())
                .type(subgroup.getType())
                .options(toOptions(parentGroup, subgroup.getOptions()));

        return subGroupBuilder.build();
    }

    private static ChangeTariffData.Option toOption(ChangeTariffListResponse.OptionGroup parentGroup,
                                                    ChangeTariffListResponse.Option option) {
        final OptionBuilder optionBuilder =
                new OptionBuilder();

        optionBuilder
                .name(option.getName())
                .id(option.getOptionId())
                .groupId(parentGroup.getGroupId())
                .promotionalOffer(option.isPromotionalOffer())
                .footnotes(toFootnoteList(option.getFootnotes()))
                .checkout(option.getCheckout())
                .details(option.getInfo())
                .preselected(option.isPreselected())
                .recurringPrice(toPriceData(option.getRecurringPrice()));

        return optionBuilder.build();
    }

    private static List<ChangeTariffData.Option> toOptions(ChangeTariffListResponse.OptionGroup parentGroup,
                                                           List<ChangeTariffListResponse.Option> options) {
        return ListUtility
                .mapList(options, it -> {
                    return toOption(parentGroup, it);
                });
    }

    /**
     * Removes all products that have a partner product in the given map.
     *
     * @param mandantProducts      A list of products you want to check
     * @param productIdProductsMap A map of product ids to their partner products.
     * @return the list without the products that have a partner.
     */
    private static List<ChangeTariffData.Product> filterUnmappedProducts(List<ChangeTariffData.Product> mandantProducts,
                                                                        Map<String, ChangeTariffData.Product> productIdProductsMap) {
        return ListUtility.filter((Collection<ChangeTariffData.Product>) mandantProducts, it -> isUnmappedProduct(productIdProductsMap, it));
    }

    private static Boolean isUnmappedProduct(Map<String, ChangeTariffData.Product> productIdProductsMap, ChangeTariffData.Product it) {
        // A product stays listed if it is not flagged for a partner or its id has no entry in the
        // partner map.
        return !it.getFlex()
                || productIdProductsMap.get(it.getId()) == null;
    }

    /**
     * Updates the data of each given product.
     *
     * @param productsWithoutPartners The products that have no partner product set
     */
    private static void updateProducts(List<ChangeTariffData.Product> productsWithoutPartners) {
        ListUtility.forEachItem(productsWithoutPartners, ChangeTariffResponseConverter::syncProduct);
    }

    private static void syncProduct(ChangeTariffData.Product product) {
        syncProductDefaults(product);
    }

    static void syncProductDefaults(ChangeTariffData.Product product) {
        product.setNavigationToWebForConfiguringOptionsRequired(product.getMixer());
    }

    static Map<String, ChangeTariffData.Product> mapPartnerProducts(List<ChangeTariffListResponse.Product> products) {
        final Map<String, ChangeTariffData.Product> partnerProductIds = new HashMap<>();
        // Empty input returns an empty map, so later lookups simply find no partners.
        if (ListUtility.isNullOrEmpty(products)) {
            return partnerProductIds;
        }
        Map<String, ChangeTariffData.Product> productIds = indexProductsById(products);
        List<ChangeTariffListResponse.Product> prepaidProductsWithPartner =
                ListUtility
                        .filter((Collection<ChangeTariffListResponse.Product>) products,
                                product -> hasPartnerProduct(productIds, product));
        ListUtility.forEachItem(prepaidProductsWithPartner, product -> {
            putPartnerProduct(partnerProductIds, productIds, product);
        });
        return partnerProductIds;
    }

    private static Boolean hasPartnerProduct(Map<String, ChangeTariffData.Product> productIds,
                                             ChangeTariffListResponse.Product product) {
        // A partner id that names no product in the response is treated as having no partner.
        return product.getPartnerProductId() != null
                && productIds.get(product.getPartnerProductId()) != null;
    }

    private static void putPartnerProduct(Map<String, ChangeTariffData.Product> partnerProductIds,
                                          Map<String, ChangeTariffData.Product> productIds,
                                          ChangeTariffListResponse.Product product) {
        // Keys are the product's own id, values the converted partner; duplicate ids keep the last
        // entry.
        ChangeTariffData.Product partnerProduct = partnerProductIds.put(product.getProductId(), productIds.get(product.getPartnerProductId()));
    }

    private static Map<String, ChangeTariffData.Product> indexProductsById(List<ChangeTariffListResponse.Product> products) {
        final Map<String, ChangeTariffData.Product> productIds = new HashMap<>();
        if (ListUtility.isNullOrEmpty(products)) {
            return productIds;
        }

        ListUtility
                .forEachItem(products, it -> {
                    indexProduct(productIds, it);
                });
        return productIds;
    }

    private static void indexProduct(Map<String, ChangeTariffData.Product> productIds,
                                     ChangeTariffListResponse.Product it) {
        // Duplicate product ids overwrite earlier entries, so the last product with an id wins.
        ChangeTariffData.Product added = productIds.put(it.getProductId(), toProductData(it));
    }

    static OptionGroupType parseOptionGroupType(String type) {
        return OptionGroupType.fromStringRepresentation(type);
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    private static Footnote keepFootnote(Footnote it) {
        return it;
    }
}
