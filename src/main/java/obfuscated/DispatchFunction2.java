/*
 * A one-argument function whose behaviour is chosen by the kind field, with every branch using the
 * stored long j. Kind 0 builds a striped-pattern drawing element from a draw-cache scope and
 * attaches it. Kinds 1 and 2 tag a semantics scope with a progress-bar background color. Kind 3
 * records selection-handle info. Any other kind updates a matching dialog entry in a preference
 * list. Every branch except kind 0 returns Unit.
 */
package obfuscated;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction2 implements Function1 {
    public final int kind;
    /**
     * Read differently per kind: wrapped in a ColorHolder for kinds 1 and 2, passed into
     * SelectionHandleInfo for kind 3, and stored as lastTimeShown in the default branch.
     */
    public final long timestamp;

    public DispatchFunction2(int i, long j) {
        this.kind = i;
        this.timestamp = j;
    }

    @Override
    public final Object invoke(Object p0) {
        long j = this.timestamp;
        switch (this.kind) {
            case 0:
                DrawCacheScope cacheScope = (DrawCacheScope) p0;
                StripeDefaults stripeDefaults = StripeDefaults.INSTANCE;
                // Takes the float stored in the upper 32 bits of the packed size and halves it, so
                // a stored 100f gives 50f.
                float halfWidth = Float.intBitsToFloat((int) (cacheScope.params.getSize() >> 32)) / 2.0f;
                StripePattern pattern = ComposeWidgetsKt.createStripedPattern(cacheScope, halfWidth);
                TintFilter tintFilter = androidx.compose.ui.graphics.d.a.a(androidx.compose.ui.graphics.d.b, j);
                return cacheScope.attachCallback(new StripedPatternElement(halfWidth, pattern, tintFilter, 0));
            case 1:
                SemanticsScope semantics = (SemanticsScope) p0;
                // Fails fast if the receiver scope is null, before any property is written.
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                SemanticsKt.markSemantics(semantics);
                KeyProperty[] keyProperties = SemanticsKeys.keyDelegates;
                semantics.accept(SemanticsKeys.ProgressBarBackgroundColorKey, new ColorHolder(j));
                return Unit.INSTANCE;
            // Same steps as kind 1, so two kinds give identical results.
            case 2:
                SemanticsScope semantics2 = (SemanticsScope) p0;
                Intrinsics.checkNotNullParameter(semantics2, "$this$semantics");
                SemanticsKt.markSemantics(semantics2);
                KeyProperty[] keyProperties2 = SemanticsKeys.keyDelegates;
                semantics2.accept(SemanticsKeys.ProgressBarBackgroundColorKey, new ColorHolder(j));
                return Unit.INSTANCE;
            case 3:
                SemanticsScope semantics3 = (SemanticsScope) p0;
                SemanticsKey semanticsKey = SelectionHandleDefaults.SelectionHandleInfoKey;
                HandleType handleType = HandleType.Cursor;
                AnchorPosition anchorPosition = AnchorPosition.Middle;
                // Describes the handle as a cursor anchored at its middle, with j as its long
                // value and the last flag set to true.
                semantics3.accept(semanticsKey, new SelectionHandleInfo(handleType, this.timestamp, anchorPosition, true));
                return Unit.INSTANCE;
            default:
                List modifyDialogsInPrefs = (List) p0;
                Intrinsics.checkNotNullParameter(modifyDialogsInPrefs, "$this$modifyDialogsInPrefs");
                // Linear search for the first entry whose key equals the fixed string; next is set
                // to null when the list runs out, so a missing key leaves nothing to change.
                Iterator it = ((Iterable) modifyDialogsInPrefs).iterator();
                Object next;
                do {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                } while (!Intrinsics.areEqual(((DialogEntry) next).key, "AIRSHIP_APP_OBSCURED"));
                DialogEntry dialogEntry = (DialogEntry) next;
                // Only the first match is changed: its config gets j as the last-shown time and is
                // marked inactive, by mutating the existing config object.
                if (dialogEntry != null) {
                    DialogConfig dialogConfig = dialogEntry.config;
                    dialogConfig.lastTimeShown = j;
                    dialogConfig.isActive = false;
                }
                return Unit.INSTANCE;
        }
    }
}
