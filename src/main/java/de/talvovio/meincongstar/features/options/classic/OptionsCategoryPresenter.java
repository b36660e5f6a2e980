/*
 * Presenter contract for one option category: load the booked and available options of a group
 * type, and start checkout for an available option.
 */
package de.talvovio.meincongstar.features.options.classic;

import de.talvovio.meincongstar.features.main.Presenter;
import de.talvovio.meincongstar.features.options.mars.OptionGroupType;
import de.talvovio.meincongstar.shared.database.AvailableOption;

public interface OptionsCategoryPresenter extends Presenter<OptionsCategoryView> {

    void loadOptions(OptionGroupType type);

    void bookOption(AvailableOption option);
}
