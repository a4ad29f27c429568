/*
 * Lists PopMenu entries, reporting PopMenu.feedType, which PopMenu.type indexes, as its item
 * types.
 */
package com.cyrenex.music.dialog.presenter;

import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.music.dialog.model.PopMenu;

public class PopMenusPresenter extends ListPresenter<PopMenu> {
    @Override
    public String[] getFeedItemTypes() {
        return PopMenu.feedType;
    }
}
