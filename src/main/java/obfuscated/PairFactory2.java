package obfuscated;

/**
 * Combines two elements into a SerializablePair in argument order.
 */
final class PairFactory2 implements TwoArgFunction<Element, Element, SerializablePair<Element, Element>> {
  public PairFactory2() {}
  @Override
  public final SerializablePair<Element, Element> invoke(Element item1, Element item2) {
    return new SerializablePair<>(item1, item2);
  }
}
