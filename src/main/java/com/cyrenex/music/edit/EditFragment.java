/*
 * Shows a single text editor whose mode comes from the edit_type argument: 1 edits the user's
 * name, 2 the user's desc, 3 a sample title and 4 an update log. prepareBinder sets the width
 * limit, line cap and initial text for the mode, then wires the publish button to the matching
 * request; on success the activity goes back, on failure the button is re-enabled and a toast
 * shows the error. Every edit passes two guards: lengthFilter trims input beyond maxLength width
 * units, and the TextWatcher restores lastText when the text wraps past the line cap.
 * onGlobalLayout runs once to raise that cap to the line count the pre-filled text needs.
 */
package com.cyrenex.music.edit;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.BackButtonBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.PostChangedEvent;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.UserService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class EditFragment extends BindingFragment implements ViewTreeObserver.OnGlobalLayoutListener {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.edit)
    EditText mEdit;
    @BindView(R.id.publish)
    TextView mPublish;
    @BindView(R.id.title)
    TextView mTitle;
    PostApi postsClient;
    UserApi userClients;
    UserService userService;
    private String lastText;
    // Counts ASCII characters as 1 and all other characters as 2 against maxLength
    private InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int width = 0;
            int destPos = 0;
            // Sums the width of the current text first, stopping as soon as it passes maxLength.
            while (width <= EditFragment.this.maxLength && destPos < dest.length()) {
                int nextDestPos = destPos + 1;
                width = dest.charAt(destPos) < 128 ? width + 1 : width + 2;
                destPos = nextDestPos;
            }
            // The field is already over the limit, so returning an empty string rejects the whole
            // insertion.
            if (width > EditFragment.this.maxLength) {
                return "";
            }
            int sourcePos = 0;
            // Adds the inserted characters one at a time until the running width passes maxLength.
            while (width <= EditFragment.this.maxLength && sourcePos < source.length()) {
                int nextSourcePos = sourcePos + 1;
                width = source.charAt(sourcePos) < 128 ? width + 1 : width + 2;
                sourcePos = nextSourcePos;
            }
            // The character that pushed the width over is dropped. With maxLength 32, 31 ASCII
            // characters already present and "ab" typed, the width reaches 32 after 'a' and 33
            // after 'b', sourcePos is 2, and only "a" is kept; a single non-ASCII character would
            // take the width to 33 and yield "".
            return source.subSequence(0, width > EditFragment.this.maxLength ? sourcePos - 1 : sourcePos);
        }
    };
    /**
     * Width units, with ASCII counting 1 and other characters 2; prepareBinder resets it for each
     * mode before the filter is installed.
     */
    private int maxLength = 40;

    /**
     * Removes itself at once, so it runs only on the first layout. By then getLineCount reflects
     * the pre-filled text, and raising the cap to it keeps the TextWatcher from rejecting every
     * edit to text that already wraps past the mode's cap.
     */
    @Override
    public void onGlobalLayout() {
        this.mEdit.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        EditText editText = this.mEdit;
        editText.setMaxLines(Math.max(editText.getLineCount(), this.mEdit.getMaxLines()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_edit;
    }

    /**
     * Views and injected fields are bound first because everything after reads mEdit and
     * userService. lastText is captured only after the mode has set the initial text.
     */
    @Override
    protected void prepareBinder(View view, CompositeBinder compositeBinder) {
        ButterKnife.bind(this, view);
        Dagger.INSTANCE.injectEditFragment(this);
        User loginUser = this.userService.getLoginUser();
        final int editType = getArguments().getInt("edit_type");
        // Missing extras become empty strings, so for type 3 without default_text any non-empty
        // text counts as changed.
        final String defaultText = getArguments().getString("default_text", "");
        final String extraParam = getArguments().getString("extra_param", "");
        // Any edit_type outside 1 to 4 keeps this limit and leaves the text and title as the
        // layout sets them.
        this.maxLength = 40;
        this.mEdit.getViewTreeObserver().addOnGlobalLayoutListener(this);
        switch (editType) {
            case 1:
                this.mEdit.setText(loginUser.name);
                this.maxLength = 32;
                EditText editText = this.mEdit;
                // Before layout getLineCount returns 0, so the cap starts at one line;
                // onGlobalLayout raises it if the name wraps.
                editText.setMaxLines(Math.max(1, editText.getLineCount()));
                this.mTitle.setText("修改名称");
                break;
            case 2:
                // With an empty desc only the hint is shown, so the field and lastText start as
                // "".
                if (TextUtils.isEmpty(loginUser.desc)) {
                    this.mEdit.setHint(R.string.hint_user_desc);
                } else {
                    this.mEdit.setText(loginUser.desc);
                }
                this.maxLength = 140;
                this.mEdit.setMaxLines(5);
                this.mTitle.setText("修改签名");
                break;
            case 3:
                this.maxLength = 140;
                this.mEdit.setText(defaultText);
                this.mEdit.setMaxLines(5);
                this.mTitle.setText("修改采样标题");
                break;
            case 4:
                this.maxLength = 300;
                this.mEdit.setMaxLines(10);
                this.mEdit.setHint("更新日志...");
                break;
        }
        // This is the fallback the TextWatcher restores when an edit wraps past the cap, so it
        // must hold the initial text before any typing.
        this.lastText = this.mEdit.getText().toString();
        compositeBinder.add(new BackButtonBinder(this, this.mBack));
        compositeBinder.add(new ClickBinder(this.mPublish, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled first so repeated taps cannot send a second request; every failure path
                // and the unchanged-title path turn it back on, while success leaves the screen.
                EditFragment.this.mPublish.setEnabled(false);
                final String text = EditFragment.this.mEdit.getText().toString();
                // When the title equals defaultText, no request is sent and the button is simply
                // re-enabled.
                if (editType == 3) {
                    if (!defaultText.equals(text)) {
                        // Results are observed on the main thread because the callbacks touch
                        // views and the activity.
                        EditFragment.this.postsClient.updateAudioTitle(extraParam, text).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseModelWrap>() {
                            @Override
                            public void accept(BaseModelWrap baseModelWrap) throws Exception {
                                if (baseModelWrap.code == 0) {
                                    // The event is posted before leaving, with the same extraParam
                                    // and the text that was sent.
                                    EventBus.getDefault().post(new PostChangedEvent(extraParam, text));
                                    // getActivity returns null once the fragment is detached, for
                                    // example if the request finishes after the user has left.
                                    if (EditFragment.this.getActivity() != null) {
                                        EditFragment.this.getActivity().onBackPressed();
                                    }
                                    return;
                                }
                                EditFragment.this.mPublish.setEnabled(true);
                                ToastUtils.show(Application.getInstance(), baseModelWrap.message);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                EditFragment.this.mPublish.setEnabled(true);
                                ToastUtils.show(Application.getInstance(), throwable);
                            }
                        });
                    } else {
                        EditFragment.this.mPublish.setEnabled(true);
                    }
                } else if (editType == 4) {
                    // The log is sent together with the version code of this app's own installed
                    // package.
                    EditFragment.this.userClients.updateAppUpdateLog(CommonUtils.getVersionCode(Application.getInstance(), Application.getInstance().getPackageName()), text).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseModelWrap>() {
                        @Override
                        public void accept(BaseModelWrap baseModelWrap) throws Exception {
                            if (baseModelWrap.code == 0) {
                                if (EditFragment.this.getActivity() != null) {
                                    EditFragment.this.getActivity().onBackPressed();
                                }
                                // The toast uses the application instance, so it can still be
                                // shown after onBackPressed has closed the screen.
                                ToastUtils.show(Application.getInstance(), "日志更新成功");
                            } else {
                                EditFragment.this.mPublish.setEnabled(true);
                                ToastUtils.show(Application.getInstance(), baseModelWrap.message);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            EditFragment.this.mPublish.setEnabled(true);
                            ToastUtils.show(Application.getInstance(), throwable);
                        }
                    });
                } else {
                    // Type 2 goes through updateIntro; type 1 and any other value use
                    // updateNickname.
                    if (editType == 2) {
                        EditFragment.this.userService.updateIntro(text).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ModelWrap<User>>() {
                            @Override
                            public void accept(ModelWrap<User> modelWrap) throws Exception {
                                if (modelWrap.code == 0) {
                                    if (EditFragment.this.getActivity() != null) {
                                        EditFragment.this.getActivity().onBackPressed();
                                    }
                                    return;
                                }
                                EditFragment.this.mPublish.setEnabled(true);
                                ToastUtils.show(Application.getInstance(), modelWrap.message);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                EditFragment.this.mPublish.setEnabled(true);
                                ToastUtils.show(Application.getInstance(), throwable.getMessage());
                            }
                        });
                    } else {
                        EditFragment.this.userService.updateNickname(text).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ModelWrap<User>>() {
                            @Override
                            public void accept(ModelWrap<User> modelWrap) throws Exception {
                                if (modelWrap.code == 0) {
                                    if (EditFragment.this.getActivity() != null) {
                                        EditFragment.this.getActivity().onBackPressed();
                                    }
                                    return;
                                }
                                EditFragment.this.mPublish.setEnabled(true);
                                ToastUtils.show(Application.getInstance(), modelWrap.message);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                EditFragment.this.mPublish.setEnabled(true);
                                ToastUtils.show(Application.getInstance(), throwable.getMessage());
                            }
                        });
                    }
                }
            }
        }));
        // Replaces any filters from the layout with lengthFilter alone. Because it is installed
        // after the initial setText, pre-filled text is not trimmed.
        this.mEdit.setFilters(new InputFilter[]{this.lengthFilter});
        this.mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Restoring lastText calls onTextChanged again with the old text, which passes
                // this check and reassigns lastText to the same value.
                if (EditFragment.this.mEdit.getLineCount() > EditFragment.this.mEdit.getMaxLines()) {
                    EditFragment.this.mEdit.setText(EditFragment.this.lastText);
                    // The cursor is moved to the end, since setText would otherwise put it at the
                    // start.
                    EditFragment.this.mEdit.setSelection(EditFragment.this.lastText.length());
                    return;
                }
                EditFragment editFragment = EditFragment.this;
                String str = "";
                if (charSequence != null) {
                    str = charSequence.toString();
                }
                editFragment.lastText = str;
            }
        });
    }

    @Override
    protected void updatePresenters() {
    }
}
