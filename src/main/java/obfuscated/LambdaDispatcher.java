/*
 * Packs seven unrelated three-argument lambdas into one Function3, selected by caseIndex. Each
 * branch casts the three arguments and capturedState to the types it expects. The branches measure
 * a child against clamped constraints, move a text field selection, map data consumption passes to
 * list items, forward a pointer position, build an eSIM activation subtitle, build a product
 * change order status, and pick a product list by contract type. Both fields are final, so a given
 * instance always runs the same branch with the same captured object.
 */
package obfuscated;

import android.content.res.Resources;

import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption;
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumptionPass;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Dispatcher for multiple 3-arg Functions.
 */
public final class LambdaDispatcher implements Function3 {

    /**
     * Values 0 to 5 each pick their own branch. Any other value, including negatives, runs the
     * contract type branch.
     */
    public final int caseIndex;
    /**
     * Its required type depends on caseIndex: ConstraintsHolder, TextFieldDelegate,
     * DataConsumptionMapper, Function1, ESimActivationViewModel, ProductChangeViewModel2, or
     * ProductChangeViewModel for the default branch. A wrong pairing fails with ClassCastException
     * when invoked.
     */
    public final Object capturedState;

    public LambdaDispatcher(int caseIndex, Object capturedState) {
        this.caseIndex = caseIndex;
        this.capturedState = capturedState;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        switch (caseIndex) {
            case 0: {
                androidx.compose.ui.layout.M measureScope = (androidx.compose.ui.layout.M) arg0;
                MeasurableNode measurable = (MeasurableNode) arg1;
                SizeUtils constraints = (SizeUtils) arg2;
                // The captured long packs two ints: the high 32 bits serve as the width and the
                // low 32 bits as the height. For example, 0x0000012C000000C8 gives width 300 and
                // height 200.
                final long size = ((ConstraintsHolder) capturedState).constraints;
                long value = constraints.value;
                int minWidth = SizeUtils.minWidthOf(value);
                long currentValue = constraints.value;
                // Each captured dimension goes through FloatMath3.clamp with the matching minimum
                // and maximum read from the incoming constraints. The new constraints are then
                // built and the child is measured against them.
                androidx.compose.ui.layout.e0 placeable = measurable.measure(SizeUtils.createConstraints(
                        value,
                        FloatMath3.clamp(
                                (int) (size >> 32),
                                minWidth,
                                SizeUtils.maxWidthOf(currentValue)
                        ),
                        0,
                        FloatMath3.clamp(
                                (int) (size & 0xFFFFFFFFL),
                                SizeUtils.minHeightOf(currentValue),
                                SizeUtils.maxHeightOf(currentValue)
                        ),
                        0,
                        10
                ));
                return androidx.compose.ui.layout.M.q1(measureScope, placeable.a_4, placeable.b, new PlacementBlock(placeable, 11));
            }
            case 1: {
                int sourceStart = (Integer) arg0;
                int sourceEnd = (Integer) arg1;
                boolean isOriginal = (Boolean) arg2;
                final TextFieldDelegate textFieldDelegate = (TextFieldDelegate) capturedState;
                // When the flag is false, both offsets are first passed through
                // offsetMapper.transformOffset. When it is true, they are used as given.
                if (!isOriginal) {
                    sourceStart = textFieldDelegate.offsetMapper.transformOffset(sourceStart);
                }
                if (!isOriginal) {
                    sourceEnd = textFieldDelegate.offsetMapper.transformOffset(sourceEnd);
                }
                // A disabled delegate returns false without touching the selection or the
                // controller.
                if (textFieldDelegate.enabled) {
                    final long textFieldSelection = textFieldDelegate.value.selection;
                    final TextRange.Companion range = TextRange.Companion;
                    // The current selection is a packed long, with the start in the high 32 bits
                    // and the end in the low 32 bits. A request equal to it returns false with no
                    // change.
                    if (sourceStart != (int) (textFieldSelection >> 32) || sourceEnd != (int) (textFieldSelection & 0xFFFFFFFFL)) {
                        // Both offsets must lie between 0 and the text length inclusive. With a
                        // five-character text, the range 2 to 5 is accepted and -1 to 3 is
                        // rejected.
                        if (Math.min(sourceStart, sourceEnd) >= 0
                                && Math.max(sourceStart, sourceEnd) <= textFieldDelegate.value.state
                                .text
                                .length()) {
                            // Only a transformed, non-collapsed range shows the handles. An
                            // original-coordinate range or a collapsed one hides the cursor and
                            // sets the handle type to None.
                            if (!isOriginal && sourceStart != sourceEnd) {
                                textFieldDelegate.selectionController.setHandlesVisible(true);
                            } else {
                                TextFieldSelectionController selectionController = textFieldDelegate.selectionController;
                                selectionController.setCursorVisible(false);
                                selectionController.setHandleType(SelectionMode.None);
                            }
                            final ValueChangeCallback valueChangeCallback = textFieldDelegate.callbacks.onValueChange;
                            // Applies the new range by sending a TextEditAction with the unchanged
                            // text state and the range packed by TextRangeUtils.packRange, then
                            // reports success.
                            valueChangeCallback.invoke(new TextEditAction(textFieldDelegate.value.state, TextRangeUtils.packRange(sourceStart, sourceEnd), 4));
                            return true;
                        }
                        // For an out-of-range request, the cursor and handles are reset, but no
                        // edit is sent and false is returned.
                        TextFieldSelectionController selectionController = textFieldDelegate.selectionController;
                        selectionController.setCursorVisible(false);
                        selectionController.setHandleType(SelectionMode.None);
                    }
                }
                return false;
            }
            case 2: {
                final DataConsumption dataConsumption = (DataConsumption) arg0;
                final String infoText = (String) arg1;
                final String inclusiveSubtitle = (String) arg2;
                final DataConsumptionMapper dataConsumptionMapper = (DataConsumptionMapper) capturedState;
                List<DataConsumptionPass> passes;
                DataConsumptionPass mainPass;
                // The main pass is the first pass whose isMessagingOption is false. It stays null
                // when dataConsumption or its pass list is null, when the list is empty, or when
                // every pass is a messaging option.
                if (dataConsumption != null && (passes = dataConsumption.getPasses()) != null) {
                    // First pass that is not a messaging option
                    Iterator iterator = ((Iterable) passes).iterator();
                    Object element;
                    do {
                        if (!iterator.hasNext()) {
                            element = null;
                            break;
                        }
                        element = iterator.next();
                    } while (((DataConsumptionPass) element).isMessagingOption());
                    mainPass = (DataConsumptionPass) element;
                } else {
                    mainPass = null;
                }
                List<DataConsumptionPass> allPasses;
                List passItems;
                // Builds one PassItem per pass, in list order, messaging passes included. Only the
                // pass equal to the main pass counts as selected.
                if (dataConsumption != null && (allPasses = dataConsumption.getPasses()) != null) {
                    Iterable<DataConsumptionPass> iterable = (Iterable) allPasses;
                    ArrayList collection = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
                    passItems = collection;
                    for (DataConsumptionPass dataConsumptionPass : iterable) {
                        final boolean isSelected = Intrinsics.areEqual(dataConsumptionPass, mainPass);
                        // Unlimited is true only for the selected pass, and only when its type is
                        // PassType.UNLIMITED.
                        final boolean isUnlimited = isSelected && (mainPass != null ? mainPass.getType() : null) == PassType.UNLIMITED;
                        String subtitle;
                        // Subtitles are chosen in this order: the consumption subtitle for the
                        // main pass when it is not null; otherwise inclusiveSubtitle for any
                        // INCLUSIVE pass, the main pass included; otherwise null. For passes
                        // [messaging A, data B, inclusive C], B is main and C gets
                        // inclusiveSubtitle.
                        if (Intrinsics.areEqual(dataConsumptionPass, mainPass) && dataConsumption.getSubtitle() != null) {
                            subtitle = dataConsumption.getSubtitle();
                        } else {
                            if (dataConsumptionPass.getType() != PassType.INCLUSIVE || inclusiveSubtitle == null) {
                                subtitle = null;
                            } else {
                                subtitle = inclusiveSubtitle;
                            }
                        }
                        final boolean updateFailed = dataConsumption.getUpdateFailed();
                        final Resources resources = dataConsumptionMapper.resources;
                        final String passTitle = DataConsumptionPassTextKt.getPassTitle(dataConsumptionPass, resources);
                        final String limitText = DataConsumptionPassTextKt.getLimitText(dataConsumptionPass);
                        final float progressFraction = DataConsumptionPassTextKt.getProgressFraction(dataConsumptionPass);
                        final String volumeDescription = DataConsumptionPassTextKt.getVolumeDescription(dataConsumptionPass, resources);
                        final DataConsumptionFormatter instance = DataConsumptionFormatter.INSTANCE;
                        final long remainingDays = dataConsumptionPass.getRemainingDays();
                        final long remainingHours = dataConsumptionPass.getRemainingHours();
                        final long remainingMinutes = dataConsumptionPass.getRemainingMinutes();
                        instance.getClass();
                        final String formatRemainingTime = DataConsumptionFormatter.formatRemainingTime(dataConsumptionMapper.resources, remainingDays, remainingHours, remainingMinutes);
                        final String formattedLastActiveDayDate = dataConsumptionPass.getFormattedLastActiveDayDate();
                        final String estimatedConsumptionDescription = dataConsumptionPass.getEstimatedConsumptionDescription();
                        final String title = DataConsumptionPassTextKt.getTitle(dataConsumptionPass, resources);
                        final DataConsumptionCardState dataConsumptionCardState = new DataConsumptionCardState(title, passTitle, limitText, progressFraction, volumeDescription, formatRemainingTime, formattedLastActiveDayDate, estimatedConsumptionDescription, infoText, subtitle, updateFailed);
                        ColorPalettes.INSTANCE.getClass();
                        // The selected pass uses the palette's selected color, and every other
                        // pass uses the unselected one.
                        final long color = isSelected ? ColorPalettes.palette.selected : ColorPalettes.palette.unselected;
                        final boolean lowDataWarning = dataConsumptionPass.getLowDataWarning();
                        final boolean speedStepDown = dataConsumptionPass.isSpeedStepDown();
                        // hasBookableDatapasses and updateFailed come from the whole consumption
                        // object, so every item built here shares them.
                        final PassState passState = DataConsumptionMapper.toPassState(dataConsumption, color, dataConsumption.getHasBookableDatapasses(), isSelected, lowDataWarning, speedStepDown, isUnlimited);
                        collection.add(new PassItem(dataConsumptionCardState, passState));
                        passItems = collection;
                    }
                } else {
                    passItems = EmptyList.INSTANCE;
                }
                // When the item list is empty, a single PassItem with a null card state is
                // returned instead. It is marked selected, uses the selected color, and has
                // bookable set to false. mainPass is null whenever the pass list is null or empty,
                // and in those cases the unlimited flag comes out false.
                if (passItems.isEmpty()) {
                    ColorPalettes.INSTANCE.getClass();
                    final PassState passState = DataConsumptionMapper.toPassState(dataConsumption, ColorPalettes.palette.selected, false, true, false, false,
                            (mainPass != null ? mainPass.getType() : null) == PassType.UNLIMITED);
                    passItems = CollectionUtils.singletonList(new PassItem(null, passState));
                }
                return new PassListState(passItems);
            }
            case 3: {
                // Only the current hit's position is used. It is wrapped in a new NoopBudget,
                // which is handed to the captured Function1, and Unit is returned.
                final PointerEventHit previous = (PointerEventHit) arg0;
                final PointerEventHit current = (PointerEventHit) arg1;
                final NoopBudget ignored = (NoopBudget) arg2;
                final float gestureValue = androidx.compose.foundation.gestures.u.a;
                final long position = current.position;
                final NoopBudget budget = new NoopBudget(position);
                ((Function1) capturedState).invoke(budget);
                return Unit.INSTANCE;
            }
            case 4: {
                final String simCardLabel = (String) arg0;
                final ESimActivationViewModel.ESimState eSimState = (ESimActivationViewModel.ESimState) arg1;
                final ESimActivationParams eSimActivationParams = (ESimActivationParams) arg2;
                final ESimActivationViewModel eSimActivationViewModel = (ESimActivationViewModel) capturedState;
                Intrinsics.checkNotNullParameter(eSimActivationViewModel, "this$0");
                Intrinsics.checkNotNullParameter(simCardLabel, "simCardLabel");
                Intrinsics.checkNotNullParameter(eSimState, "eSimActivationIntent");
                // The allocated and ready-for-activation states produce the activation subtitle
                // from simCardLabel and the formatted number. The device-unsupported state
                // produces a subtitle without arguments. Any other state yields null.
                if (Intrinsics.areEqual(eSimState, ESimActivationViewModel.ESimState.AllocatedState.INSTANCE) || Intrinsics.areEqual(eSimState, ESimActivationViewModel.ESimState.ReadyForActivationState.INSTANCE)) {
                    // A missing params object or MSISDN leaves an empty string as the number
                    // argument. Otherwise Msisdn.format receives a pattern that puts a no-break
                    // space between its two parts, so they stay on one line.
                    final Msisdn msisdn = (eSimActivationParams == null) ? null : eSimActivationParams.msisdn;
                    String string;
                    if (msisdn != null) {
                        string = msisdn.format("%1$s\u00a0%2$s");
                    }
                    else {
                        string = "";
                    }
                    return eSimActivationViewModel.resources.getString(de.talvovio.meincongstar.R.string.esim_activation_subtitle, simCardLabel, string);
                }
                if (Intrinsics.areEqual(eSimState, ESimActivationViewModel.ESimState.DeviceUnsupportedState.INSTANCE)) {
                    return eSimActivationViewModel.resources.getString(de.talvovio.meincongstar.R.string.esim_activation_not_possible_subtitle);
                }
                return null;
            }
            case 5: {
                final String numberDescription = (String) arg0;
                final List nextSteps = (List) arg1;
                final boolean showCommunicationSettingsInfoBox = (Boolean) arg2;
                final ProductChangeViewModel2 productChangeViewModel2 = (ProductChangeViewModel2) capturedState;
                Intrinsics.checkNotNullParameter(numberDescription, "numberDescription");
                Intrinsics.checkNotNullParameter(nextSteps, "nextSteps");
                // Without a successor contract, the tariff name argument passed to getString is
                // null. The result is combined with the caller's number description, next steps
                // and info box flag.
                final ProductsData.SuccessorContract success = productChangeViewModel2.successContract;
                final String tariffName = (success == null) ? null : success.name;
                final String description = productChangeViewModel2.resources.getString(de.talvovio.meincongstar.R.string.product_change_order_status_description_tariff, tariffName);
                Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                return new ProductChangeOrderStatusUIState(numberDescription, description, nextSteps, showCommunicationSettingsInfoBox);
            }
            default: {
                final ContractType contractType = (ContractType) arg0;
                final List postpaidProducts = (List) arg1;
                final List prepaidProducts = (List) arg2;
                final int defaultIndex = ProductChangeViewModel.defaultIndex;
                final ProductChangeViewModel productChangeViewModel = (ProductChangeViewModel) capturedState;
                Intrinsics.checkNotNullParameter(postpaidProducts, "filteredPostpaidProducts");
                Intrinsics.checkNotNullParameter(prepaidProducts, "filteredPrepaidProducts");
                final List allProducts = CollectionUtils.plus((Collection) productChangeViewModel.tabProducts, (Iterable) productChangeViewModel.products);
                List selectedProducts;
                // A null contract type returns tabProducts followed by products. So does any type
                // the switch map sends to a value other than 1 or 2. Mapping 1 returns the prepaid
                // list, and mapping 2 returns the postpaid list.
                if (contractType == null) {
                    selectedProducts = allProducts;
                }
                else {
                    // Looks up the contract type's ordinal in the switch map. The number returned,
                    // not the enum order, decides the branch.
                    final int mapping = ProductChangeViewModel.ContractTypeMapping.$SwitchMap$obfuscated$ContractType[contractType.ordinal()];
                    if (mapping != 1) {
                        selectedProducts = allProducts;
                        if (mapping == 2) {
                            selectedProducts = postpaidProducts;
                        }
                    }
                    else {
                        selectedProducts = prepaidProducts;
                    }
                }
                return selectedProducts;
            }
        }
    }
}
