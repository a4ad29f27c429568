/*
 * Wires the mood dialog, which holds a three-column grid of mood cells, a text field, a mood
 * button showing the current choice and a send button. The grid adapter turns "robotMood" items
 * into cells through RobotMoodMapper, built on the same RobotMoodsPresenter whose "selected"
 * listener updates the mood button. Tapping the text field or the mood button switches between the
 * keyboard and the mood panel after short delays. Send passes non-empty text to the presenter and
 * closes the dialog.
 */
package com.cyrenex.music.robot.binder;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.mapper.RobotMoodMapper;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.robot.presenter.RobotMoodsPresenter;

import app.util.CommonUtils;

public class RobotMoodsBinder extends CompositeBinder {
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.send)
    View mSend;
    @BindView(R.id.edit)
    EditText mEditText;
    @BindView(R.id.mood_choose)
    ImageView mMood;
    @BindView(R.id.mood_container)
    View mContainer;

    public RobotMoodsBinder(final Dialog dialog, final RobotMoodsPresenter presenter) {
        // Binds against the dialog's own views, so the dialog must already have its content view
        // set.
        ButterKnife.bind(this, dialog);

        // Three mood cells per row.
        mList.setLayoutManager(new GridLayoutManager(dialog.getContext(), 3));
        // RobotMoodMapper gets this presenter so each cell can report selection back to it, and
        // the adapter itself is built over the same presenter.
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
        builder.addMapper("robotMood", new RobotMoodMapper(presenter));
        mList.setAdapter(builder.build(presenter));

        add(new ClickBinder(mEditText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the mood panel is open. It hides the panel, then after 100 ms
                // focuses the text field and shows the keyboard.
                if (mContainer.getVisibility() == View.VISIBLE) {
                    mContainer.setVisibility(View.GONE);
                    mContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((CommonUtils) null).focusAndShowKeyboard(mEditText);
                        }
                    }, 100);
                }
            }
        }));
        add(new ClickBinder(mMood, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the mood panel is hidden. The keyboard is hidden at once and the
                // panel is made visible 50 ms later.
                if (mContainer.getVisibility() == View.GONE) {
                    ((CommonUtils) null).hideKeyboard(v.getContext(), mEditText);
                    mContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mContainer.setVisibility(View.VISIBLE);
                        }
                    }, 50);
                }
            }
        }));
        // The mood button shows the drawable resource that getSelected returns and updates each
        // time the selection changes.
        presenter.addPropertyChangeListener("selected", new PropertyListener() {
            @Override
            public void propertyChanged() {
                mMood.setImageResource(presenter.getSelected());
            }
        });

        add(new ClickBinder(mSend, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text shows a toast and leaves the dialog open. TextUtils.isEmpty checks
                // only for null or zero length, so text made of spaces counts as non-empty and is
                // sent.
                if (TextUtils.isEmpty(mEditText.getText().toString())) {
                    ToastUtils.show(Application.getInstance(), "输入不能为空!");
                } else {
                    presenter.sendMood(mEditText.getText().toString());
                    dialog.dismiss();
                }
            }
        }));
    }
}
