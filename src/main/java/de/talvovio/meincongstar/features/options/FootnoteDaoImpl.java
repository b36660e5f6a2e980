/*
 * Backs FootnoteDao with RxListInMemoryDao, inheriting every operation and adding none.
 */
package de.talvovio.meincongstar.features.options;

import de.talvovio.meincongstar.shared.database.Footnote;
import de.talvovio.meincongstar.shared.database.RxListInMemoryDao;

public class FootnoteDaoImpl extends RxListInMemoryDao<Footnote, Integer> implements FootnoteDao {
}
