/*
 * Implements the parser callback interface and only holds a source handle.
 */
package obfuscated;

final class ParserWrapper implements ParserEvents.Callback {

  public final SourceHandle source;

  public ParserWrapper(SourceHandle source) {
    this.source = source;
  }
}
