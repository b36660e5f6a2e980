/*
 * Creates an EdgeToEdgeDialog for composable content inside a composition and keeps it across
 * passes. RenderContent first folds its inputs into a dirty mask. It then either skips the body or
 * reads the host View, density, orientation and night mode. Next it builds the dialog around its
 * own child composition and caches it with a DialogShower and a DialogShowLambda. Each of these is
 * rebuilt only when its inputs report a change.
 */
package obfuscated

import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.util.UUID
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

@GeneratedMarker
public object ComposeViewHost {
    public fun RenderContent(
        content: Function0<Unit>,
        shape: DialogSettings,
        breakoutToPIP: DialogPlacement,
        breakoutActivityMinimize: TwoArgFunction<Any?, Any?, Any?>,
        composer: Composer,
        changed: Int,
    ) {
        val restarter = composer.r(1254951810)
        var dirty = changed
        // Each input owns a slot of dirty, under masks 6, 48, 384 and 3072. A slot is filled only
        // when changed leaves it zero. It gets the higher value (4, 32, 256, 2048) if the check
        // returns true, and the lower one (2, 16, 128, 1024) otherwise.
        if ((changed and 6) == 0) {
            dirty = dirty or if (restarter.n(content)) 4 else 2
        }
        if ((changed and 48) == 0) {
            dirty = dirty or if (restarter.N(shape)) 32 else 16
        }
        if ((changed and 384) == 0) {
            // Bit 512 of changed decides the check for breakoutToPIP: restarter.n when the bit is
            // set, restarter.N when it is clear.
            dirty = dirty or if (
                if ((changed and 512) == 0) restarter.N(breakoutToPIP) else restarter.n(breakoutToPIP)
            ) 256 else 128
        }
        if ((changed and 3072) == 0) {
            dirty = dirty or if (restarter.n(breakoutActivityMinimize)) 2048 else 1024
        }
        // Example: with changed 0 and every check false, dirty is 2+16+128+1024 = 1170. That
        // passes the 1171 mask, so the body is skipped if restarter.u() is also true. Bit 0 of
        // changed, or any higher slot value, makes the body run.
        if ((dirty and 1171) == 1170 && restarter.u()) {
            restarter.y()
        } else {
            val view = restarter.Q(AndroidCompositionLocals_androidKt.f_3) as View
            val density = restarter.Q(CompositionLocals.LocalDisplayDensity) as DisplayDensity
            val layoutDirection = restarter.Q(CompositionLocals.LocalLayoutOrientation) as LayoutOrientation
            val compositionContext = restarter.J()
            val currentContent = androidx.compose.runtime.C.l(breakoutActivityMinimize, restarter)
            val dialogId = SaveableStore.restoreOrCreate(
                arrayOfNulls<Any>(0), null, RandomIdFactory.INSTANCE, restarter, 3072, 6
            ) as UUID
            var breakoutCoroutineScope = restarter.h()
            val composeLauncherFactory = Composer.a.b
            // The scope is created and wrapped only when restarter.h() returns Composer.a.b.
            // Otherwise the stored WrapperDisposable is reused, so later passes share one scope.
            if (breakoutCoroutineScope === composeLauncherFactory) {
                val lifecycleScope = RememberCallbacks.rememberCoroutineScope(DefaultScopeContext.INSTANCE, restarter)
                breakoutCoroutineScope = WrapperDisposable(lifecycleScope)
                restarter.H(breakoutCoroutineScope)
            }
            val dialogScope = (breakoutCoroutineScope as WrapperDisposable).delegate
            val onDialogDismissed =
                ((restarter.Q(AndroidCompositionLocals_androidKt.a_4) as Configuration).uiMode and 48) == 32
            // `or` runs both checks every time. Only view or density forces a new dialog; content,
            // shape and orientation do not.
            val flag = restarter.N(view) or restarter.N(density)
            var rememberedDialog = restarter.h()
            if (flag || rememberedDialog === composeLauncherFactory) {
                val dialog = EdgeToEdgeDialog(
                    content,
                    shape,
                    view,
                    layoutDirection,
                    density,
                    dialogId,
                    breakoutToPIP,
                    dialogScope,
                    onDialogDismissed
                )
                val content0 = DialogContentLambda(currentContent)
                val dialogContent = ComposeLayout(-1560960657, content0, true)
                val composition = dialog.dialogLayout
                composition.setParentCompositionContext(compositionContext)
                (composition.contentState as MutableValueHolder).value = dialogContent
                composition.contentSet = true
                composition.attachComposition()
                restarter.H(dialog)
                rememberedDialog = dialog
            }
            val dialog = rememberedDialog as EdgeToEdgeDialog
            val newLambda2 = restarter.n(dialog)
            var cachedLambda2 = restarter.h()
            if (newLambda2 || cachedLambda2 === composeLauncherFactory) {
                cachedLambda2 = DialogShower(dialog)
                restarter.H(cachedLambda2)
            }
            val lambda2 = cachedLambda2 as Function1<Any?, Unit>
            RememberCallbacks.rememberLambdaSingle(dialog, lambda2, restarter)
            val editorSession = restarter.n(dialog)
            // True only when content's slot in dirty holds 4. The next line tests shape's slot for
            // 32 in the same way.
            val newDisposable3 = (dirty and 14) == 4
            val imeActionCallback = (dirty and 112) == 32
            // The non-short-circuit `or` evaluates all four checks, and any true one rebuilds the
            // update lambda.
            var backdrop = restarter.N(layoutDirection)
            backdrop = backdrop or editorSession or newDisposable3 or imeActionCallback
            var transactionState = restarter.h()
            if (backdrop || transactionState === composeLauncherFactory) {
                val activityTransition = DialogShowLambda(dialog, content, shape, layoutDirection)
                restarter.H(activityTransition)
                transactionState = activityTransition
            }
            val shouldHandleUpClick = transactionState as Function0<Unit>
            restarter.P(shouldHandleUpClick)
        }
        // When restarter.a0() returns non-null, that object receives the four inputs and the
        // original changed value, not dirty.
        val force = restarter.a0()
        if (force != null) {
            force.d = RenderContentRestarter(content, shape, breakoutToPIP, breakoutActivityMinimize, changed)
        }
    }
}
