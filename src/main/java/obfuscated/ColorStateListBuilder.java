/*
 * Collects colors and their state sets in two parallel lists and turns them into an Android
 * ColorStateList. Each add method appends to both lists in one call, which keeps the i-th color
 * paired with the i-th state set when build copies them into arrays.
 */
package obfuscated;

import android.content.res.ColorStateList;

import java.lang.reflect.Array;
import java.util.ArrayList;

public class ColorStateListBuilder
{
    /**
     * An empty state set, which ColorStateList treats as matching every state; addDefaultColor
     * pairs its color with it.
     */
    public static final int[] EMPTY_STATE;
    public final ArrayList colors;
    public final ArrayList stateSets;
    
    static {
        EMPTY_STATE = new int[0];
    }
    
    public ColorStateListBuilder() {
        this.stateSets = new ArrayList();
        this.colors = new ArrayList();
    }
    
    /**
     * ColorStateList uses the first state set that matches, so a default color added before the
     * others wins for every state.
     */
    public final void addDefaultColor(final int color) {
        this.colors.add(color);
        this.stateSets.add(EMPTY_STATE);
    }
    
    public final void addColor(final int[] array, final int n) {
        this.colors.add(n);
        this.stateSets.add(array);
    }
    
    public final ColorStateList build() {
        final ArrayList stateSets = this.stateSets;
        final int size = stateSets.size();
        // Allocates a size-by-1 int[][] through reflection. Each row is then replaced by a stored
        // state array, so the one-element rows never survive. For example, three entries give a
        // 3x1 array whose rows are all overwritten.
        final int[] array = new int[2];
        array[1] = 1;
        array[0] = size;
        final int[][] array2 = (int[][])Array.newInstance(Integer.TYPE, array);
        for (int i = 0; i < stateSets.size(); ++i) {
            array2[i] = (int[]) stateSets.get(i);
        }
        final ArrayList colors = this.colors;
        // Unboxes the stored Integer colors into a primitive array in insertion order, matching
        // the order of the state-set rows.
        final int[] array3 = new int[colors.size()];
        for (int j = 0; j < colors.size(); ++j) {
            array3[j] = (Integer) colors.get(j);
        }
        return new ColorStateList(array2, array3);
    }
}
