/*
 * Suspend lambda that passes the captured BackdropScaffoldState and BackdropValue.Concealed to
 * j.e, then completes with Unit. invoke makes a fresh copy through create and runs it, and
 * invokeSuspend steps on label: 0 on the first run, 1 on resumption.
 */
package obfuscated;

@DebugMetadata(c = "androidx.compose.material.BackdropScaffoldKt$BackdropScaffold$2$1$2$1$2$1", f = "BackdropScaffold.kt", l = 449, m = "invokeSuspend")
final class BackdropScaffoldContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    int label;
    final BackdropScaffoldState $scaffoldState;

    public BackdropScaffoldContinuation(BackdropScaffoldState scaffoldState, Continuation continuation) {
        super(2, continuation);
        $scaffoldState = scaffoldState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BackdropScaffoldContinuation($scaffoldState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BackdropScaffoldContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            // Only labels 0 and 1 exist, so any other value means resume reached this body without
            // a matching start.
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultUtils.throwOnFailure(obj);
            return Unit.INSTANCE;
        }
        ResultUtils.throwOnFailure(obj);
        // label becomes 1 before the call, so a resume after suspension enters the finishing
        // branch instead of making the call again.
        this.label = 1;
        if (androidx.compose.material.j.e($scaffoldState, BackdropValue.Concealed, this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
