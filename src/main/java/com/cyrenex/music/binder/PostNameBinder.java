/*
 * Renders a post's author name whenever the user presenter fires its name property. A reply that
 * is not a question post shows reply_post_name filled with the author's and the parent author's
 * names, with the author's name tagged as a user hash tag; otherwise the plain name is shown. Both
 * branches end with the same name color.
 */
package com.cyrenex.music.binder;

import android.graphics.Color;
import android.widget.TextView;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.HashTagTextModel;
import com.cyrenex.music.model.UserHashTag;
import com.cyrenex.music.presenter.PostPresenter;

public class PostNameBinder extends CompositeBinder {
    public PostNameBinder(PostPresenter presenter, TextView textView) {
        presenter.userPresenter.addPropertyChangeListener("name", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // getPost() is used without a null check, so the presenter must hold a post when
                // the name changes.
                if (!presenter.getPost().isQuestionPost() && presenter.getPost().parentPost != null) {
                    HashTagTextModel model = new HashTagTextModel();
                    String name = presenter.userPresenter.getName();
                    String parentName = presenter.getParentPresenter().userPresenter.getName();
                    String str = textView.getResources().getString(R.string.reply_post_name, name, parentName);
                    AtTextBinderHelper.bindHashTagText(textView, model, textView.getResources().getColor(R.color.tc_tag));
                    model.text = str;
                    // The tag spans 0 to the name's length, which relies on reply_post_name
                    // putting the author's name first; e.g. "Ann" tags the first 3 characters.
                    model.hashTags.add(new UserHashTag(presenter.userPresenter.getUser(), 0, presenter.userPresenter.getName().length()));
                    AtTextBinderHelper.bindHashTagText(textView, model, Color.parseColor("#615B5E"));
                    textView.setTextColor(textView.getResources().getColor(R.color.tc_name));
                } else {
                    String name = presenter.userPresenter.getName();
                    textView.setText(name);
                    textView.setTextColor(textView.getResources().getColor(R.color.tc_name));
                }
            }
        });
    }
}
