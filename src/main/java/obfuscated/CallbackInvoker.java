/*
 * Adapts a stored no-argument callback to Function0, with an integer kind that picks one branch of
 * invoke. Every branch ends by calling the callback once and returning a value: Unit for every
 * kind except 6, which returns Boolean.TRUE. Most branches first pass the callback and a label to
 * ParamChecks.checkParameter. Kinds 4, 5, 6, 10 and the default branch call it directly, and kind
 * 11 skips the call when the callback is null. One instance can be invoked many times, and each
 * invocation runs the callback again.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
    /**
     * Branch selector fixed at construction; values 0 to 17 have their own cases, and any other
     * value, negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * Run by every branch; kind 11 is the one branch that checks for null and returns without
     * calling it.
     */
    public final Function0 callback;

    public CallbackInvoker(int i, Function0 function0) {
        this.kind=i;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object objInvoke;
        Function0 callback;
        // Most branches differ only in the label given to checkParameter: for example, kind 2
        // labels the callback $onChangeAddressClick while kind 3 labels it $onNext.
        switch (this.kind) {
            case 0:
                callback=this.callback;
                ParamChecks.checkParameter(callback, "$onClick");
                callback.invoke();
                objInvoke = UnitValue.INSTANCE;
                break;
            case 1:
                callback=this.callback;
                ParamChecks.checkParameter(callback, "$onClick");
                callback.invoke();
                objInvoke = UnitValue.INSTANCE;
                break;
            case 2:
                callback=this.callback;
                ParamChecks.checkParameter(callback, "$onChangeAddressClick");
                callback.invoke();
                objInvoke = UnitValue.INSTANCE;
                break;
            case 3:
                callback=this.callback;
                ParamChecks.checkParameter(callback, "$onNext");
                callback.invoke();
                objInvoke = UnitValue.INSTANCE;
                break;
            case 4:
                FlagSet flagSet = FlagDefaults.DEFAULT_FLAGS;
                callback=this.callback;
                callback.invoke();
                objInvoke = UnitValue.INSTANCE;
                break;
            case 5:
                callback=this.callback;
                callback.invoke();
                objInvoke = UnitValue.INSTANCE;
                break;
            case 6:
                callback=this.callback;
                float f = AnimationDefaults.DEFAULT_VALUE;
                callback.invoke();
                // This branch reports Boolean.TRUE instead of Unit, so a caller that reads the
                // result as a boolean sees true once the callback has run.
                objInvoke = Boolean.TRUE;
                break;
            case 7:
                callback=this.callback;
                ParamChecks.checkParameter(callback, "$onDismiss");
                callback.invoke();
                objInvoke = UnitValue.INSTANCE;
                break;
            case 8:
                callback=this.callback;
                ParamChecks.checkParameter(callback, "$onClick");
                callback.invoke();
                objInvoke = UnitValue.INSTANCE;
                break;
            case 9:
                callback=this.callback;
                ParamChecks.checkParameter(callback, "$onConfirm");
                callback.invoke();
                objInvoke = UnitValue.INSTANCE;
                break;
            case 10:
                callback=this.callback;
                callback.invoke();
                objInvoke = UnitValue.INSTANCE;
                break;
            case 11:
                // With kind 11 a null callback is skipped and Unit is still returned.
                if (this.callback !=null) {
                    this.callback.invoke();
                }
                objInvoke = UnitValue.INSTANCE;
                break;
            case 12:
                callback=this.callback;
                ParamChecks.checkParameter(callback, "$onEvent");
                callback.invoke();
                objInvoke = UnitValue.INSTANCE;
                break;
            case 13:
                callback=this.callback;
                ParamChecks.checkParameter(callback, "$onClick");
                callback.invoke();
                objInvoke = UnitValue.INSTANCE;
                break;
            case 14:
                callback=this.callback;
                ParamChecks.checkParameter(callback, "$onClick");
                callback.invoke();
                objInvoke = UnitValue.INSTANCE;
                break;
            case 15:
                float f2 = PrepaidBalanceComponents.INDICATOR_SIZE;
                callback=this.callback;
                ParamChecks.checkParameter(callback, "");
                callback.invoke();
                objInvoke = UnitValue.INSTANCE;
                break;
            case 16:
                callback=this.callback;
                ParamChecks.checkParameter(callback, "$onClickButton");
                callback.invoke();
                objInvoke = UnitValue.INSTANCE;
                break;
            case 17:
                callback=this.callback;
                ParamChecks.checkParameter(callback, "$onSelectionEvent");
                callback.invoke();
                objInvoke = UnitValue.INSTANCE;
                break;
            // Any kind outside 0 to 17 lands here and calls the callback without a checkParameter
            // step, the same as kind 5.
            default:
                callback=this.callback;
                callback.invoke();
                objInvoke = UnitValue.INSTANCE;
                break;
        }
        return objInvoke;
    }
}
