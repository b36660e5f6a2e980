/*
 * Joins a list of footnotes into one HTML string, appending each description and putting each
 * title in h3 tags before its description, except the first footnote's title.
 */
package de.talvovio.meincongstar.features.changetariff;

import de.talvovio.meincongstar.shared.domain.Footnote;

import java.util.List;

public class ChangeTariffFootnoteUtil {

  private ChangeTariffFootnoteUtil() {
    // Util class constructor
  }

  public static String buildFootnotesHtml (List<Footnote> footnotes) {
    StringBuilder resultBuilder = new StringBuilder();
    for (int index = 0; index < footnotes.size(); index++) {
      Footnote footnote = footnotes.get(index);
      String title = footnote.getTitle();
      // The first title is dropped: [A, B] gives descA<h3>titleB</h3>descB, and an empty list
      // gives an empty string.
      if (index > 0) {
        resultBuilder.append("<h3>").append(title).append("</h3>");
      }
      resultBuilder.append(footnote.getDescription());
    }
    return resultBuilder.toString();
  }
}
