/*
 * Zero-argument function that builds one event object from the stored Context, according to mode,
 * and passes it to the stored callback, then returns Unit. Modes 0 to 5 cast the callback to a
 * specific handler type before invoking it. Modes 6 to 8 and any other value null-check the
 * callback and invoke it as a plain Function1. The mode is fixed at construction, so each instance
 * always produces the same kind of event.
 */
package obfuscated;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfigBlockInvoker implements Function0 {
    /**
     * Selects the event: 0 settings, 1 help, 2 menu, 3 dialer, 4 contract, 5 login, 6 info, 7
     * share, 8 browser; any other value also sends an info event.
     */
    public final int mode;
    public final Function1 callback;
    public final Context context;


    /**
     * No argument is checked here; a null context fails only later, at invoke's
     * checkNotNullParameter.
     */
    public ConfigBlockInvoker(Function1 callback, Context context, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int switchCase = this.mode;
        switch (switchCase) {
            case 0: {
                Function1 configBlock = this.callback;
                Context context = this.context;

                // Throws, naming "$context", if the context is null, before any event is built.
                Intrinsics.checkNotNullParameter(context, "$context");
                // The callback must be a ReceiverForwardingFunction here; any other Function1
                // fails the cast with a ClassCastException.
                UiEvent.OpenSettings builder = new UiEvent.OpenSettings(context);
                ((ReceiverForwardingFunction) configBlock).invoke(builder);
                return Unit.INSTANCE;

            }
            case 1: {
                Function1 configBlock = this.callback;
                Context context = this.context;

                Intrinsics.checkNotNullParameter(context, "$context");
                UiEvent.OpenHelp builder = new UiEvent.OpenHelp(context);
                ((ReceiverForwardingFunction) configBlock).invoke(builder);
                return Unit.INSTANCE;

            }
            case 2: {
                Function1 configBlock = this.callback;
                Context context = this.context;

                Intrinsics.checkNotNullParameter(context, "$context");
                UiEvent.OpenMenu builder = new UiEvent.OpenMenu(context);
                ((ReceiverForwardingFunction) configBlock).invoke(builder);
                return Unit.INSTANCE;

            }
            case 3: {
                Function1 configBlock = this.callback;
                Context context = this.context;

                Intrinsics.checkNotNullParameter(context, "$context");
                // Modes 3, 4 and 5 each require a different handler class for the callback, so a
                // callback made for one of these modes cannot be used with another.
                PhoneEvents.OpenDialer builder = new PhoneEvents.OpenDialer(context);
                ((PhoneCallback) configBlock).invoke(builder);
                return Unit.INSTANCE;

            }
            case 4: {
                Function1 configBlock = this.callback;
                Context context = this.context;

                Intrinsics.checkNotNullParameter(context, "$context");
                ContractEvents.OpenContract builder = new ContractEvents.OpenContract(context);
                ((ContractEventHandler) configBlock).invoke(builder);
                return Unit.INSTANCE;

            }
            case 5: {
                Function1 configBlock = this.callback;
                Context context = this.context;

                Intrinsics.checkNotNullParameter(context, "$context");
                WebLoginEvents.OpenLogin builder = new WebLoginEvents.OpenLogin(context);
                ((WebLoginEventHandler) configBlock).invoke(builder);
                return Unit.INSTANCE;

            }
            case 6: {
                Function1 configBlock = this.callback;
                // From mode 6 on, the callback is also checked for null and is then called through
                // the generic Function1 interface, so any Function1 that accepts the event works.
                Intrinsics.checkNotNullParameter(configBlock, "$onEvent");
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                configBlock.invoke(new UiEvent.OpenInfo(context));
                return Unit.INSTANCE;
            }
            case 7: {
                Function1 configBlock = this.callback;
                Intrinsics.checkNotNullParameter(configBlock, "$onEvent");
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                configBlock.invoke(new ShareEvents.Share(context, null));
                return Unit.INSTANCE;
            }
            case 8: {
                Function1 configBlock = this.callback;
                Intrinsics.checkNotNullParameter(configBlock, "$onEvent");
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                configBlock.invoke(new UiEvent.OpenBrowser(context));
                return Unit.INSTANCE;
            }
            // Unknown modes, including negative ones, fall back to the same info event as mode 6.
            default: {
                Function1 configBlock = this.callback;
                Intrinsics.checkNotNullParameter(configBlock, "$onEvent");
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                configBlock.invoke(new UiEvent.OpenInfo(context));
                return Unit.INSTANCE;
            }
        }
    }
}
