package obfuscated;

/**
 * Combines two elements into a FormattedPrice2 in argument order.
 */
final class PairFactory2 implements TwoArgFunction<Element, Element, FormattedPrice2<Element, Element>> {
  public PairFactory2() {}
  @Override
  public final FormattedPrice2<Element, Element> invoke(Element item1, Element item2) {
    return new FormattedPrice2<>(item1, item2);
  }
}
