/*
 * Adds only a fixed serialVersionUID to BaseSerializable, for Java serialization compatibility.
 */
package obfuscated;

public class SerializableBase extends BaseSerializable {
    private static final long serialVersionUID = -1837080260374986980L;
}
