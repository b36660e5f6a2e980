/*
 * Component interface that adds one query reporting whether it is checked.
 */
package obfuscated;

public interface Checkable3 extends BaseComponent
{
    boolean isChecked();
}
