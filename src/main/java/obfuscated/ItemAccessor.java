/*
 * Reads an Items.Item's count and checked fields through the Accessor interface; any other
 * argument type fails the cast.
 */
package obfuscated;

class ItemAccessor implements Accessors.Accessor<Items.Item> {
    @Override // obfuscated.Accessors.Accessor
    public final int getCount(Object obj) {
        return ((Items.Item) obj).count;
    }

    @Override // obfuscated.Accessors.Accessor
    public final boolean isChecked(Object obj) {
        return ((Items.Item) obj).checked;
    }
}
