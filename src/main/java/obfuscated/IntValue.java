/*
 * Abstract holder of an Integer, with a static factory, of, that creates IntValueImpl instances.
 */
package obfuscated;

@ValueType
public abstract class IntValue {

    public static IntValue of(Integer value) {
        return new IntValueImpl(value);
    }

    public abstract Integer value();
}
