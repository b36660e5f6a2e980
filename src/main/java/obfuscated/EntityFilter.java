/*
 * Condition over entities that tests an entity's field value through the abstract matches method;
 * it is also an Entity itself, and toString renders its own value.
 */
package obfuscated;

public abstract class EntityFilter implements Entity, Condition<Entity> {
    public abstract boolean matches(FieldValue fieldValue, boolean z);

    @Override
    public final boolean apply(Object obj) {
        Entity entity = (Entity) obj;
        // A null entity is tested as FieldValue.NULL_VALUE instead of being dereferenced, and
        // apply always passes false as the flag.
        FieldValue value = FieldValue.NULL_VALUE;
        if (entity != null) {
            value = entity.getValue();
        }
        return matches(value, false);
    }

    @Override
    public final String toString() {
        return getValue().render(Boolean.FALSE);
    }
}
