package obfuscated;

/**
 * Holds a data source.
 */
public class SourceHolder {
  /**
   * Data source fixed at construction.
   */
  public final DataSource source;

  public SourceHolder(DataSource source) {
    this.source = source;
  }
}
