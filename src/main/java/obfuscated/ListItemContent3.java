/*
 * Compose lambda that re-invokes ConnectionDataScreenKt.ListItem with the item, index, selection,
 * count, elevation, modifier and flags captured at construction. Compose calls invoke with a
 * Composer and a boxed integer, and it always returns UnitResult.INSTANCE.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ListItemContent3 implements TwoArgFunction {
    public final int flags;
    public final float elevation;
    public final Modifier modifier;
    public final int index;
    public final boolean selected;
    public final int count;
    public final ConnectionDataListItem item;

    public ListItemContent3(ConnectionDataListItem item, int index, boolean selected, int count, float elevation, Modifier modifier, int flags) {
        this.item = item;
        this.index = index;
        this.selected = selected;
        this.count = count;
        this.elevation = elevation;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        StyleDefaults styleDefaults = ConnectionDataScreenKt.columnTextStyle;
        ConnectionDataListItem connectionDataListItem = this.item;
        NullChecks.checkNotNullParameter(connectionDataListItem, "$item");
        Modifier modifier = this.modifier;
        // OR-ing in 1 sets the lowest flag bit before ChangedFlags.update runs, for example flags
        // 6 becomes 7 and flags 7 stays 7.
        ConnectionDataScreenKt.ListItem(connectionDataListItem, this.index, this.selected, this.count, this.elevation, modifier, composer, ChangedFlags.update(this.flags | 1));
        return UnitResult.INSTANCE;
    }
}
