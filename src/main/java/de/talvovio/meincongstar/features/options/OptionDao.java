/*
 * Declares the Option store, adding a lookup of one option by its String id.
 */
package de.talvovio.meincongstar.features.options;

import de.talvovio.meincongstar.shared.database.Option;
import de.talvovio.meincongstar.shared.database.RxListDao;

public interface OptionDao extends RxListDao<Option, String> {

    Option findById(String id);

}
