/*
 * Read-only property delegate used on a PropertyMap. getValue rejects a null owner or property,
 * then returns the entry stored under this delegate's key in the owner's values without converting
 * it.
 */
package obfuscated;

public final class MapPropertyDelegate<K, V, T extends V> extends PropertyMap.Delegate<K, V, T>
        implements ReadOnlyDelegate<PropertyMap<K, V>, V>
{
    public MapPropertyDelegate(int i) {
        super(i);
    }

    @Override
    public final Object getValue(Object obj, PropertyRef property) {
        PropertyMap thisRef = (PropertyMap) obj;
        ParamChecks.checkNotNull(thisRef, "thisRef");
        ParamChecks.checkNotNull(property, "property");
        Object value = thisRef.getValues().get(this.key);
        return value;
    }
}
