/*
 * A single Function1 whose behaviour is picked by the kind field, which is fixed at construction.
 * invoke switches on kind and casts its argument to the type that branch expects. Some cases
 * unwrap cached values. Some follow a nullable chain from settings or customer state to one field.
 * Some build fragments from a Bundle, and some apply semantics to a receiver. The default decides
 * whether the contract can be changed.
 */
package obfuscated;

import android.os.Bundle;

import de.talvovio.meincongstar.core.domain.Status;
import de.talvovio.meincongstar.features.dashboard.persistence.DashboardDataStore;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MultiplexedFunction1 implements Function1 {
   /**
    * Selects the branch in invoke. Values 0 to 28 have their own case, and any other value falls
    * to the default.
    */
   public final int kind;

   public MultiplexedFunction1(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object p1) {
      // Both locals start as the "no answer" value. result stays null whenever a chained lookup
      // meets a null, and changeable stays false unless the default case sets it.
      boolean changeable = false;
      Object result = null;
      switch (this.kind) {
         case 0: {
            List it = (List) p1;
            int stable = ContractSelectionViewModel.stable;
            // Case 0 returns the same list unchanged once the null check passes.
            Intrinsics.checkNotNullParameter(it, "it");
            return it;
         }
         case 1:
            // Cases 1, 15, 20, 26, 27 and 28 only check their argument and return Unit, so they
            // act as no-op handlers.
            Intrinsics.checkNotNullParameter((ContractScreenEvent2) p1, "it");
            return Unit.INSTANCE;
         case 2: {
            Bundle it = (Bundle) p1;
            // Cases 2, 3 and 21 each build a new fragment from the given Bundle on every call.
            Intrinsics.checkNotNullParameter(it, "it");
            return new ContractSelectionBottomSheetFragment(it);
         }
         case 3: {
            Bundle it = (Bundle) p1;
            Intrinsics.checkNotNullParameter(it, "it");
            return new ContractSelectionFullScreenFragment(it);
         }
         case 4: {
            CacheEntry it = (CacheEntry) p1;
            int stable = CacheManager.stable;
            // Cases 4 and 17 unwrap the value of a CacheEntry and return null when there is no
            // entry.
            return it != null ? (List) it.value : result;
         }
         case 5: {
            SettingsState state = (SettingsState) p1;
            // Cases 5, 6, 8, 9, 10 and 12 follow state, then links, and return one link field. A
            // null state or null links gives null. For example, a state whose links is null makes
            // case 6 return null.
            if (state != null) {
               ContractLinks links = state.links;
               if (links != null) {
                  result = links.contractProlongation;
               }
            }
            return result;
         }
         case 6: {
            SettingsState state = (SettingsState) p1;
            if (state != null) {
               ContractLinks links = state.links;
               if (links != null) {
                  result = links.devicePurchase;
               }
            }
            return result;
         }
         case 7: {
            Customer2 customer = (Customer2) p1;
            // Case 7 reads the installment plans through customer and policy info, with the same
            // null fallthrough.
            if (customer != null) {
               PolicyInfo policyInfo = customer.policyInfo;
               if (policyInfo != null) {
                  result = policyInfo.installmentPlans;
               }
            }
            return result;
         }
         case 8: {
            SettingsState state = (SettingsState) p1;
            if (state != null) {
               ContractLinks links = state.links;
               if (links != null) {
                  result = links.partnerCard;
               }
            }
            return result;
         }
         case 9: {
            SettingsState state = (SettingsState) p1;
            if (state != null) {
               ContractLinks links = state.links;
               if (links != null) {
                  result = links.pwResetWebviewContent;
               }
            }
            return result;
         }
         case 10: {
            SettingsState state = (SettingsState) p1;
            if (state != null) {
               ContractLinks links = state.links;
               if (links != null) {
                  result = links.manageDevicesWebviewContent;
               }
            }
            return result;
         }
         case 11: {
            String name = (String) p1;
            for (Object element : (EnumEntryList) RouteConstants.entries) {
               // Case 11 returns the first RouteConstants entry whose name() equals the string
               // exactly, or null when no entry matches.
               if (Intrinsics.areEqual(((RouteConstants) element).name(), name)) {
                  result = element;
                  break;
               }
            }
            return (RouteConstants) result;
         }
         case 12: {
            SettingsState state = (SettingsState) p1;
            if (state != null) {
               ContractLinks links = state.links;
               if (links != null) {
                  result = links.cancelContractTerminationWebviewContent;
               }
            }
            return result;
         }
         case 13: {
            androidx.compose.ui.layout.e0.a scope = (androidx.compose.ui.layout.e0.a) p1;
            // Case 13 accepts a layout scope and returns Unit without touching it.
            return Unit.INSTANCE;
         }
         case 14: {
            SemanticsReceiver receiver = (SemanticsReceiver) p1;
            Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
            // Cases 14 and 16 mark the receiver disabled, case 22 marks it hidden, and case 23
            // sets role 0.
            SemanticsProps.disabled(receiver);
            return Unit.INSTANCE;
         }
         case 15:
            Intrinsics.checkNotNullParameter((SemanticsReceiver) p1, "$this$semantics");
            return Unit.INSTANCE;
         case 16: {
            SemanticsReceiver receiver = (SemanticsReceiver) p1;
            Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
            SemanticsProps.disabled(receiver);
            return Unit.INSTANCE;
         }
         case 17: {
            CacheEntry it = (CacheEntry) p1;
            int stable = CustomerRepository.stable;
            return it != null ? (Customer2) it.value : result;
         }
         case 18: {
            androidx.compose.ui.focus.p focusProperties = (androidx.compose.ui.focus.p) p1;
            Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
            androidx.compose.ui.focus.u requester = androidx.compose.ui.focus.u.d_3;
            // Case 18 assigns the same requester to both focus properties i and a.
            focusProperties.i(requester);
            focusProperties.a(requester);
            return Unit.INSTANCE;
         }
         case 19: {
            DashboardDataStore.PersistentDashboardConfigs it = (DashboardDataStore.PersistentDashboardConfigs) p1;
            int stable = DashboardDataStore.stable;
            Intrinsics.checkNotNullParameter(it, "it");
            // Case 19 converts persisted dashboard configs to their domain form.
            return DashboardDataStore.toDomain(it);
         }
         case 20:
            Intrinsics.checkNotNullParameter((DashboardScreenEvent) p1, "it");
            return Unit.INSTANCE;
         case 21: {
            Bundle it = (Bundle) p1;
            Intrinsics.checkNotNullParameter(it, "it");
            return new DashboardFragment(it);
         }
         case 22: {
            SemanticsReceiver receiver = (SemanticsReceiver) p1;
            Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
            SemanticsProps.hidden(receiver);
            return Unit.INSTANCE;
         }
         case 23: {
            SemanticsReceiver receiver = (SemanticsReceiver) p1;
            Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
            SemanticsProps.setRole(receiver, 0);
            return Unit.INSTANCE;
         }
         case 24: {
            SettingsState state = (SettingsState) p1;
            // Case 24 returns the state's id, or null when there is no state.
            return state != null ? state.id : result;
         }
         case 25: {
            List it = (List) p1;
            Intrinsics.checkNotNullParameter(it, "it");
            // Case 25 copies the list into an immutable list.
            return CollectionConversions.toImmutableList((Iterable) it);
         }
         case 26:
            Intrinsics.checkNotNullParameter((SemanticsReceiver) p1, "$this$semantics");
            return Unit.INSTANCE;
         case 27:
            Intrinsics.checkNotNullParameter((SemanticsReceiver) p1, "$this$semantics");
            return Unit.INSTANCE;
         case 28:
            Intrinsics.checkNotNullParameter((SemanticsReceiver) p1, "$this$semantics");
            return Unit.INSTANCE;
         default: {
            // The default answers whether the contract is changeable. A FIXED product type always
            // gives false. Otherwise the result is true unless a present state carries a product
            // state that is ordered or dispatched. For example, a null state gives true, and a
            // non-fixed product whose productState is dispatched gives false. A null productState
            // gives true.
            SettingsState state = (SettingsState) p1;
            if (state != null) {
               Product product = state.product;
               if (product != null) {
                  result = product.type;
               }
            }
            if (result != ContractType.FIXED) {
               if (state != null) {
                  Status productState = state.productState;
                  if (productState == null || !productState.isOrderedOrDispatched()) {
                     changeable = true;
                  }
               } else {
                  changeable = true;
               }
            }
            return changeable;
         }
      }
   }

   public MultiplexedFunction1(DashboardDataStore store) {
      // Selects the dashboard-configs conversion of case 19.
      this.kind = 19;
   }
}
