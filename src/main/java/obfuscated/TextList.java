package obfuscated;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A class which holds a text and a list of
 * items.
 */
public final class TextList {
  /**
   * Text and items are stored as given; the list is not copied here.
   */
  public final String text;
  public final List items;
  public static final int BUILDER_FIELD_USED = 0x0;

  /**
   * This is used by the builder to store data of the text and
   * a list of items.
   */
  public static final class TextListBuilder {
    /**
     * Builder defaults are an empty text and an empty mutable list.
     */
    public String text = "";
    public List items = new ArrayList();
  }

  static {
    List unmodifiableList = Collections.unmodifiableList(new TextListBuilder().items);
  }
  public TextList(String text, List items) {
    this.text = text;
    this.items = items;
  }
}
