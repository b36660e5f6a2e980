/*
 * Callback that hands over a list of footnotes when footnotes are clicked.
 */
package de.talvovio.meincongstar.features.changetariff;

import de.talvovio.meincongstar.shared.database.Footnote;

import java.util.List;

public interface ChangeTariffFootnoteClickListener {

	void onFootnotesClick(List<Footnote> footnotes);
}
