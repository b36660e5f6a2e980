/*
 * Declares the store of option group contents, adding a lookup of the single content for one
 * OptionGroupType.
 */
package de.talvovio.meincongstar.features.options;

import de.talvovio.meincongstar.features.options.mars.OptionGroupType;
import de.talvovio.meincongstar.shared.database.OptionGroupContent;
import de.talvovio.meincongstar.shared.database.RxListDao;

public interface OptionGroupContentDao extends RxListDao<OptionGroupContent, Integer> {

    OptionGroupContent findByGroupType(OptionGroupType type);

}
