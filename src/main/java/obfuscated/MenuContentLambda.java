/*
 * Stores the arguments for one of two composable calls and replays them when invoked with a
 * Composer and an Integer. The variant is fixed by the constructor used and picks the call: 0 runs
 * MenuComposables.DropdownList and 1 runs DragComposables.DragItem. Both variants share the
 * generic fields, which invoke casts back to the types its branch expects.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MenuContentLambda implements TwoArgFunction {
    public final int variant;
    /**
     * Content, target, handler and callback each hold a different type per variant, so a
     * constructor and its switch branch must agree on what goes in each slot, or the casts in
     * invoke fail.
     */
    public final Object content;
    public final Object target;
    public final float size;
    public final Object handler;
    public final Object callback;
    public final boolean flag;
    public final float padding;
    public final int changed;

    /**
     * Builds variant 0; nothing is checked here, since the null checks run only when invoke is
     * called.
     */
    public MenuContentLambda(boolean flag, ArrayList items, String selectedItem, float size, float padding, Function0 onDismiss, Function1 onItemClick, int changed) {
        this.variant = 0;
        this.flag = flag;
        this.content = items;
        this.target = selectedItem;
        this.size = size;
        this.padding = padding;
        this.handler = onDismiss;
        this.callback = onItemClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ArrayList items = (ArrayList) this.content;
                String selectedItem = (String) this.target;
                NullChecks.checkParameter(selectedItem, "$selectedItem");
                Function0 onDismiss = (Function0) this.handler;
                NullChecks.checkParameter(onDismiss, "$onDismiss");
                Function1 onItemClick = (Function1) this.callback;
                NullChecks.checkParameter(onItemClick, "$onItemClick");
                // OR-ing 1 sets the lowest bit of the stored flags before conversion; for example,
                // changed 0b100 becomes 0b101.
                int changedFlags = ComposeBits.updateChangedFlags(this.changed | 1);
                float size = this.size;
                float padding = this.padding;
                MenuComposables.DropdownList(this.flag, items, selectedItem, size, padding, onDismiss, onItemClick, composer, changedFlags);
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same flag handling as variant 0, but no stored value is null-checked before
                // DragItem is called.
                int changedFlags2 = ComposeBits.updateChangedFlags(this.changed | 1);
                ServiceMarker serviceMarker = (ServiceMarker) this.callback;
                boolean flag2 = this.flag;
                float padding2 = this.padding;
                DragComposables.DragItem((androidx.compose.foundation.layout.n) this.content, (Modifier) this.target, this.size, (DragHandler) this.handler, serviceMarker, flag2, padding2, composer2, changedFlags2);
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Builds variant 1; here target holds a Modifier and callback a ServiceMarker, rather than a
     * String and a click callback.
     */
    public MenuContentLambda(androidx.compose.foundation.layout.n scope, Modifier modifier, float size, DragHandler dragHandler, ServiceMarker serviceMarker, boolean flag, float padding, int changed) {
        this.variant = 1;
        this.content = scope;
        this.target = modifier;
        this.size = size;
        this.handler = dragHandler;
        this.callback = serviceMarker;
        this.flag = flag;
        this.padding = padding;
        this.changed = changed;
    }
}
