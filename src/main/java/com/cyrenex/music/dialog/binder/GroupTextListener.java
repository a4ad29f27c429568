/*
 * Refreshes a group header from its presenter. It hides the title when it is empty, shows the
 * divider line only when the presenter asks for it, and then sets the text.
 */
package com.cyrenex.music.dialog.binder;

import android.text.TextUtils;
import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;

final class GroupTextListener implements PropertyListener {

    final GroupTextBinder groupTextBinder;

    GroupTextListener(GroupTextBinder groupTextBinder) {
        this.groupTextBinder = groupTextBinder;
    }

    @Override
    public void propertyChanged() {
        // TextUtils.isEmpty treats null and zero-length text alike, so a group without a title is
        // set to GONE and takes no layout space.
        groupTextBinder.binder.mTextView.setVisibility(TextUtils.isEmpty(groupTextBinder.presenter.getText()) ? View.GONE : View.VISIBLE);
        groupTextBinder.binder.mLine.setVisibility(groupTextBinder.presenter.getWithLine() ? View.VISIBLE : View.GONE);
        groupTextBinder.binder.mTextView.setText(groupTextBinder.presenter.getText());
    }
}
