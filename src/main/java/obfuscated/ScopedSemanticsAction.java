/*
 * Function over a sheet state and coroutine scope whose mode is chosen by constructor argument
 * order. Mode 0 launches a sheet-state job in the scope when invoked; mode 1 adds a semantics
 * action, but only while the sheet is visible.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

public final class ScopedSemanticsAction implements Function1 {
    public final int mode;
    public final CoroutineScopeProvider scope;
    public final SheetScope state;

    /**
     * Sheet-first argument order selects mode 1, the semantics variant.
     */
    public ScopedSemanticsAction(SheetScope sheetState, CoroutineScopeProvider coroutineScopeProvider) {
        this.mode = 1;
        this.state = sheetState;
        this.scope = coroutineScopeProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        SheetScope sheetState = this.state;
        CoroutineScopeProvider coroutineScope = this.scope;
        return switch (this.mode) {
            // Argument is cast to NoopBudget but only the captured scope and state drive the
            // launched job.
            case 0 -> {
                NoopBudget onClick = (NoopBudget) obj;
                Intrinsics.g(coroutineScope, "$scope");
                // The job is built fresh for each invocation from the captured sheet state.
                AutofillApi26.launch(coroutineScope, null, null, new SheetStateJob(sheetState, null), 3);
                yield Unit.a;
            }
            default -> {
                SemanticsScope semantics = (SemanticsScope) obj;
                float f = BottomSheetKt.closeButtonSize;
                Intrinsics.g(coroutineScope, "$scope");
                Intrinsics.g(semantics, "$this$semantics");
                // An invisible sheet gets no action, leaving the semantics scope unchanged.
                if (sheetState.isVisible()) {
                    SemanticsKt.addAction(semantics, new ScopeAction(coroutineScope, sheetState, 3));
                }
                yield Unit.a;
            }
        };
    }

    /**
     * Scope-first argument order selects mode 0, the launch variant.
     */
    public ScopedSemanticsAction(CoroutineScopeProvider coroutineScopeProvider, SheetScope sheetState) {
        this.mode = 0;
        this.scope = coroutineScopeProvider;
        this.state = sheetState;
    }
}
