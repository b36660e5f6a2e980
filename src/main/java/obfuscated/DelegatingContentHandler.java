/*
 * Forwards each XML content event (document, element, character, whitespace, prefix,
 * processing-instruction and skipped-entity callbacks) to a replaceable delegate handler. Every
 * forwarding method checks for a null delegate and then does nothing, so events that arrive before
 * setDelegate are dropped rather than queued. setDocumentLocator is the one method that also keeps
 * state here: it stores the locator even when no delegate is set.
 */
package obfuscated;

/**
 * Provides delegation of content handling operations.
 */
public class DelegatingContentHandler implements ExtendedBase, Marker30, Marker45,
        XmlContentHandler, HandlerDecorator
{

/**
 * Decorated content handler.
 */
public XmlContentHandler delegate = null;

@Override
public void startElement(final String uri, final String localName, final String qName, final XmlAttributes atts) throws ParseException2 {
  // A null delegate turns this call into a no-op; the same check guards every forwarding method
  // below.
  if (null != this.delegate) {
      this.delegate.startElement(uri, localName, qName, atts);
  }
}

@Override
public void processingInstruction(String target, String data) throws ParseException2
{
    if (null != this.delegate) {
        this.delegate.processingInstruction(target, data);
}
}

@Override
public void endElement(final String uri, final String localName, final String qName) throws ParseException2 {
  if (null != this.delegate) {
      this.delegate.endElement(uri, localName, qName);
  }
}

/**
 * Holds the last locator passed to setDocumentLocator, or null until that call; it is kept whether
 * or not a delegate exists.
 */
public XmlLocator locator;

@Override
public final void setDocumentLocator(final XmlLocator locator) {
  // The locator is stored before forwarding, so it remains readable from this decorator after a
  // later setDelegate(null).
  this.locator = locator;
  if (null != this.delegate) {
      this.delegate.setDocumentLocator(locator);
  }
}

@Override
public void startDocument() throws ParseException2 {
    if (null != this.delegate) {
        this.delegate.startDocument();
    }
}

@Override
public final void startPrefixMapping(final String prefix, final String uri) {
  if (null != this.delegate) {
      this.delegate.startPrefixMapping(prefix, uri);
  }
}

@Override
public final XmlContentHandler getDelegate() {
    return delegate;
}

/**
 * Set the decorated content handler.
 *
 * @param del used by this decorator.
 */
@Override
public final void setDelegate(final XmlContentHandler del) {
  // Swapping the delegate neither replays the stored locator nor earlier events, so a delegate set
  // after setDocumentLocator never receives the locator through this class; passing null stops all
  // forwarding.
  this.delegate = del;
}

@Override
public final void skippedEntity(final String name) {
  if (null != this.delegate) {
      this.delegate.skippedEntity(name);
  }
}

@Override
public void characters(final char[] ch, final int start, final int length) throws ParseException2 {
  // The caller's array and range are passed through as given, so the delegate reads the same
  // buffer slice.
  if (null != this.delegate) {
      this.delegate.characters(ch, start, length);
  }
}

@Override
public void endDocument() throws ParseException2 {
    if (null != this.delegate) {
        this.delegate.endDocument();
    }
}

@Override
public void ignorableWhitespace(final char[] ch, final int start, final int length) throws ParseException2 {
  if (null != this.delegate) {
      this.delegate.ignorableWhitespace(ch, start, length);
  }
}
}
