/*
 * Collects a six-character invite code, one character per EditText, and submits it with the
 * category passed in the arguments. A NextFieldWatcher on each field moves focus forward once a
 * field holds one character. The watcher also enables the next button only while all six fields
 * hold exactly one character. A DeleteKeyListener on fields two to six moves back and clears the
 * previous field when delete is pressed on an empty one. On success the fragment posts
 * InviteCodeChangedEvent, opens the code's detail screen and finishes its activity. On failure it
 * re-enables the button and shows a toast.
 */
package com.cyrenex.music.invitecode;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.base.BindingFragment;
import app.util.CommonUtils;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.api.FragmentInjector;
import com.cyrenex.music.event.InviteCodeChangedEvent;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.dagger.Dagger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class InviteCodeEditFragment extends BindingFragment {

    @BindView(R.id.next_step)
    View next;

    @BindView(R.id.one)
    EditText mEditOne;
    @BindView(R.id.two)
    EditText mEditTwo;
    @BindView(R.id.three)
    EditText mEditThree;
    @BindView(R.id.four)
    EditText mEditFour;
    @BindView(R.id.five)
    EditText mEditFive;
    @BindView(R.id.six)
    EditText mEditSix;

    @BindView(R.id.toolbar)
    WToolbar mWToolbar;

    FragmentInjector presenter;

    @Override
    protected void prepareBinder(View contentView, CompositeBinder binder) {
        Dagger.INSTANCE.inject(this);

        ButterKnife.bind(this, contentView);

        binder.add(new ToolbarBinder(this, mWToolbar));
        binder.add(new ClickBinder(next, v -> {
            // Disabled before the request so repeated taps cannot submit twice. Only the failure
            // paths re-enable it, because success finishes the activity.
            next.setEnabled(false);
            // Joined in field order; for example, fields A, B, C, 1, 2, 3 give "ABC123".
            String code = mEditOne.getText().toString()
                    + mEditTwo.getText().toString()
                    + mEditThree.getText().toString()
                    + mEditFour.getText().toString()
                    + mEditFive.getText().toString()
                    + mEditSix.getText().toString();
            // Bundle.getInt returns 0 when code_category is missing from the arguments.
            presenter
                    .createInviteCode(code, getArguments().getInt("code_category"))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {
                        if (model.code == 0) {
                            // The event goes out before the detail screen opens, so subscribers
                            // learn the codes changed.
                            EventBus.getDefault().post(new InviteCodeChangedEvent());
                            InviteCodeDetailActivity.start(getActivity(), model.model);
                            getActivity().finish();
                        } else {
                            next.setEnabled(true);
                            Toast.makeText(Application.getContext(), model.message, Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> {
                        next.setEnabled(true);
                        Toast.makeText(Application.getContext(), "网络错误, 稍后重试", Toast.LENGTH_SHORT).show();
                    });
        }));

        // Each watcher holds the field after its own. The sixth has none, so it only rechecks
        // whether the button should be enabled.
        mEditOne.addTextChangedListener(new NextFieldWatcher(mEditTwo));
        mEditTwo.addTextChangedListener(new NextFieldWatcher(mEditThree));
        mEditThree.addTextChangedListener(new NextFieldWatcher(mEditFour));
        mEditFour.addTextChangedListener(new NextFieldWatcher(mEditFive));
        mEditFive.addTextChangedListener(new NextFieldWatcher(mEditSix));
        mEditSix.addTextChangedListener(new NextFieldWatcher(null));

        // The first field's keyboard is requested 50 ms later through a post on that field, not
        // directly inside prepareBinder.
        mEditOne.postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtils.showKeyboard(mEditOne);
            }
        }, 50);

        // Each listener pairs a field with the one before it. Field one gets no listener because
        // no field precedes it.
        mEditTwo.setOnKeyListener(new DeleteKeyListener(mEditTwo, mEditOne));
        mEditThree.setOnKeyListener(new DeleteKeyListener(mEditThree, mEditTwo));
        mEditFour.setOnKeyListener(new DeleteKeyListener(mEditFour, mEditThree));
        mEditFive.setOnKeyListener(new DeleteKeyListener(mEditFive, mEditFour));
        mEditSix.setOnKeyListener(new DeleteKeyListener(mEditSix, mEditFive));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_invite_code_create;
    }

    @Override
    protected void updatePresenters() {

    }

    private final class NextFieldWatcher implements TextWatcher {
        private EditText nextField;

        public NextFieldWatcher(EditText nextField) {
            this.nextField = nextField;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Focus moves only when this field now holds one character and the next field is
            // empty. Typing "7" into field two with field three blank moves focus to three, but if
            // three already holds text, focus stays.
            if (nextField != null &&
                    s.length() == 1 && nextField.getText().length() == 0) {
                nextField.requestFocus();
                CommonUtils.showKeyboard(nextField);
            }

            // All six fields must hold exactly one character; any empty field disables the button
            // again.
            if (mEditOne.getText().length() == 1
                    && mEditTwo.getText().length() == 1
                    && mEditThree.getText().length() == 1
                    && mEditFour.getText().length() == 1
                    && mEditFive.getText().length() == 1
                    && mEditSix.getText().length() == 1) {
                next.setEnabled(true);
            } else {
                next.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private final class DeleteKeyListener implements View.OnKeyListener {

        EditText currentField;
        EditText previousField;

        public DeleteKeyListener(EditText currentField, EditText previousField) {
            this.currentField = currentField;
            this.previousField = previousField;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down delete counts, so the matching key-up does not clear a second
            // field.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                // On an empty field, delete clears and focuses the previous field. For example,
                // delete on empty field four empties field three and moves the cursor there.
                if (currentField.getText().length() == 0) {
                    previousField.setText("");
                    previousField.requestFocus();
                    CommonUtils.showKeyboard(previousField);
                    // Returning true consumes the key. In every other case false lets the field
                    // handle delete itself.
                    return true;
                }
            }
            return false;
        }
    }

}
