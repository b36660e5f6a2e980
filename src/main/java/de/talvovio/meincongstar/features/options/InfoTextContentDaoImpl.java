/*
 * Backs InfoTextContentDao with RxListInMemoryDao, inheriting every operation and adding none of
 * its own.
 */
package de.talvovio.meincongstar.features.options;

import de.talvovio.meincongstar.shared.database.InfoTextContent;
import de.talvovio.meincongstar.shared.database.RxListInMemoryDao;

public class InfoTextContentDaoImpl extends RxListInMemoryDao<InfoTextContent, Integer> implements InfoTextContentDao {
}
