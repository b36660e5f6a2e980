/*
 * Implements fourteen two-argument callbacks in one class: caseId picks the body that invoke runs,
 * and the four capture fields hold that body's inputs as plain Objects, cast back to the types
 * each case needs. Most cases treat the first argument as a Composer and the second as an Integer,
 * and forward the captures to one composable function with fixed changed flags. Case 2 instead
 * takes two Float values and updates mutable states. Cases 5 and 6 fill an app widget's
 * RemoteViews from its options Bundle. Every case returns Unit.INSTANCE.
 */
package obfuscated;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.time.ZonedDateTime;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SharedComposeLambda implements TwoArgFunction {
   /**
    * Values 0 to 12 pick their own case; any other value runs the default branch.
    */
   public final int caseId;
   /**
    * The captures are stored untyped and each case casts them, so a wrong type for the chosen case
    * only surfaces as a ClassCastException when invoke runs.
    */
   public final Object captureOne;
   public final Object captureTwo;
   public final Object captureThree;
   public final Object captureFour;

   /**
    * General constructor: each capture goes to the field of the same name, and caseId is set
    * directly.
    */
   public SharedComposeLambda(Object captureOne, Object captureTwo, Object captureThree, Object captureFour, int caseId) {
      this.caseId = caseId;
      this.captureOne = captureOne;
      this.captureTwo = captureTwo;
      this.captureThree = captureThree;
      this.captureFour = captureFour;

   }

   @Override
   public final Object invoke(Object first, Object second) {
      // The fields are read into locals once; they are final, so their values cannot change.
      Object captureFour = this.captureFour;
      Object captureThree = this.captureThree;
      Object captureTwo = this.captureTwo;
      Object captureOne = this.captureOne;

      switch(this.caseId) {
      case 0: {
         // The second argument is cast to Integer and only touched through getClass, so a null or
         // a non-Integer throws before the body runs; its value is otherwise unused.
         Composer composer = (Composer)first;
         ((Integer)second).getClass();
         ValueHolder focusRequester = BottomSheetHost.firstFocusRequester;
         // The bottom bar and bottom sheet states are checked by name before the scaffold call;
         // the two Function1 callbacks are passed unchecked.
         BottomBarState bottomBarState = (BottomBarState)captureOne;
         Intrinsics.checkNotNullParameter(bottomBarState, "$bottomBarUiState");
         Function1 onBottomBarEvent = (Function1)captureTwo;
         BottomSheetState bottomSheetState = (BottomSheetState)captureFour;
         Intrinsics.checkNotNullParameter(bottomSheetState, "$bottomSheetUiState");
         BottomSheetHost.BottomBarScaffold(bottomBarState, onBottomBarEvent, bottomSheetState, (Function1)captureThree, composer, ComposeBits.updateChangedFlags(521));
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)first;
         ((Integer)second).getClass();
         // The captures sit where the caseId 1 constructor placed them: the sheet state in
         // captureFour and the focus requester in captureOne.
         BottomSheetState uiState = (BottomSheetState)captureFour;
         Intrinsics.checkNotNullParameter(uiState, "$uiState");
         androidx.compose.ui.focus.u logoutButtonFocusRequester = (androidx.compose.ui.focus.u)captureOne;
         Intrinsics.checkNotNullParameter(logoutButtonFocusRequester, "$logoutButtonFocusRequester");
         LogoutAction logoutAction = (LogoutAction)captureThree;
         int changed = ComposeBits.updateChangedFlags(9);
         BottomItemsKt.BottomItems(uiState, logoutButtonFocusRequester, (Modifier)captureTwo, logoutAction, composer, changed);
         return Unit.INSTANCE;
      }
      case 2: {
         Float firstValue = (Float)first;
         Float secondValue = (Float)second;
         MutableState isValueManuallyMoved = (MutableState)captureOne;
         Intrinsics.checkNotNullParameter(isValueManuallyMoved, "$isValueManuallyMoved$delegate");
         MutableState firstState = (MutableState)captureTwo;
         MutableState secondState = (MutableState)captureThree;
         MutableState targetState = (MutableState)captureFour;
         // The target is set to 1.0 only when the flag is false and both stored values are still
         // 0. The check reads the old values, so it must come before the two setValue calls that
         // follow. Example: stored 0 and 0 with new values 0.2 and 0.8 set the target to 1.0, and
         // a later call sees 0.2 and skips it.
         if(!((Boolean)isValueManuallyMoved.getValue()).booleanValue() && ((Number)firstState.getValue()).floatValue() == 0.0F && ((Number)secondState.getValue()).floatValue() == 0.0F) {
            targetState.setValue(Float.valueOf(1.0F));
         }

         firstState.setValue(firstValue);
         secondState.setValue(secondValue);
         return Unit.INSTANCE;
      }
      case 3: {
         Composer composer = (Composer)first;
         ((Integer)second).getClass();
         // Only uiState and detailsCardUiState are checked; the actions and the SwitchLambda
         // capture pass through as they are.
         ContractUiState uiState = (ContractUiState)captureOne;
         Intrinsics.checkNotNullParameter(uiState, "$uiState");
         ContractCardActions actions = (ContractCardActions)captureTwo;
         ContractDetailsCardUiState detailsCardUiState = (ContractDetailsCardUiState)captureThree;
         Intrinsics.checkNotNullParameter(detailsCardUiState, "$contractDetailsCardUiState");
         ContractCardComposablesKt.ContractCardContent(uiState, actions, detailsCardUiState, (SwitchLambda)captureFour, composer, ComposeBits.updateChangedFlags(521));
         return Unit.INSTANCE;
      }
      case 4: {
         Composer composer = (Composer)first;
         ((Integer)second).getClass();
         // The item is passed unchecked, while mode is checked by name.
         DashboardFragment.AddableComponentItem item = (DashboardFragment.AddableComponentItem)captureOne;
         DashboardViewModel.Mode mode = (DashboardViewModel.Mode)captureThree;
         Intrinsics.checkNotNullParameter(mode, "$mode");
         Function1 onEvent = (Function1)captureTwo;
         int changed = ComposeBits.updateChangedFlags(9);
         ContractCardsKt.ContractCard(item, mode, (Modifier)captureFour, onEvent, composer, changed);
         return Unit.INSTANCE;
      }
      case 5: {
         // Shows an error state: the title comes from the error, the subtitle appears only when
         // one exists, and the data views are hidden.
         RemoteViews remoteViews = (RemoteViews)first;
         Bundle options = (Bundle)second;
         int defaultFlag = DataConsumptionAppWidget.defaultFlag;
         Intrinsics.checkNotNullParameter((DataConsumptionAppWidget)captureTwo, "this$0");
         Context context = (Context)captureThree;
         WidgetProvider.WidgetError error = (WidgetProvider.WidgetError)captureFour;
         Intrinsics.checkNotNullParameter(remoteViews, "remoteViews");
         Intrinsics.checkNotNullParameter(options, "options");
         // A tap anywhere on the widget root fires the PendingIntent held in captureOne.
         remoteViews.setOnClickPendingIntent(de.talvovio.meincongstar.R.id.data_consumption_widget, (PendingIntent)captureOne);
         // appWidgetMaxHeight is the widget's maximum height option in dp, and a missing key reads
         // as 0. Visibility 0 is View.VISIBLE and 8 is View.GONE.
         if(options.getInt("appWidgetMaxHeight") >= 180) {
            remoteViews.setViewVisibility(de.talvovio.meincongstar.R.id.data_consumption_widget_timestamp, 0);
         } else {
            remoteViews.setViewVisibility(de.talvovio.meincongstar.R.id.data_consumption_widget_timestamp, 8);
         }

         // Colors are applied with the warning flag set to false for the error state.
         DataConsumptionAppWidget.applyColors(options, context, remoteViews, false);
         remoteViews.setTextViewText(de.talvovio.meincongstar.R.id.data_consumption_widget_title, error.title);
         String subTitle = error.subTitle;
         // Without a subtitle, its visibility is left as the layout or an earlier update set it.
         if(subTitle != null) {
            remoteViews.setTextViewText(de.talvovio.meincongstar.R.id.data_consumption_widget_subtitle, subTitle);
            remoteViews.setViewVisibility(de.talvovio.meincongstar.R.id.data_consumption_widget_subtitle, 0);
         }

         // These calls come after the height check, so in the error state the volume, progress and
         // timestamp views all end up GONE.
         remoteViews.setViewVisibility(de.talvovio.meincongstar.R.id.data_consumption_widget_remaining_volume, 8);
         remoteViews.setViewVisibility(de.talvovio.meincongstar.R.id.data_consumption_widget_remaining_volume_unit, 8);
         remoteViews.setViewVisibility(de.talvovio.meincongstar.R.id.data_consumption_widget_initial_volume, 8);
         remoteViews.setViewVisibility(de.talvovio.meincongstar.R.id.data_consumption_widget_progress_bar_container, 8);
         remoteViews.setViewVisibility(de.talvovio.meincongstar.R.id.data_consumption_widget_timestamp, 8);
         return Unit.INSTANCE;
      }
      case 6: {
         // Shows usage data: the subtitle is hidden, the volume texts and initial volume are
         // shown, and the progress bar and timestamp are set from the data and the widget height.
         RemoteViews remoteViews = (RemoteViews)first;
         Bundle options = (Bundle)second;
         int defaultFlag = DataConsumptionAppWidget.defaultFlag;
         DataConsumptionAppWidget widget = (DataConsumptionAppWidget)captureTwo;
         Intrinsics.checkNotNullParameter(widget, "this$0");
         WidgetProvider.WidgetData data = (WidgetProvider.WidgetData)captureThree;
         Context context = (Context)captureFour;
         Intrinsics.checkNotNullParameter(remoteViews, "remoteViews");
         Intrinsics.checkNotNullParameter(options, "options");
         // The height is read once, up front, and tested only after the progress bar is
         // configured.
         int maxHeight = options.getInt("appWidgetMaxHeight");
         remoteViews.setViewVisibility(de.talvovio.meincongstar.R.id.data_consumption_widget_subtitle, 8);
         remoteViews.setViewVisibility(de.talvovio.meincongstar.R.id.data_consumption_widget_remaining_volume, 0);
         remoteViews.setViewVisibility(de.talvovio.meincongstar.R.id.data_consumption_widget_remaining_volume_unit, 0);
         remoteViews.setViewVisibility(de.talvovio.meincongstar.R.id.data_consumption_widget_initial_volume, 0);
         remoteViews.setViewVisibility(de.talvovio.meincongstar.R.id.data_consumption_widget_timestamp, 0);
         remoteViews.setOnClickPendingIntent(de.talvovio.meincongstar.R.id.data_consumption_widget, (PendingIntent)captureOne);
         remoteViews.setTextViewText(de.talvovio.meincongstar.R.id.data_consumption_widget_title, data.title);
         remoteViews.setTextViewText(de.talvovio.meincongstar.R.id.data_consumption_widget_remaining_volume, data.remainingVolume);
         remoteViews.setTextViewText(de.talvovio.meincongstar.R.id.data_consumption_widget_remaining_volume_unit, data.remainingVolumeUnit);
         Integer progressPercentage = data.progressPercentage;
         if(progressPercentage == null) {
            remoteViews.setViewVisibility(de.talvovio.meincongstar.R.id.data_consumption_widget_progress_bar_container, 8);
         } else {
            remoteViews.setViewVisibility(de.talvovio.meincongstar.R.id.data_consumption_widget_progress_bar_container, 0);
            // The progress bar has a maximum of 100. Without a percentage its container is hidden.
            remoteViews.setProgressBar(de.talvovio.meincongstar.R.id.data_consumption_widget_progress_bar, 100, progressPercentage, false);
         }
         // Uses the same 180 dp threshold as the error case.
         if(maxHeight >= 180) {
            remoteViews.setViewVisibility(de.talvovio.meincongstar.R.id.data_consumption_widget_timestamp, 0);
         } else {
            remoteViews.setViewVisibility(de.talvovio.meincongstar.R.id.data_consumption_widget_timestamp, 8);
         }

         // The initial volume is inserted into a string resource through the captured context.
         String initialVolumeText = context.getString(de.talvovio.meincongstar.R.string.data_consumption_widget_initial_volume, data.initialVolume);
         Intrinsics.checkNotNullExpressionValue(initialVolumeText, "getString(...)");
         remoteViews.setTextViewText(de.talvovio.meincongstar.R.id.data_consumption_widget_initial_volume, initialVolumeText);
         ZonedDateTime timestamp = data.timestamp;
         // Visibility 4 is View.INVISIBLE: without a timestamp the view keeps its space but shows
         // nothing, which overrides the height result. Example: a maxHeight of 200 with a null
         // timestamp ends as INVISIBLE.
         if(timestamp == null) {
            remoteViews.setViewVisibility(de.talvovio.meincongstar.R.id.data_consumption_widget_timestamp, 4);
         } else {
            // This text is built from the widget's own context resources and its dateFormatter,
            // not from the captured context.
            String timestampText = widget.context.getResources().getString(de.talvovio.meincongstar.R.string.data_consumption_widget_timestamp_title, widget.dateFormatter.format(timestamp));
            Intrinsics.checkNotNullExpressionValue(timestampText, "getString(...)");
            remoteViews.setTextViewText(de.talvovio.meincongstar.R.id.data_consumption_widget_timestamp, timestampText);
         }

         // Colors are applied last and receive data.lowDataWarning, whereas the error case passes
         // false.
         DataConsumptionAppWidget.applyColors(options, context, remoteViews, data.lowDataWarning);
         return Unit.INSTANCE;
      }
      case 7: {
         Composer composer = (Composer)first;
         ((Integer)second).getClass();
         // price is passed unchecked, while priceFraction and onClick are checked by name.
         String price = (String)captureOne;
         String priceFraction = (String)captureTwo;
         Intrinsics.checkNotNullParameter(priceFraction, "$priceFraction");
         Function0 onClick = (Function0)captureFour;
         Intrinsics.checkNotNullParameter(onClick, "$onClick");
         int changed = ComposeBits.updateChangedFlags(1);
         PriceButtonKt.PriceButton(price, priceFraction, (Modifier.a)captureThree, onClick, composer, changed);
         return Unit.INSTANCE;
      }
      case 8: {
         Composer composer = (Composer)first;
         ((Integer)second).getClass();
         // The three strings and the SwitchFunction capture are forwarded without checks.
         DialogContent.ShowDialog((String)captureOne, (String)captureTwo, (String)captureThree, (SwitchFunction)captureFour, composer, ComposeBits.updateChangedFlags(1));
         return Unit.INSTANCE;
      }
      case 9: {
         Composer composer = (Composer)first;
         ((Integer)second).getClass();
         int changed = ComposeBits.updateChangedFlags(1);
         LazyPrefetchScheduler prefetchScheduler = (LazyPrefetchScheduler)captureThree;
         MeasurePolicy measurePolicy = (MeasurePolicy)captureFour;
         androidx.compose.foundation.lazy.layout.m.a((FunctionTypeRef)captureOne, (Modifier)captureTwo, prefetchScheduler, measurePolicy, composer, changed);
         return Unit.INSTANCE;
      }
      case 10: {
         Composer composer = (Composer)first;
         ((Integer)second).getClass();
         // Only the two recurring price parts are checked; the last two strings pass through as
         // they are.
         String recurringPrice = (String)captureOne;
         Intrinsics.checkNotNullParameter(recurringPrice, "$recurringPrice");
         String recurringPriceFraction = (String)captureTwo;
         Intrinsics.checkNotNullParameter(recurringPriceFraction, "$recurringPriceFraction");
         int changed = ComposeBits.updateChangedFlags(1);
         PrepaidBalanceCardKt.PriceValues(recurringPrice, recurringPriceFraction, (String)captureThree, (String)captureFour, composer, changed);
         return Unit.INSTANCE;
      }
      case 11: {
         Composer composer = (Composer)first;
         ((Integer)second).getClass();
         // All four captures are checked before the call.
         SelectionBoxDurationData durationData = (SelectionBoxDurationData)captureOne;
         Intrinsics.checkNotNullParameter(durationData, "$selectionBoxDurationData");
         SelectionBoxDurationTestTags testTags = (SelectionBoxDurationTestTags)captureTwo;
         Intrinsics.checkNotNullParameter(testTags, "$testTags");
         Function0 onSelectionEvent = (Function0)captureThree;
         Intrinsics.checkNotNullParameter(onSelectionEvent, "$onSelectionEvent");
         SelectionBoxDurationColors colors = (SelectionBoxDurationColors)captureFour;
         Intrinsics.checkNotNullParameter(colors, "$colors");
         ProductChangeComposablesKt.ProductChangeOptions(durationData, testTags, onSelectionEvent, colors, composer, ComposeBits.updateChangedFlags(1));
         return Unit.INSTANCE;
      }
      case 12: {
         Composer composer = (Composer)first;
         ((Integer)second).getClass();
         SimCardScreenState.Content uiState = (SimCardScreenState.Content)captureOne;
         Intrinsics.checkNotNullParameter(uiState, "$uiState");
         int changed = ComposeBits.updateChangedFlags(9);
         Function1 onEvent = (Function1)captureTwo;
         // The Integer capture is passed as a boxed value, and the cast also accepts null.
         SimCardScreenKt.SimCardScaffold(uiState, (Modifier.a)captureThree, (Integer)captureFour, onEvent, composer, changed);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)first;
         ((Integer)second).getClass();
         // This branch is reached for caseId 13 and any other value outside 0 to 12; only
         // transferSpeed is checked.
         TransferSpeed transferSpeed = (TransferSpeed)captureOne;
         Intrinsics.checkNotNullParameter(transferSpeed, "$transferSpeedUiState");
         TransferSpeedTypography typography = (TransferSpeedTypography)captureTwo;
         TransferSpeedViewTestTags testTags = (TransferSpeedViewTestTags)captureThree;
         int changed = ComposeBits.updateChangedFlags(1);
         TransferSpeedPanel.SpeedPanel(transferSpeed, typography, testTags, (Modifier)captureFour, composer, changed);
         return Unit.INSTANCE;
      }
      }
   }

   /**
    * Behaves like the general constructor; marker is not stored.
    */
   public SharedComposeLambda(Object captureOne, Object captureTwo, Object captureThree, Object captureFour, int marker, int caseId) {
      this.caseId = caseId;
      this.captureOne = captureOne;
      this.captureTwo = captureTwo;
      this.captureThree = captureThree;
      this.captureFour = captureFour;
   }

   /**
    * The parameter order differs from the field order: the Function1 in fourth position becomes
    * captureTwo. marker is ignored.
    */
   public SharedComposeLambda(Object captureOne, Object captureThree, Object captureFour, Function1 captureTwo, int marker, int caseId) {
      this.caseId = caseId;
      this.captureOne = captureOne;
      this.captureThree = captureThree;
      this.captureFour = captureFour;
      this.captureTwo = captureTwo;
   }

   /**
    * Fixes caseId 0 and places each capture where case 0 reads it, for example the bottom sheet
    * state in captureFour.
    */
   public SharedComposeLambda(BottomBarState captureOne, Function1 captureTwo, BottomSheetState captureFour, Function1 captureThree, int marker) {
      this.caseId = 0;
      this.captureOne = captureOne;
      this.captureTwo = captureTwo;
      this.captureFour = captureFour;
      this.captureThree = captureThree;
   }

   /**
    * Fixes caseId 1; the sheet state goes to captureFour and the focus requester to captureOne,
    * matching case 1.
    */
   public SharedComposeLambda(BottomSheetState captureFour, androidx.compose.ui.focus.u captureOne, Modifier captureTwo, LogoutAction captureThree, int marker) {
      this.caseId = 1;
      this.captureFour = captureFour;
      this.captureOne = captureOne;
      this.captureTwo = captureTwo;
      this.captureThree = captureThree;
   }

}
