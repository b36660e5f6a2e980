/*
 * Presenter contract for the options screen, typed to OptionsView and adding nothing to Presenter.
 */
package de.talvovio.meincongstar.features.options;

import de.talvovio.meincongstar.features.main.Presenter;

public interface OptionsPresenter extends Presenter<OptionsView> {

}
