/*
 * Declares the BookedOption store, adding a stream of the booked entries whose option has a given
 * numeric id.
 */
package de.talvovio.meincongstar.features.options;

import de.talvovio.meincongstar.shared.database.BookedOption;
import de.talvovio.meincongstar.shared.database.RxListDao;

import rx.Observable;

public interface BookedOptionDao extends RxListDao<BookedOption, String> {

    Observable<BookedOption> observeForOption(int optionId);

}
