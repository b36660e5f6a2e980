/*
 * Single-argument callback adapter: the kind chosen at construction decides how invoke casts its
 * argument, what it builds from it and what it does with the captured target. Most kinds wrap the
 * argument in an event (bank account, redeem, voucher, password, list, product page, text flow) or
 * pass a boolean or string straight on, then return Unit; kinds 8, 9, 10, 18 and 19 return a value
 * instead. Kind 0 turns the UiState objects that kinds 3 and 4 produce into BankAccountEvents.
 * Anything thrown inside a branch, including a ClassCastException when kind and argument types
 * disagree, leaves invoke unchanged through rethrow.
 */
package obfuscated;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Kinds 0 through 22 have their own branch; any other value, negative ones included, runs the
 * default PIN filter.
 */
public final class ActionHandler3 implements Function1 {
   public final int kind;
   /**
    * The callback each branch forwards to, cast per kind; kind 8 only stores it in its result and
    * kind 12 only uses it as a map key.
    */
   public final Function1 target;
   public ActionHandler3(int kind, Function1 target) {

      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object obj) {
      // Set by every branch except kind 19, which returns straight from its case.
      Object result;
      ActionHandler2 onAction;
      try {
         switch (kind) {
            case 0: {
               // A non-UiState argument fails on this cast; a null one passes the cast but makes
               // the check below throw before any event is sent.
               UiState uiEvent = (UiState)obj;
               onAction = (ActionHandler2)target;

               Intrinsics.checkNotNullParameter(uiEvent, "it");
               // Object states are matched by equals and data-carrying states by instanceof, so
               // each of the five recognised UiState values sends exactly one BankAccountEvent.
               if (uiEvent.equals(UiState.OwnerInfoClicked.INSTANCE)) {
                  BankAccountEvent.AccountOwnerInfoClick eventObject = BankAccountEvent.AccountOwnerInfoClick.INSTANCE;
                  onAction.invoke(eventObject);
               } else if (uiEvent instanceof UiState.IbanChanged) {
                  String iban = ((UiState.IbanChanged)uiEvent).iban;
                  BankAccountEvent.OnChangeIban event = new BankAccountEvent.OnChangeIban(iban);
                  onAction.invoke(event);
               } else if (uiEvent.equals(UiState.ContinueClicked.INSTANCE)) {
                  BankAccountEvent.OnContinueBtnClick event = BankAccountEvent.OnContinueBtnClick.INSTANCE;
                  onAction.invoke(event);
               } else if (uiEvent instanceof UiState.SepaCheckChanged) {
                  boolean checked = ((UiState.SepaCheckChanged)uiEvent).checked;
                  BankAccountEvent.OnSepaCheckChange event = new BankAccountEvent.OnSepaCheckChange(checked);
                  onAction.invoke(event);
               } else {
                  // A UiState outside the five handled ones ends here with UnknownActionException,
                  // which leaves invoke unwrapped via rethrow.
                  if (!uiEvent.equals(UiState.SepaTermsClicked.INSTANCE)) {
                     throw new UnknownActionException();
                  }

                  BankAccountEvent.OnSepaTermsClick event = BankAccountEvent.OnSepaTermsClick.INSTANCE;
                  onAction.invoke(event);
               }

               result = Unit.INSTANCE;
               break;
            }
            case 1: {
               // Kinds 1 and 2 wrap the text as given, with no trimming or checks, in a redeem or
               // voucher code event.
               String cashCode = (String)obj;
               RedeemEvent.CashCodeInput event;
               TopUpEventHandler handler = (TopUpEventHandler)target;

               Intrinsics.checkNotNullParameter(cashCode, "it");
               event = new RedeemEvent.CashCodeInput(cashCode);
               handler.invoke(event);
               result = Unit.INSTANCE;
               break;
            }
            case 2: {
               String code = (String)obj;
               VoucherEvent.CodeInput event;
               VoucherEventHandler handler = (VoucherEventHandler)target;

               Intrinsics.checkNotNullParameter(code, "it");
               event = new VoucherEvent.CodeInput(code);
               handler.invoke(event);
               result = Unit.INSTANCE;
               break;
            }
            case 3: {
               // Unboxing throws if the argument is null. The SepaCheckChanged built below is the
               // same UiState type that kind 0 turns into OnSepaCheckChange.
               boolean newChecked = ((Boolean)obj).booleanValue();
               Function1 onEvent = (Function1)target;

               Intrinsics.checkNotNullParameter(onEvent, "$onEvent");
               onEvent.invoke(new UiState.SepaCheckChanged(newChecked));
               result = Unit.INSTANCE;
               break;
            }
            case 4: {
               String newValue = (String)obj;
               Function1 onEvent = (Function1)target;

               Intrinsics.checkNotNullParameter(onEvent, "$onEvent");
               Intrinsics.checkNotNullParameter(newValue, "it");
               // Locale.ROOT keeps the result independent of the device language, so "ab12 cd"
               // becomes "AB12 CD"; spaces and digits pass through.
               String upperCase = newValue.toUpperCase(Locale.ROOT);
               Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
               onEvent.invoke(new UiState.IbanChanged(upperCase));
               result = Unit.INSTANCE;
               break;
            }
            case 5: {
               String password = (String)obj;
               Function1 $onEvent = (Function1)target;

               Intrinsics.checkNotNullParameter($onEvent, "$onEvent");
               Intrinsics.checkNotNullParameter(password, "password");
               // Kinds 5 and 6 build the same PasswordChanged event and differ only in its boolean
               // flag, false here and true in kind 6; kinds 15 and 16 follow the same pattern with
               // FlowEvents.
               $onEvent.invoke(new PasswordFormEvent.PasswordChanged(password, false));
               result = Unit.INSTANCE;
               break;
            }
            case 6: {
               String newValue = (String)obj;
               Function1 $onEvent = (Function1)target;

               Intrinsics.checkNotNullParameter($onEvent, "$onEvent");
               Intrinsics.checkNotNullParameter(newValue, "it");
               $onEvent.invoke(new PasswordFormEvent.PasswordChanged(newValue, true));
               result = Unit.INSTANCE;
               break;
            }
            case 7: {
               boolean checked = ((Boolean)obj).booleanValue();
               Function1 $onCheckedChange = (Function1)target;

               Intrinsics.checkNotNullParameter($onCheckedChange, "$onCheckedChange");
               // The primitive is boxed back to the shared Boolean constant before forwarding;
               // kinds 20 and 21 repeat this for their callbacks.
               $onCheckedChange.invoke(checked ? Boolean.TRUE : Boolean.FALSE);
               result = Unit.INSTANCE;
               break;
            }
            case 8: {
               AnimationVariant variant = (AnimationVariant)obj;

               // target is not called here; it is captured in the returned AnimationState together
               // with the variant.
               result = new AnimationState(variant, target);
               break;
            }
            case 9: {
               Object[] args = (Object[])obj;

               Intrinsics.checkNotNullParameter(args, "it");
               // Only the first array element is used; an empty array throws
               // ArrayIndexOutOfBoundsException. Kind 10 does the same but also rejects a null
               // target.
               Object firstArg = args[0];
               result = target.invoke(firstArg);
               break;
            }
            case 10: {
               Object[] it = (Object[])obj;
               Function1 $transform = (Function1)target;

               Intrinsics.checkNotNullParameter($transform, "$transform");
               Intrinsics.checkNotNullParameter(it, "it");
               result = $transform.invoke(it[0]);
               break;
            }
            case 11: {
               int index = ((Integer)obj).intValue();
               Function1 onEvent;
               onEvent = (Function1)target;

               Intrinsics.checkNotNullParameter(onEvent, "$onEvent");
               // The Integer is unboxed to the raw list index and wrapped in a click event; a null
               // argument throws on unboxing.
               onEvent.invoke(new ListScreenEvent.Item.Clicked(index));
               result = Unit.INSTANCE;
               break;
            }
            case 12: {
               LayoutScope scope = (LayoutScope)obj;
               // target is the key and the string "offset" the value in the scope's properties, so
               // nothing is invoked here.
               scope.properties.put(target, "offset");
               result = Unit.INSTANCE;
               break;
            }
            case 13: {
               int page = ((Integer)obj).intValue();
               Function1 $onEvent = (Function1)target;

               Intrinsics.checkNotNullParameter($onEvent, "$onEvent");
               $onEvent.invoke(new ProductChangeEvent2.ProductPageChange(page));
               result = Unit.INSTANCE;
               break;
            }
            case 14: {
               String newText = (String)obj;
               Function1 $onEvent = (Function1)target;

               Intrinsics.checkNotNullParameter($onEvent, "$onEvent");
               Intrinsics.checkNotNullParameter(newText, "it");
               $onEvent.invoke(new FlowEvents.TextChanged(newText));
               result = Unit.INSTANCE;
               break;
            }
            case 15: {
               String pwd = (String)obj;
               Function1 onEvent = (Function1)target;

               Intrinsics.checkNotNullParameter(onEvent, "$onEvent");
               Intrinsics.checkNotNullParameter(pwd, "password");
               onEvent.invoke(new FlowEvents.PasswordChanged(pwd, false));
               result = Unit.INSTANCE;
               break;
            }
            case 16: {
               String newValue = (String)obj;
               Function1 $onEvent = (Function1)target;

               Intrinsics.checkNotNullParameter($onEvent, "$onEvent");
               Intrinsics.checkNotNullParameter(newValue, "it");
               $onEvent.invoke(new FlowEvents.PasswordChanged(newValue, true));
               result = Unit.INSTANCE;
               break;
            }
            case 17: {
               String pwd = (String)obj;
               Function1 $onEvent = (Function1)target;

               Intrinsics.checkNotNullParameter($onEvent, "$onEvent");
               Intrinsics.checkNotNullParameter(pwd, "password");
               // Although the argument is checked under the name password, this kind sends a plain
               // TextChanged event, like kind 14.
               $onEvent.invoke(new FlowEvents.TextChanged(pwd));
               result = Unit.INSTANCE;
               break;
            }
            case 18: {
               IdSet invalid = (IdSet)obj;
               RegistryEntry initial = SnapshotRegistry.initial;
               // target creates the snapshot from the invalid id set outside the lock; only the id
               // registration below is synchronized.
               SnapshotHandle snapshot = (SnapshotHandle)target.invoke(invalid);
               // Register the new snapshot's id under the registry lock
               synchronized (SnapshotRegistry.lock) {
                  // with yields the set that is stored back, so the read and the assignment must
                  // stay in one synchronized block or a concurrent registration could be dropped.
                  SnapshotRegistry.openIds = SnapshotRegistry.openIds.with(snapshot.getId());
                  Unit done = Unit.INSTANCE;
               }
               result = snapshot;
               break;
            }
            case 19:
               // A null argument is passed through, since the cast accepts null; the callback's
               // return value becomes invoke's result.
               return ((Function1)target).invoke((Long)obj);
            case 20: {
               boolean newChecked = ((Boolean)obj).booleanValue();
               Function1 onCheckedChange = (Function1)target;

               Intrinsics.checkNotNullParameter(onCheckedChange, "$onCheckedChange");
               onCheckedChange.invoke(newChecked ? Boolean.TRUE : Boolean.FALSE);
               result = Unit.INSTANCE;
               break;
            }
            case 21: {
               boolean akzeptiert = ((Boolean)obj).booleanValue();
               Function1 onCheckedChange = (Function1)target;

               Intrinsics.checkNotNullParameter(onCheckedChange, "$onCheckedChange");
               onCheckedChange.invoke(akzeptiert ? Boolean.TRUE : Boolean.FALSE);
               result = Unit.INSTANCE;
               break;
            }
            case 22: {
               String phone = (String)obj;
               Function1 onValueChange = (Function1)target;

               Intrinsics.checkNotNullParameter(onValueChange, "$onValueChange");
               Intrinsics.checkNotNullParameter(phone, "it");
               // The phone text is forwarded unchanged, with no formatting.
               onValueChange.invoke(phone);
               result = Unit.INSTANCE;
               break;
            }
            default: {
               String newValue = (String)obj;
               Function1 onTextChange = (Function1)target;

               Intrinsics.checkNotNullParameter(onTextChange, "$onTextChange");
               Intrinsics.checkNotNullParameter(newValue, "it");
               // Keep only digits, at most six of them
               StringBuilder filteredPin = new StringBuilder();
               int index = 0;

               for(int length = newValue.length(); index < length; ++index) {
                  char ch = newValue.charAt(index);
                  // Character.isDigit also accepts non-ASCII decimal digits, so those survive the
                  // filter too.
                  if (Character.isDigit(ch)) {
                     filteredPin.append(ch);
                  }
               }

               String pin = filteredPin.toString();
               int burstLength = pin.length();
               // Example: "12-34 56 789" filters to "123456789", length 9, so endIndex is 6 and
               // "123456" is sent; empty or digit-free input sends an empty string.
               int endIndex = burstLength > 6 ? 6 : burstLength;
               String truncated = pin.substring(0, endIndex);
               Intrinsics.checkNotNullExpressionValue(truncated, "substring(...)");
               onTextChange.invoke(truncated);
               result = Unit.INSTANCE;
            }
         }

         return result;
      } catch (Throwable thrown) {
         // rethrow never returns; writing throw here only lets the catch block end without a
         // return value.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without wrapping it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable, checked or not,
      // propagates exactly as thrown.
      throw (T) thrown;
   }
}
