/*
 * An interface that adds no members beyond those of BaseSource.
 */
package obfuscated;

public interface TextSource extends BaseSource {
}
