/*
 * Packs many unrelated two-argument functions into one class, and the switchId fixed at
 * construction picks which body invoke runs. Most cases draw a composable screen or section using
 * the Composer in the first argument. The other cases compute values: dialog states, a contract
 * lookup, context-element folding, an icon choice, and the filtering, sorting and grouping of
 * dashboard components. Every call casts its arguments to the types its case expects, so a
 * mismatched pair throws ClassCastException. Any id outside 0 to 28 builds a pair of screen key
 * and settings state.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

import de.talvovio.meincongstar.core.domain.Link;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FunctionDispatcher2 implements TwoArgFunction {
    /**
     * Cases 0 to 28 have their own bodies, and any other value falls through to the default pair
     * builder.
     */
    public final int switchId;

    public FunctionDispatcher2(int i) {
        this.switchId = i;
    }

    @Override // obfuscated.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0:
                // Every composable case has this shape: the Integer argument is only unboxed,
                // which throws NullPointerException if it is null, and then ignored; the
                // composable always gets updateChangedFlags(1), whatever flags the caller passed.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CommunicationSettingsScreenKt.CommunicationSettingsTitle(ComposeBits.updateChangedFlags(1), composer);
                return UnitValue.INSTANCE;
            case 1:
                ComposeStateRestorer composeStateRestorer = (ComposeStateRestorer) obj;
                DisplayImpl displayImpl = (DisplayImpl) obj2;
                NullChecks.checkNotNullParameter(composeStateRestorer, "$this$Saver");
                NullChecks.checkNotNullParameter(displayImpl, "it");
                // Saver function: a DisplayImpl is saved as just its current value, and both
                // parameters are rejected if null.
                return displayImpl.getValue();
            case 2:
                // Does nothing: it only casts and unboxes both arguments, which checks their
                // types, and returns Unit.
                String str = (String) obj;
                ((Boolean) obj2).booleanValue();
                return UnitValue.INSTANCE;
            case 3:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                WebViewScreenKt.WebViewScreen(ComposeBits.updateChangedFlags(1), composer2);
                return UnitValue.INSTANCE;
            case 4:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ConnectionDataConfigKt.ConnectionDataConfigScreen(ComposeBits.updateChangedFlags(1), composer3);
                return UnitValue.INSTANCE;
            case 5:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                ConnectionDataScreenKt.EmptyView(ComposeBits.updateChangedFlags(1), composer4);
                return UnitValue.INSTANCE;
            case 6:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                ConnectionDataScreenKt.ConnectionDataScreen(ComposeBits.updateChangedFlags(1), composer5);
                return UnitValue.INSTANCE;
            case 7:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                List list = (List) obj2;
                DateTimeFormatter dateTimeFormatter = ConnectionDataViewModel.formatter;
                NullChecks.checkNotNullParameter(list, "data");
                // True only when the flag is false and the list is empty; for example, (false, [])
                // gives true, (true, []) gives false, and (false, [x]) gives false.
                return Boolean.valueOf(!booleanValue && list.isEmpty());
            case 8:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                ActivationScreensKt.ActivationScreen(ComposeBits.updateChangedFlags(1), composer6);
                return UnitValue.INSTANCE;
            case 9:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                ActivationScreensKt.WhatYouNeedSection(ComposeBits.updateChangedFlags(1), composer7);
                return UnitValue.INSTANCE;
            case 10:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                InstallmentPlansScreenKt.InstallmentPlansScreen(ComposeBits.updateChangedFlags(1), composer8);
                return UnitValue.INSTANCE;
            case 11:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContractTermsScreenKt.ContractTermsScreen(ComposeBits.updateChangedFlags(1), composer9);
                return UnitValue.INSTANCE;
            case 12:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContractErrorScreenKt.ContractErrorScreen(ComposeBits.updateChangedFlags(1), composer10);
                return UnitValue.INSTANCE;
            case 13:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContractDetailsRetryMnpPinScreenKt.RetryMnpPinScreen(ComposeBits.updateChangedFlags(1), composer11);
                return UnitValue.INSTANCE;
            case 14:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                PortingScreenKt.PortingScreen(ComposeBits.updateChangedFlags(1), composer12);
                return UnitValue.INSTANCE;
            case 15:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                SimCardScreenKt.SimCardScreen(ComposeBits.updateChangedFlags(1), composer13);
                return UnitValue.INSTANCE;
            case 16:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                ConfirmationScreenKt.ConfirmationScreen(ComposeBits.updateChangedFlags(1), composer14);
                return UnitValue.INSTANCE;
            case 17:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                PasswordState.DialogState dialogState = (PasswordState.DialogState) obj2;
                // A non-null dialog state wins. Otherwise the flag chooses Shown(false, null,
                // null, 7) for true or Hidden for false, and the result is wrapped in either case.
                return new PasswordStateWrapper(dialogState != null ? dialogState : booleanValue2 ? new PasswordState.Shown(false, null, null, 7) : PasswordState.Hidden.INSTANCE);
            case 18:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                SettingsScreenKt.SettingsScreen(ComposeBits.updateChangedFlags(1), composer15);
                return UnitValue.INSTANCE;
            case 19:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContractSelectionFullScreenKt.ContractsTitleBar(ComposeBits.updateChangedFlags(1), composer16);
                return UnitValue.INSTANCE;
            case 20:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContractSelectionFullScreenKt.ContractSelectionFullScreenRoute(ComposeBits.updateChangedFlags(1), composer17);
                return UnitValue.INSTANCE;
            case 21:
                String str2 = (String) obj;
                List list2 = (List) obj2;
                NullChecks.checkNotNullParameter(str2, "selectedContractId");
                Object obj3 = null;
                if (list2 != null) {
                    Iterator it = list2.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        // A linear search that stops at the first params whose contractId equals
                        // the selected id, so ids a, b, b searched for b return the first b. A
                        // null list or no match returns null.
                        if (NullChecks.areEqual(((ESimActivationParams) next).contractId, str2)) {
                            obj3 = next;
                            break;
                        }
                    }
                    obj3 = (ESimActivationParams) obj3;
                }
                return obj3;
            case 22:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContractCardComposablesKt.ContractCardBanner(ComposeBits.updateChangedFlags(1), composer18);
                return UnitValue.INSTANCE;
            case 23:
                Link link = (Link) obj;
                RouteConstants route = (RouteConstants) obj2;
                // Returns the route only when both the link and the route are present; if either
                // is null, the result is null.
                if (link == null || route == null) {
                    return null;
                }
                return route;
            case 24:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                ContractOverviewViewModel.UiError uiError = (ContractOverviewViewModel.UiError) obj2;
                // The checks are ordered: the flag wins over any error and gives a Shown state, no
                // error gives Hidden, the two known errors become dialogs with retry and cancel
                // buttons, and any other UiError throws UnknownEnumException.
                if (booleanValue3) {
                    return new PasswordState.Shown(false, null, null, 7);
                }
                if (uiError == null) {
                    return PasswordState.Hidden.INSTANCE;
                }
                if (uiError.equals(ContractOverviewViewModel.UiError.LoadContractFailed.INSTANCE)) {
                    return new PasswordState.DialogState(null, null, null, new DialogButton(null, ContractScreenEvent.RetryLoadContract.INSTANCE, 5), new DialogButton(null, ContractScreenEvent.CancelLoadContract.INSTANCE, 5), 7);
                }
                if (uiError instanceof ContractOverviewViewModel.UiError.LaunchLinkFailed) {
                    // The retry event carries the link taken from the LaunchLinkFailed error.
                    return new PasswordState.DialogState(null, null, null, new DialogButton(null, new ContractScreenEvent.RetryLaunchLink(((ContractOverviewViewModel.UiError.LaunchLinkFailed) uiError).link), 5), new DialogButton(null, ContractScreenEvent.CancelLaunchLink.INSTANCE, 5), 7);
                }
                throw new UnknownEnumException();
            case 25:
                ExecutionContext acc = (ExecutionContext) obj;
                ExecutionContext.Element element = (ExecutionContext.Element) obj2;
                NullChecks.checkNotNullParameter(acc, "acc");
                NullChecks.checkNotNullParameter(element, "element");
                // Folding step that adds element to acc. Any existing entry with the same key is
                // removed first, so the new element replaces it instead of being stored twice.
                ExecutionContext minusKey = acc.minusKey(element.getKey());
                EmptyExecutionContext empty = EmptyExecutionContext.INSTANCE;
                // If nothing else is left, the element alone is the result, with no wrapper around
                // it.
                if (minusKey == empty) {
                    return element;
                }
                ResumeDispatcher.Key key = ResumeDispatcher.KEY;
                // A ResumeDispatcher found in the rest is taken out and placed as the outer layer.
                // For example, acc {A, D} plus B gives Combined(D, Combined(B, A)), while acc {D}
                // plus B gives Combined(D, B); with no dispatcher the result is Combined(element,
                // rest).
                ResumeDispatcher dispatcher = (ResumeDispatcher) minusKey.get(key);
                if (dispatcher == null) {
                    return new CombinedExecutionContext(element, minusKey);
                }
                ExecutionContext rest = minusKey.minusKey(key);
                if (rest != empty) {
                    return new CombinedExecutionContext(dispatcher, new CombinedExecutionContext(element, rest));
                }
                return new CombinedExecutionContext(dispatcher, element);
            case 26:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                boolean booleanValue5 = ((Boolean) obj2).booleanValue();
                // If the first flag is false there is no icon and the result is null. Otherwise
                // the second flag chooses the drawable: true gives ic_win_back and false gives
                // ic_win_back_new_message.
                if (!booleanValue4) {
                    return null;
                }
                return Integer.valueOf(booleanValue5 ? de.talvovio.meincongstar.R.drawable.ic_win_back : de.talvovio.meincongstar.R.drawable.ic_win_back_new_message);
            case 27:
                Iterable dashboardComponents = (SubListView) obj;
                ComponentFilter filter = (ComponentFilter) obj2;
                NullChecks.checkNotNullParameter(dashboardComponents, "dashboardComponents");
                ArrayList<ComponentSelection.AddableComponentItem> arrayList = new ArrayList<>();
                // Keeps only the items whose component id and category the filter matches; the
                // filter may be null and is passed to matches as it is.
                for (Object obj4 : dashboardComponents) {
                    CategoryDescription description = ((ComponentSelection.AddableComponentItem) obj4).description;
                    if (ComponentFilterKt.matches(filter, description.componentId, description.category)) {
                        arrayList.add((ComponentSelection.AddableComponentItem) obj4);
                    }
                }
                ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
                for (ComponentSelection.AddableComponentItem addableComponentItem : arrayList) {
                    CategoryDescription description = addableComponentItem.description;
                    String componentId = description.componentId;
                    NullChecks.checkNotNullParameter(componentId, "componentId");
                    // a sort order configured in the filter takes precedence over the default one
                    double sortOrder;
                    // The first config with an equal componentId decides. A null filter, no
                    // matching config, or a matching config with a null sortOrder all fall back to
                    // the description's value, so a default of 3.0 with a configured 1.5 gives
                    // 1.5.
                    if (filter != null) {
                        Iterator iterator = ((Iterable) filter.configs).iterator();
                        Object config;
                        do {
                            if (!iterator.hasNext()) {
                                config = null;
                                break;
                            }
                            config = iterator.next();
                        } while (!NullChecks.areEqual(((ComponentConfig) config).componentId, componentId));
                        ComponentConfig componentConfig = (ComponentConfig) config;
                        if (componentConfig != null) {
                            Double configuredOrder = componentConfig.sortOrder;
                            if (configuredOrder != null) {
                                sortOrder = configuredOrder;
                            } else {
                                sortOrder = description.sortOrder;
                            }
                        } else {
                            sortOrder = description.sortOrder;
                        }
                    } else {
                        sortOrder = description.sortOrder;
                    }
                    // Each kept item is rebuilt through copyWithDescription with the sort order
                    // resolved above, and the comparator below works on these new copies.
                    arrayList2.add(ComponentSelection.AddableComponentItem.copyWithDescription(addableComponentItem, CategoryDescription.copy(description, sortOrder)));
                }
                // The items are sorted with ComponentComparator and returned as an immutable list;
                // empty input gives an empty list.
                return ImmutableConversions.toImmutableList((Iterable) CollectionUtils.sortedWith(arrayList2, new ComparatorFactory.ComponentComparator()));
            case 28:
                Iterable allComponents = (SubListView) obj;
                ComponentFilter filter2 = (ComponentFilter) obj2;
                NullChecks.checkNotNullParameter(allComponents, "allComponents");
                // group the components by the name of their group
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Object obj5 : allComponents) {
                    GroupInfo groupInfo = ((ComponentSelection.AddableComponentItem) obj5).description.group;
                    String groupName;
                    if (groupInfo != null) {
                        groupName = groupInfo.name;
                    } else {
                        // Items with no group share one bucket here, but the group check further
                        // down drops every such item, so that bucket ends up empty and is removed.
                        groupName = "";
                    }
                    Object obj6 = linkedHashMap.get(groupName);
                    if (obj6 == null) {
                        obj6 = new ArrayList();
                        linkedHashMap.put(groupName, obj6);
                    }
                    ((List) obj6).add(obj5);
                }
                List groups;
                // Turns the map into (name, items) pairs in insertion order; zero entries give the
                // shared empty list, and exactly one entry gives a one-element list.
                if (linkedHashMap.size() == 0) {
                    groups = EmptyItems.INSTANCE;
                } else {
                    Iterator entryIterator = linkedHashMap.entrySet().iterator();
                    if (!entryIterator.hasNext()) {
                        groups = EmptyItems.INSTANCE;
                    } else {
                        Map.Entry entry = (Map.Entry) entryIterator.next();
                        if (!entryIterator.hasNext()) {
                            groups = CollectionUtils.listOf(new SerializablePair(entry.getKey(), entry.getValue()));
                        } else {
                            ArrayList entries = new ArrayList(linkedHashMap.size());
                            entries.add(new SerializablePair(entry.getKey(), entry.getValue()));
                            do {
                                Map.Entry nextEntry = (Map.Entry) entryIterator.next();
                                entries.add(new SerializablePair(nextEntry.getKey(), nextEntry.getValue()));
                            } while (entryIterator.hasNext());
                            groups = entries;
                        }
                    }
                }
                // Groups are put in order with GroupComparator before their items are filtered.
                Iterable<SerializablePair> iterable = (Iterable) CollectionUtils.sortedWith((Iterable) groups, new ComparatorFactory.GroupComparator());
                ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                for (SerializablePair groupPair : iterable) {
                    Object first = groupPair.getFirst();
                    Iterable<ComponentSelection.AddableComponentItem> iterable2 = (Iterable) groupPair.getSecond();
                    ArrayList arrayList4 = new ArrayList();
                    for (ComponentSelection.AddableComponentItem addableComponentItem3 : iterable2) {
                        CategoryDescription description2 = addableComponentItem3.description;
                        // An item stays only if the filter does not match it, it is enabled, and
                        // it has a group, which is the reverse of the match test in case 27.
                        if (!ComponentFilterKt.matches(filter2, description2.componentId, description2.category) && addableComponentItem3.enabled && description2.group != null) {
                            arrayList4.add(addableComponentItem3);
                        }
                    }
                    // The items left in each group are sorted with ItemComparator.
                    List sortedItems = CollectionUtils.sortedWith(arrayList4, new ComparatorFactory.ItemComparator());
                    arrayList3.add(new SerializablePair(first, sortedItems));
                }
                ArrayList arrayList5 = new ArrayList();
                for (Object obj7 : arrayList3) {
                    // Groups left with no items are dropped, so every value in the resulting
                    // immutable map is a non-empty list.
                    if (!((Collection) ((SerializablePair) obj7).getSecond()).isEmpty()) {
                        arrayList5.add(obj7);
                    }
                }
                return ImmutableConversions.toImmutableMap(CollectionsKtHelper.toMap(arrayList5));
            default:
                // Any switchId outside 0 to 28 pairs the screen key with its settings state.
                ScreenKey screenKey = (ScreenKey) obj;
                SettingsState settingsState = (SettingsState) obj2;
                return new SerializablePair(screenKey, settingsState);
        }
    }

    /**
     * The first argument is ignored, and only id becomes the switchId.
     */
    public FunctionDispatcher2(int i, int id) {
        this.switchId = id;
    }
}
