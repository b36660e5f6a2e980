/*
 * A single Function0 whose behaviour is picked by switchId, with each case casting the captured
 * object to the type it needs. The cases cover several jobs: handing out view-model factories and
 * stores, showing a not-available message, and building a shader once a size is known. Others
 * dismiss a sheet, clear pending text state on nodes and invalidate them, and reset scheduled
 * work. The default builds a height modifier.
 */
package obfuscated;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.graphics.Shader;
import android.os.Build;

import androidx.compose.ui.Modifier;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewModelFactory implements Function0 {
   /**
    * Chooses the branch in invoke. Values 0 to 14 have cases, and any other value takes the
    * default.
    */
   public final int switchId;
   /**
    * The runtime type of this object must match the cast of the chosen case, or invoke throws
    * ClassCastException.
    */
   public final Object captured;

   public ViewModelFactory(int switchId, Object captured) {
      this.switchId = switchId;
      this.captured = captured;
   }

   @Override
   public final Object invoke() {
      Shader shader = null;
      Object captured = this.captured;
      switch (this.switchId) {
      case 0:
         // Case 0 reads the catalog of the first list item, so an empty list throws
         // IndexOutOfBoundsException.
         return ((CatalogItem) ((ArrayList) captured).get(0)).getCatalog();
      case 1: {
         ServiceHelpViewModel viewModel = (ServiceHelpViewModel) captured;
         Intrinsics.checkNotNullParameter(viewModel, "this$0");
         // Case 1 shows the action-not-available string tagged "service" and returns Unit.
         viewModel.notifier.showMessage(de.talvovio.meincongstar.R.string.action_not_available, "service");
         return Unit.INSTANCE;
      }
      case 2: {
         int stable = ShaderBrushHolder.stable;
         ShaderBrushHolder holder = (ShaderBrushHolder) captured;
         // the packed NaN pair marks an unspecified size
         if (((Size2) ((StateValueHolder) holder.sizeState).getValue()).packedValue != 9205357640488583168L) {
            MutableValueState sizeState = holder.sizeState;
            // A shader is created only when the size is both specified and non-empty. Otherwise
            // case 2 returns null.
            if (!Size2.isEmpty(((Size2) ((StateValueHolder) sizeState).getValue()).packedValue)) {
               long size = ((Size2) ((StateValueHolder) sizeState).getValue()).packedValue;
               shader = holder.shaderFactory.createShader(size);
            }
         }
         return shader;
      }
      case 3: {
         FunctionReferenceBase onSheetEvent = (FunctionReferenceBase) captured;
         // Case 3 sends Dismissed to the callback when one was captured and skips a null callback.
         if (onSheetEvent != null) {
            ((Function1) onSheetEvent).invoke(SheetEvent.Dismissed.INSTANCE);
         }
         return Unit.INSTANCE;
      }
      case 4: {
         androidx.compose.foundation.text.modifiers.b node = (androidx.compose.foundation.text.modifiers.b) captured;
         // Cases 4 and 9 clear a pending field on the node, then invalidate measurement, drawing
         // and semantics so the change is re-laid out, redrawn and re-exposed. Both return TRUE.
         node.E = null;
         NodeAccessor.requireLayoutNode(node).invalidateMeasurement();
         NodeAccessor.requireLayoutNode(node).invalidateDraw();
         NodeInvalidation.invalidateSemantics(node);
         return Boolean.TRUE;
      }
      case 5: {
         Modifier.d node = (TextContextMenuToolbarHandlerNode) captured;
         TextContextMenuData data;
         // Case 5 returns menu data built from the node only while flag n is set. Otherwise it
         // returns EMPTY.
         if (node.n) {
            data = androidx.compose.foundation.text.contextmenu.modifier.m.a(node);
         } else {
            data = TextContextMenuData.EMPTY;
         }
         return data;
      }
      case 6: {
         DataConsumptionLayoutNode layoutNode = (DataConsumptionLayoutNode) captured;
         NoopBudget anchor;
         // Case 6 falls back to the default value when the node is disabled and the input mode is
         // not Touch. Otherwise it computes the offset from contract, period, style and the
         // current packed size.
         if (!layoutNode.enabled && (InputModeHolder.InputMode) ((StateValueHolder) layoutNode.period.mode).getValue() != InputModeHolder.InputMode.Touch) {
            long defaultValue = NoopBudget.DEFAULT_COLOR;
            anchor = new NoopBudget(defaultValue);
         } else {
            long offset = AnchorCalculator.calculateOffset(layoutNode.contract, layoutNode.period, layoutNode.style, ((PackedIntSize) ((StateValueHolder) layoutNode.sizeState).getValue()).packedValue);
            anchor = new NoopBudget(offset);
         }
         return anchor;
      }
      case 7: {
         ProvidedInstance.Companion companion = ProvidedInstance.Companion;
         // Case 7 returns the captured instance as it is.
         return (ProvidedInstance) captured;
      }
      case 8: {
         long topLeft = ((SimState) captured).topLeftPacked();
         // Case 8 wraps the packed top-left position in a new FloatPairState.
         return new FloatPairState(topLeft);
      }
      case 9: {
         TextSelectionNode node = (TextSelectionNode) captured;
         node.pendingSelection = null;
         NodeAccessor.requireLayoutNode(node).invalidateMeasurement();
         NodeAccessor.requireLayoutNode(node).invalidateDraw();
         NodeInvalidation.invalidateSemantics(node);
         return Boolean.TRUE;
      }
      case 10:
         // Cases 10 to 12 hand out view-model plumbing: a factory for the given class, the
         // restored holder's factory, and the owner's store.
         return new ExistingViewModelFactory((Class) captured);
      case 11:
         return ((ViewModelHolderRestorer) captured).content.holder.factory;
      case 12:
         return ((LazyViewModelHolder) captured).owner.viewModelStore;
      case 13: {
         String tag = WorkCanceller.TAG;
         WorkCanceller canceller = (WorkCanceller) captured;
         // Case 13 delegates the cancellation to WorkCancelHelper.
         WorkCancelHelper.cancel(canceller);
         return Unit.INSTANCE;
      }
      case 14: {
         WorkManagerHandle instance = WorkManagerHandle.instance;
         WorkManagerHandle workManager = (WorkManagerHandle) captured;
         int sdkInt = Build.VERSION.SDK_INT;
         String tag = JobSchedulerUtils.TAG;
         Context context = workManager.context;
         // On SDK 34 and above, every notification of the context is cancelled first.
         if (sdkInt >= 34) {
            NotificationManagerHelper.getNotificationManager(context).cancelAll();
         }
         // cancel every pending job of the system scheduler
         JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
         ArrayList pendingJobs = JobSchedulerUtils.getPendingJobs(context, jobScheduler);
         // getPendingJobs may return null or an empty list, and either one skips cancellation.
         if (pendingJobs != null && !pendingJobs.isEmpty()) {
            for (JobInfo info : (ArrayList<JobInfo>) pendingJobs) {
               JobSchedulerUtils.cancelJob(jobScheduler, info.getId());
            }
         }
         WorkDatabase workDatabase = workManager.workDatabase;
         // Runs only after the system jobs are cancelled. The database call y().H() comes first,
         // then configuration, database and schedulers are passed to WorkerSpecUpdater.update.
         workDatabase.y().H();
         WorkerSpecUpdater.update(workManager.configuration, workDatabase, workManager.schedulers);
         return Unit.INSTANCE;
      }
      default: {
         AtomicCounters.SliderMetric actualHeight = (AtomicCounters.SliderMetric) captured;
         // The default builds a modifier from actualHeight.element via o0.e, and the captured
         // holder must be non-null.
         Intrinsics.checkNotNullParameter(actualHeight, "$actualHeight");
         return androidx.compose.foundation.layout.o0.e(Modifier.T2, actualHeight.element);
      }
      }
   }

   public ViewModelFactory(Function1 function) {
      // Selects the dismiss-sheet branch of case 3 for the given callback.
      this.switchId = 3;
      this.captured = (FunctionReferenceBase) function;
   }
}
