/*
 * Serves booked options from the in-memory list, streaming only the entries for one option id.
 */
package de.talvovio.meincongstar.features.options;

import de.talvovio.meincongstar.shared.database.BookedOption;
import de.talvovio.meincongstar.shared.database.RxListInMemoryDao;

import rx.Observable;
import rx.schedulers.Schedulers;

public class BookedOptionDaoImpl extends RxListInMemoryDao<BookedOption, String> implements BookedOptionDao {

    @Override
    public Observable<BookedOption> observeForOption(final int optionId) {
        // Each list emitted by list() is flattened into its items and only matching items pass,
        // with the subscription made on the io scheduler.
        return list().flatMapIterable(bookedOptions -> bookedOptions).filter(option -> matchesOptionId(optionId, option)).subscribeOn(Schedulers.io());
    }

    private static Boolean matchesOptionId(int optionId, BookedOption option) {
        // Compares as text, so optionId 42 matches an option id of "42" but not "042"; a null
        // entry or a null option never matches.
        return option != null && (option.getOption() != null && String.valueOf(optionId).equals(option.getOption().getId()));
    }

}
