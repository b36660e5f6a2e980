/*
 * Presenter contract for the booked-option detail screen: load or refresh an option by id, cancel
 * a booked option, and confirm a cancellation.
 */
package de.talvovio.meincongstar.features.options.classic;

import de.talvovio.meincongstar.features.main.Presenter;
import de.talvovio.meincongstar.shared.database.BookedOption;

public interface BookedOptionDetailPresenter extends Presenter<BookedOptionDetailView> {

    void loadOption(int optionId);

    void cancelOption(BookedOption bookedOption);

    void refreshOption(int optionId);

    void confirmCancellation(int optionId);
}
