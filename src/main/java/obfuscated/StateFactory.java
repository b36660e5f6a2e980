/*
 * Builds screen state objects from four loosely typed inputs, with the kind number picking which
 * of ten branches runs. Each branch casts the four arguments to the types it expects, fills in
 * defaults for missing values, and wraps the result in a state class for one screen. Several
 * branches share one rule: a null dialog state is replaced by a default chosen from the boolean
 * inputs, so callers may pass null when no explicit dialog exists. Passing arguments that do not
 * fit the kind fails with ClassCastException.
 */
package obfuscated;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class StateFactory implements ComposableFunction4 {
    /**
     * Selects the branch in create; values 0 to 8 each have their own case, and any other value
     * falls to the last branch, which builds a ServiceViewUiState.
     */
    public final int kind;

    public StateFactory(int i) {
        this.kind = i;
    }

    /**
     * Any argument a branch unboxes to boolean or int must be non-null, or a NullPointerException
     * results; the meaning and order of the four arguments differ per branch.
     */
    @Override
    public final Object create(Object p1, Object p2, Object p3, Object p4) {
        switch (this.kind) {
            case 0:
                boolean zBooleanValue = ((Boolean) p1).booleanValue();
                String itemRoute = (String) p2;
                boolean zBooleanValue2 = ((Boolean) p3).booleanValue();
                boolean zBooleanValue3 = ((Boolean) p4).booleanValue();
                List list = BottomNavigationViewModel.routes;
                Intrinsics.checkNotNullParameter(itemRoute, "currentStackKey");
                List list2 = BottomNavigationViewModel.routes;
                ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list2, 10));
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    // A route is marked selected only when its key equals the current stack key
                    // and both p3 and p4 are false; e.g. current key "home" with both false
                    // selects just the "home" route, while either flag true leaves every route
                    // unselected.
                    RouteStack.Route route = (RouteStack.Route) it.next();
                    Intrinsics.checkNotNullParameter(route.route, "route");
                    arrayList3.add(new RouteStack.Route(route.route, route.index, route.depth, route.count, itemRoute.equals(route.route) && !zBooleanValue3 && !zBooleanValue2, route.badge));
                }
                // A RouteSelection element is appended after the copied routes, flagged true when
                // either p3 or p4 is true, and p1 becomes the state's second field.
                return new NavigationState(CollectionUtils.plusElement(arrayList3, new RouteStack.RouteSelection(zBooleanValue3 || zBooleanValue2)), zBooleanValue);
            case 1:
                boolean zBooleanValue4 = ((Boolean) p1).booleanValue();
                PasswordState dataPassStateModel = (PasswordState.DialogState) p2;
                int iIntValue = ((Integer) p3).intValue();
                List<DataPassItem> availableDataPasses = (List) p4;
                Intrinsics.checkNotNullParameter(availableDataPasses, "availableDataPasses");
                // With no dialog state given, p1 true gives a Content state carrying a
                // back-navigation action, and false gives Empty.
                if (dataPassStateModel == null) {
                    dataPassStateModel = zBooleanValue4 ? new PasswordState.Content<>(false, new ValueHolder<>(NavigationAction.NavigateBack.INSTANCE), null, 4) : PasswordState.Empty.INSTANCE;
                }
                Iterable iterableCollectionSizeOrDefault = availableDataPasses;
                ArrayList arrayList4 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterableCollectionSizeOrDefault, 10));
                Iterator it2 = iterableCollectionSizeOrDefault.iterator();
                while (it2.hasNext()) {
                    // Each pass becomes a view item of its title and a price text of the form
                    // whole part, comma, fraction part, then a space and the euro sign.
                    DataPassItem dataPassItem = (DataPassItem) it2.next();
                    String str2 = dataPassItem.title;
                    StringBuilder sb = new StringBuilder();
                    PriceTag priceTag = dataPassItem.price;
                    // The whole part is taken after rounding to cents, so 4.99 gives "4" and 4.999 gives "5".
                    String wholeNumberPart = priceTag != null ? String.valueOf(BigDecimal.valueOf(priceTag.amount).setScale(2, RoundingMode.HALF_UP).intValue()) : null;
                    // A missing price yields "0" here and "00" below, so the text reads "0,00 €".
                    if (wholeNumberPart == null) {
                        wholeNumberPart = "0";
                    }
                    if (wholeNumberPart.length() > 0) {
                        sb.append(wholeNumberPart);
                    }
                    String fractionPart = priceTag != null ? DecimalFormatting.getFractionPart(BigDecimal.valueOf(priceTag.amount)) : null;
                    if (fractionPart == null) {
                        fractionPart = "00";
                    } else {
                        Double parsed;
                        try {
                            // The fraction text is kept as returned unless it parses as a number
                            // equal to zero, in which case it becomes "00"; text that is not
                            // numeric, or that fails to parse, stays unchanged.
                            if (NumberValidator.INSTANCE.isNumeric(fractionPart)) {
                                parsed = Double.parseDouble(fractionPart);
                            } else {
                                parsed = null;
                            }
                        } catch (NumberFormatException e) {
                            parsed = null;
                        }
                        if (parsed != null && parsed.doubleValue() == 0.0d) {
                            fractionPart = "00";
                        }
                    }
                    // An empty fraction text adds no comma, leaving only the whole part before the
                    // currency sign.
                    if (fractionPart.length() > 0) {
                        sb.append(",".concat(fractionPart));
                    }
                    sb.append(" €");
                    String string = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                    arrayList4.add(new DataPassViewState(str2, string));
                }
                // p3 passes through unchanged as the int field of DataPassState.
                return new DataPassState(dataPassStateModel, iIntValue, arrayList4);
            case 2:
                PasswordState dialogState = (PasswordState.DialogState) p1;
                boolean zBooleanValue5 = ((Boolean) p2).booleanValue();
                List list3 = (List) p3;
                boolean zBooleanValue6 = ((Boolean) p4).booleanValue();
                DateTimeFormatter formatter = ConnectionDataViewModel.dateTimeFormatter;
                Intrinsics.checkNotNullParameter(list3, "records");
                // A null dialog defaults to Content when p2 is true and to Empty otherwise; the
                // records list is then wrapped as an immutable list.
                if (dialogState == null) {
                    dialogState = zBooleanValue5 ? new PasswordState.Content<>(false, null, null, 7) : PasswordState.Empty.INSTANCE;
                }
                return new ConnectionDataUiState(dialogState, ImmutableCollectionsKt.asImmutableList((Iterable) list3), zBooleanValue6);
            case 3:
                ServiceSettings settings = ServiceScreen.settings;
                // Passes the four arguments in order as repository, context, config and tracker.
                return new ServiceViewModel((ServiceRepository) p1, (Context) p2, (ServiceConfig) p3, (ServiceTracker) p4);
            case 4:
                ProviderData providerData = (ProviderData) p1;
                boolean zBooleanValue7 = ((Boolean) p2).booleanValue();
                PasswordState contentNotEmpty2 = (PasswordState.DialogState) p3;
                boolean zBooleanValue8 = ((Boolean) p4).booleanValue();
                // Default dialog: Content holding a Loaded state when p2 is true, else Empty when
                // provider data exists, else Idle.
                if (contentNotEmpty2 == null) {
                    contentNotEmpty2 = zBooleanValue7 ? new PasswordState.Content<>(false, new ValueHolder<>(ModuleLoadState.Loaded.INSTANCE), null, 4) : providerData != null ? PasswordState.Empty.INSTANCE : PasswordState.Idle.INSTANCE;
                }
                return new ModuleViewState(contentNotEmpty2, providerData, zBooleanValue8);
            case 5:
                List list4 = (List) p1;
                boolean zBooleanValue9 = ((Boolean) p2).booleanValue();
                PasswordState dialogState2 = (PasswordState.DialogState) p3;
                DynamicPassword dynamicPassword = (DynamicPassword) p4;
                Intrinsics.checkNotNullParameter(dynamicPassword, "scrollState");
                // A null list becomes the empty list, so the UI state never holds a null list; the
                // scroll state in p4 is required non-null.
                if (list4 == null) {
                    list4 = EmptyList.INSTANCE;
                }
                // Default dialog: Content when p2 is true, Empty otherwise.
                if (dialogState2 == null) {
                    dialogState2 = zBooleanValue9 ? new PasswordState.Content<>(false, null, null, 6) : PasswordState.Empty.INSTANCE;
                }
                return new PostBoxListViewUiState(dialogState2, list4, dynamicPassword);
            case 6:
                List list5 = (List) p1;
                List list6 = (List) p2;
                boolean zBooleanValue10 = ((Boolean) p3).booleanValue();
                boolean zBooleanValue11 = ((Boolean) p4).booleanValue();
                int i = ProductChangeViewModel.version;
                Intrinsics.checkNotNullParameter(list5, "filteredPostpaidProducts");
                Intrinsics.checkNotNullParameter(list6, "filteredPrepaidProducts");
                // Prepaid products come first, then postpaid; the first product's type, or
                // POST_PAID when both lists are empty, is reused for the extra page below.
                ArrayList arrayListPlus = CollectionUtils.plus((Collection) list6, (Iterable) list5);
                ProductsData.Product product = (ProductsData.Product) CollectionUtils.firstOrNull(arrayListPlus);
                ContractType type = product != null ? product.type : null;
                if (type == null) {
                    type = ContractType.POST_PAID;
                }
                Iterable iterableCollectionSizeOrDefault2 = arrayListPlus;
                ArrayList arrayList5 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterableCollectionSizeOrDefault2, 10));
                Iterator it3 = iterableCollectionSizeOrDefault2.iterator();
                while (it3.hasNext()) {
                    ProductsData.Product product2 = (ProductsData.Product) it3.next();
                    // One page per product, keeping the combined order and each product's own
                    // contract type.
                    arrayList5.add(new ProductChangeSelectionState.Page(product2.type, product2, 28));
                }
                // When p3 or p4 is true an extra page with no product is appended; e.g. two empty
                // lists with p3 true give a single POST_PAID page with a null product.
                return CollectionUtils.plus((Collection) arrayList5, (Iterable) ((zBooleanValue10 || zBooleanValue11) ? CollectionUtils.listOf(new ProductChangeSelectionState.Page(type, null, 24)) : EmptyList.INSTANCE));
            case 7:
                boolean zBooleanValue12 = ((Boolean) p1).booleanValue();
                PasswordState dialogState3 = (PasswordState.DialogState) p2;
                ProductChangeNotAllowedInfo productChangeNotAllowedInfo = (ProductChangeNotAllowedInfo) p3;
                String str3 = (String) p4;
                int i2 = ProductChangeStarterDefaults.version;
                if (dialogState3 == null) {
                    // Default dialog: Loading when p1 is true, else Empty when not-allowed info is
                    // present, else Idle; the last field only records whether p4 is non-null.
                    dialogState3 = zBooleanValue12 ? PasswordState.Loading.INSTANCE : productChangeNotAllowedInfo != null ? PasswordState.Empty.INSTANCE : PasswordState.Idle.INSTANCE;
                }
                return new ProductChangeStarterUiState(dialogState3, productChangeNotAllowedInfo, str3 != null);
            case 8:
                boolean zBooleanValue13 = ((Boolean) p1).booleanValue();
                ProductDetails productDetails = (ProductDetails) p2;
                PasswordState dialogState4 = (PasswordState.DialogState) p3;
                boolean zBooleanValue14 = ((Boolean) p4).booleanValue();
                // Every detail field tolerates a null ProductDetails: text fields and the feature
                // list become null, the discount label becomes an empty string and the level lists
                // become empty.
                String productName = productDetails != null ? productDetails.name : null;
                String description = productDetails != null ? productDetails.description : null;
                String detailsUrl = productDetails != null ? productDetails.url : null;
                List features;
                ArrayList arrayList2;
                if (productDetails != null && (features = productDetails.features) != null) {
                    // Each feature item contributes only its value, in the original order.
                    arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(features, 10));
                    Iterator it4 = features.iterator();
                    while (it4.hasNext()) {
                        arrayList2.add(((ProductDetails.Item) it4.next()).value);
                    }
                } else {
                    arrayList2 = null;
                }
                String buttonTitle = productDetails != null ? productDetails.footer : null;
                ProductDetails.Discount discount;
                String discountLabel;
                if (productDetails == null || (discount = productDetails.discount) == null || (discountLabel = discount.label) == null) {
                    discountLabel = "";
                }
                ProductDetails.Discount discount3;
                List visibleLevels;
                if (productDetails == null || (discount3 = productDetails.discount) == null || (visibleLevels = DiscountLevelsKt.getVisibleLevels(discount3)) == null) {
                    visibleLevels = EmptyList.INSTANCE;
                }
                ProductDetails.Pricing pricing;
                ProductPrice price;
                if (productDetails != null && (pricing = productDetails.pricing) != null) {
                    price = pricing.price;
                } else {
                    price = null;
                }
                // The price passed on is null whenever the details or their pricing are absent.
                FormattedPrice formattedPrice = FormattedPriceFactory.create(null, price);
                ProductDetails.Discount discount4;
                List levels;
                if (productDetails == null || (discount4 = productDetails.discount) == null || (levels = discount4.levels) == null) {
                    levels = EmptyList.INSTANCE;
                }
                // The next level index is computed over all discount levels, not only the visible
                // ones.
                int visibleLevel = DiscountLevelsKt.getNextLevelIndex(levels);
                ProductDetailsData productDetailsData = new ProductDetailsData(productName, description, arrayList2, detailsUrl, buttonTitle, discountLabel, visibleLevels, formattedPrice, visibleLevel);
                // Default dialog: Loading when p1 is true, else Content when p4 is true, else
                // Empty; Loading wins when both flags are true.
                if (dialogState4 == null) {
                    dialogState4 = zBooleanValue13 ? PasswordState.Loading.INSTANCE : zBooleanValue14 ? new PasswordState.Content<>(false, null, null, 7) : PasswordState.Empty.INSTANCE;
                }
                return new ProductDetailsUiState(dialogState4, productDetailsData);
            default:
                List list7 = (List) p1;
                List list8 = (List) p2;
                boolean zBooleanValue15 = ((Boolean) p3).booleanValue();
                boolean zBooleanValue16 = ((Boolean) p4).booleanValue();
                // Both lists are required non-null, and the two booleans are placed between them
                // in the resulting state.
                Intrinsics.checkNotNullParameter(list7, "listItems");
                Intrinsics.checkNotNullParameter(list8, "dialogItems");
                return new ServiceViewUiState(list7, zBooleanValue15, zBooleanValue16, list8);
        }
    }

    /**
     * Alternate constructor that ignores the marker and sets only the kind.
     */
    public StateFactory(ConstructorMarker marker, int i) {
        this.kind = i;
    }
}
