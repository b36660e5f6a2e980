/*
 * Keyframe holding view attribute targets, where NaN in a float field and -1 in visibility mark a
 * value as unset. clone copies each scalar field into a new instance, and the nested AttributeMap
 * builds an index table when the class loads.
 */
package obfuscated;

import android.util.SparseIntArray;

import java.util.HashMap;

public class AttributeKeyframe extends KeyframeBase {
    /**
     * -1 means no visibility is set; NaN plays the same role for the float fields below, and
     * because NaN never equals itself, checks must use Float.isNaN.
     */
    public int visibility = -1;
    public float alpha = Float.NaN;
    public float elevation = Float.NaN;
    public float rotation = Float.NaN;
    public float rotationX = Float.NaN;
    public float rotationY = Float.NaN;
    public float scaleX = Float.NaN;
    public float scaleY = Float.NaN;
    public float transformPivotX = Float.NaN;
    public float transformPivotY = Float.NaN;
    public float translationX = Float.NaN;
    public float translationY = Float.NaN;
    public float translationZ = Float.NaN;

    public AttributeKeyframe() {
        this.attributes = new HashMap();
    }

    @Override
    public final KeyframeBase clone() {
        AttributeKeyframe copy = new AttributeKeyframe();
        // The attributes map reference is shared, not copied, so a change made through the clone's
        // map shows in the original.
        copy.attributes = this.attributes;
        copy.visibility = this.visibility;
        copy.translationZ = this.translationZ;
        copy.alpha = this.alpha;
        copy.elevation = this.elevation;
        copy.rotation = this.rotation;
        copy.scaleX = this.scaleX;
        copy.rotationX = this.rotationX;
        copy.rotationY = this.rotationY;
        copy.scaleY = this.scaleY;
        copy.transformPivotX = this.transformPivotX;
        copy.transformPivotY = this.transformPivotY;
        copy.translationX = this.translationX;
        copy.translationY = this.translationY;
        return copy;
    }

    public static class AttributeMap {
        static {
            SparseIntArray map = new SparseIntArray();
            // SparseIntArray.append is fastest when keys arrive in ascending order; the keys here
            // are out of order (9 then 5), so those appends fall back to a sorted insert.
            map.append(0, 1);
            map.append(9, 2);
            map.append(5, 4);
            map.append(6, 5);
            map.append(7, 6);
            map.append(3, 7);
            map.append(15, 8);
            map.append(14, 9);
            map.append(13, 10);
            map.append(11, 12);
            map.append(10, 13);
            map.append(4, 14);
            map.append(1, 15);
            map.append(2, 16);
            map.append(8, 17);
            map.append(12, 18);
            map.append(18, 20);
            map.append(17, 21);
            map.append(20, 19);
        }

        /**
         * Private constructor, so the class is used only through its static initializer.
         */
        private AttributeMap() {
        }
    }
}
