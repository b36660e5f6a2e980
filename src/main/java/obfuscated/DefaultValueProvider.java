/*
 * Zero-argument factory whose kind, fixed at construction, chooses what invoke returns. The switch
 * runs on every call, so kinds that build objects give a new instance each time. Others return
 * shared constants such as Unit.INSTANCE, a boxed 1.0f, Boolean.TRUE or null. Kinds 19 and 21
 * throw instead of returning.
 */
package obfuscated;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Cases are matched on the stored kind alone; invoke takes no input that could change the
        // result.
        switch (kind) {
            // Kinds 0 through 15 all produce a fresh instance of the same focus type, so callers
            // that compare results by identity get distinct objects.
            case 0: {
                return new androidx.compose.ui.focus.u();
            }
            case 1: {
                return new androidx.compose.ui.focus.u();
            }
            case 2: {
                return new androidx.compose.ui.focus.u();
            }
            case 3: {
                return new androidx.compose.ui.focus.u();
            }
            case 4: {
                return new androidx.compose.ui.focus.u();
            }
            case 5: {
                return new androidx.compose.ui.focus.u();
            }
            case 6: {
                return new androidx.compose.ui.focus.u();
            }
            case 7: {
                return new androidx.compose.ui.focus.u();
            }
            case 8: {
                return new androidx.compose.ui.focus.u();
            }
            case 9: {
                return new androidx.compose.ui.focus.u();
            }
            case 10: {
                return new androidx.compose.ui.focus.u();
            }
            case 11: {
                return new androidx.compose.ui.focus.u();
            }
            case 12: {
                return new androidx.compose.ui.focus.u();
            }
            case 13: {
                return new androidx.compose.ui.focus.u();
            }
            case 14: {
                return new androidx.compose.ui.focus.u();
            }
            case 15: {
                return new androidx.compose.ui.focus.u();
            }
            case 16: {
                // Kinds 16 and 17 delegate to static factories and return whatever those produce.
                return DefaultFactory.create();
            }
            case 17: {
                return ColorUtilsKt.defaultColorScheme();
            }
            case 18: {
                final ProvidableLocal localContentPadding = de.talvovio.meincongstar.core.ui.AppTheme.localContentPadding;
                // Kind 18 returns a new ContentPadding on every call rather than a shared one.
                return new ContentPadding();
            }
            case 19: {
                // Throwing null raises a NullPointerException, so kind 19 never yields a value.
                throw null;
            }
            case 20: {
                final CompositionLocal compositionLocal = CompositionLocals.nullableLocal;
                // Kind 20 returns null, so whatever reads this provider must accept a null
                // default.
                return null;
            }
            case 21: {
                // Kind 21 first reports the message and then throws, so reaching this provider is
                // an error path.
                androidx.compose.runtime.e.d("Unexpected call to default provider");
                throw new CancelledException3();
            }
            case 22: {
                final SheetScope.Companion companion = SheetScope.Companion;
                return Unit.INSTANCE;
            }
            case 23: {
                final ProvidableLocal state = StateHolder5.state;
                // The float is boxed to a Float because invoke returns Object.
                return 1.0f;
            }
            case 24: {
                return Unit.INSTANCE;
            }
            case 25: {
                return Unit.INSTANCE;
            }
            case 26: {
                return androidx.compose.foundation.B.a(Modifier.T2);
            }
            case 27: {
                return new InitialState();
            }
            case 28: {
                final float a = androidx.compose.foundation.gestures.u.a;
                return Unit.INSTANCE;
            }
            // Negative kinds and any kind above 28 land here and get Boolean.TRUE.
            default: {
                final float a2 = androidx.compose.foundation.gestures.u.a;
                return Boolean.TRUE;
            }
        }
    }
}
