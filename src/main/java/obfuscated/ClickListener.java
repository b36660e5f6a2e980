/*
 * Interface that adds nothing to CellClickListener and only gives that type another name.
 */
package obfuscated;

public interface ClickListener extends CellClickListener {
}
