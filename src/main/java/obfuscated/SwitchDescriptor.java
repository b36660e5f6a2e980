/*
 * Item descriptor of kind SWITCH carrying a primary and a secondary descriptor value, both fixed
 * at construction.
 */
package obfuscated;

/**
 * A switcher.
 */
public class SwitchDescriptor extends ItemDescriptor {
    public final DescriptorValue primary;
    public final DescriptorValue secondary;

    public SwitchDescriptor(DescriptorValue primary, DescriptorValue secondary) {
        super(ItemKind.SWITCH);
        this.primary = primary;
        this.secondary = secondary;
    }
}
