/*
 * Takes no arguments and returns a default value chosen by the type code fixed at construction:
 * cases 0 to 28, with any other code going to FallbackFactory.create(). Results include fresh
 * holder objects, shared constants, Unit, null, results of C.g over false, and spacing or
 * background modifiers; codes 9, 10 and 26 throw instead of returning.
 */
package obfuscated;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class SwitchSupplier implements Function0 {
    public final int type;

    public SwitchSupplier(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                LocalKey dimensLocal = DimensLocals.LocalDimens;
                // A new Dimens4 is built on every invoke, so callers never share one instance;
                // codes 14 and 28 behave the same way.
                return new Dimens4(0);
            case 1:
                ExposedDropdownDefaults buttonColors = ExposedDropdownDefaults.INSTANCE;
                return Unit.INSTANCE;
            case 2:
                int i = TestTagDefaults.tagIndex;
                return "DEFAULT_TEST_TAG";
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                LocalKey sharedLocal = SharedStateHolder.sharedInstance;
                return null;
            case 6:
                LocalKey flagLocal = FlagLocals.LocalFlag;
                return Boolean.TRUE;
            case 7:
                Modifier.a bottomModifier = Modifier.T2;
                AppSpacing.Companion.getClass();
                // Codes 7 and 8 both pass AppSpacing.sizes.gap to g0.j, as its fourth and second
                // float argument respectively, with zeros in the other three and different
                // trailing masks.
                return androidx.compose.foundation.layout.g0.j(bottomModifier, 0.0f, 0.0f, 0.0f, AppSpacing.sizes.gap, 7);
            case 8:
                Modifier.a topModifier = Modifier.T2;
                AppSpacing.Companion.getClass();
                return androidx.compose.foundation.layout.g0.j(topModifier, 0.0f, AppSpacing.sizes.gap, 0.0f, 0.0f, 13);
            case 9:
                androidx.compose.runtime.u lifecycleLocal = LifecycleOwnerLocals.LocalLifecycleOwner;
                // Codes 9 and 10 never return a value; they throw IllegalStateException naming the
                // CompositionLocal that is not present.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 10:
                androidx.compose.runtime.u savedStateLocal = SavedStateRegistryOwnerLocals.LocalSavedStateRegistryOwner;
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 11:
                int index = OptionalDefaults.index;
                return null;
            case 12:
                return Unit.INSTANCE;
            case 13:
                Modifier.a backgroundModifier = Modifier.T2;
                AppDimens.Companion.getClass();
                // Combines the base modifier with AppDimens.palette.fillColor and
                // ShapeDefaults.shape.
                return androidx.compose.foundation.g.b(backgroundModifier, AppDimens.palette.fillColor, ShapeDefaults.shape);
            case 14:
                StaticLocalKey stateLocal = StateLocals.LocalState;
                return new StateHolder();
            case 15:
                return Unit.INSTANCE;
            case 16:
                LocalKey themeLocal = ThemeLocals.LocalThemeTokens;
                // Returns the shared default tokens, the same object on every call.
                return ThemeTokens2.defaultTokens;
            case 17:
                return Unit.INSTANCE;
            case 18:
                // Codes 18 to 21 give the same result: C.g is called anew with false on each
                // invoke.
                return androidx.compose.runtime.C.g(Boolean.FALSE);
            case 19:
                return androidx.compose.runtime.C.g(Boolean.FALSE);
            case 20:
                return androidx.compose.runtime.C.g(Boolean.FALSE);
            case 21:
                return androidx.compose.runtime.C.g(Boolean.FALSE);
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                Modifier.a fillModifier = Modifier.T2;
                FillElement fillElement = androidx.compose.foundation.layout.o0.c;
                fillModifier.W(fillElement);
                return fillElement;
            case 25:
                return Unit.INSTANCE;
            case 26:
                float f = Elevations.level;
                // Code 26 reads Elevations.level and then always throws a NullPointerException.
                throw null;
            case 27:
                return null;
            case 28:
                StaticLocalKey itemLocal = ItemLocals.LocalItem;
                return new ItemState();
            default:
                // Any code outside 0 to 28, such as -1 or 29, takes its value from
                // FallbackFactory.create().
                return FallbackFactory.create();
        }
    }
}
