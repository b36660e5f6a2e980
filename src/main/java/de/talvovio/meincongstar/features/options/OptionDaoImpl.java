/*
 * Looks up an option by id by handing the blocking in-memory list and an id predicate to
 * ListUtility.findSingle.
 */
package de.talvovio.meincongstar.features.options;

import de.talvovio.meincongstar.shared.database.Option;
import de.talvovio.meincongstar.shared.database.RxListInMemoryDao;
import de.talvovio.meincongstar.shared.util.ListUtility;

public class OptionDaoImpl extends RxListInMemoryDao<Option, String> implements OptionDao {

    @Override
    public Option findById(String id) {
        return ListUtility.findSingle(listBlocking(), option -> matchesId(id, option));
    }

    private static Boolean matchesId(String id, Option option) {
        // equals is called on the argument, so id must not be null.
        return id.equals(option.getId());
    }
}
