/*
 * Toggles the anonymous flag on each click by flipping mAnonymous's selected state and pushing the
 * same new value to the presenter. The two stay in step as long as only this listener changes
 * them.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

class MailAnonymousClickListener implements View.OnClickListener{

    final AudioMailRecordBinder binder;

    MailAnonymousClickListener(AudioMailRecordBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        if (binder.mAnonymous.isSelected()){
            binder.mAnonymous.setSelected(false);
            binder.presenter.setAnonymous(false);
        }else{
            binder.mAnonymous.setSelected(true);
            binder.presenter.setAnonymous(true);
        }
    }
}
