/*
 * Binds one selectable category row. Its views are looked up from the root, and a tap on the root
 * asks the edit presenter to select this row's category. A CategoryBinder keeps the row's title,
 * icon and selection marks in step with the presenter.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.post.presenter.QuestionEditPresenter;
import com.cyrenex.music.presenter.QuestionCategoryPresenter;

public class QuestionCategorySelectBinder extends CompositeBinder {

    @BindView(R.id.checked)
    ImageView checked;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.icon)
    SimpleDraweeView mIcon;


    @BindView(R.id.select_line)
    View line;


    public QuestionCategorySelectBinder(View root, final QuestionEditPresenter editPresenter, final QuestionCategoryPresenter categoryPresenter) {
        // Views must be bound before CategoryBinder is added, because its listener writes to
        // checked, title, mIcon and line.
        ButterKnife.bind(this, root);
        add(new ClickBinder(root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                   editPresenter.selectCategory(categoryPresenter.getCategory());
            }
        }));
        add(new CategoryBinder(this, categoryPresenter, editPresenter, root));
    }



}
