/*
 * Adds no members; a DataSource is a SourceBase under its own type.
 */
package obfuscated;

public interface DataSource extends SourceBase {

}
