/*
 * Finds the option group content for a group type by handing the blocking list and a type
 * predicate to ListUtility.findSingle.
 */
package de.talvovio.meincongstar.features.options;

import de.talvovio.meincongstar.features.options.mars.OptionGroupType;
import de.talvovio.meincongstar.shared.database.OptionGroupContent;
import de.talvovio.meincongstar.shared.database.RxListInMemoryDao;
import de.talvovio.meincongstar.shared.util.ListUtility;

public class OptionGroupContentDaoImpl extends RxListInMemoryDao<OptionGroupContent, Integer> implements OptionGroupContentDao {
    @Override
    public OptionGroupContent findByGroupType(final OptionGroupType type) {
        return ListUtility.findSingle(listBlocking(), content -> matchesGroupType(type, content));
    }

    private static Boolean matchesGroupType(OptionGroupType type, OptionGroupContent content) {
        // OptionGroupType is an enum, so equals is an identity check; type must not be null
        // because equals is called on it.
        return type.equals(content.getGroupType());
    }

}
