/*
 * Builds the screen where a user searches by id and shares their own space id. prepareBinder
 * injects the views, then registers binders on one CompositeBinder: the toolbar, a
 * UserSearchBinder that reacts to presenter properties, clicks for search, share and copy, and a
 * text watcher that shows the search button only when there is input. Searching goes through
 * UserSearchPresenter.search, and the result reaches the screen through the listeners that
 * UserSearchBinder registers. updatePresenters loads the presenter, which supplies the name and
 * space id used in the shared text.
 */
package com.cyrenex.music.profile;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.AppContext;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingActivity;
import com.cyrenex.music.binder.ActivityToolbarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.ShareConfig;
import com.cyrenex.music.presenter.UserSearchPresenter;
import com.cyrenex.music.share.ShareActivity;
import com.cyrenex.music.wxapi.WXEntryActivity;

public class UserSearchActivity extends BindingActivity {

    @BindView(R.id.toolbar)
    WToolbar toolbar;

    @BindView(R.id.edit)
    EditText editText;

    @BindView(R.id.search)
    View search;

    @BindView(R.id.number)
    TextView number;

    @BindView(R.id.copy)
    View copy;

    @BindView(R.id.share)
    View share;

    /**
     * Created along with the activity, so the binders built in prepareBinder and the call in
     * updatePresenters all work on this one instance.
     */
    private UserSearchPresenter presenter = new UserSearchPresenter();

    @Override
    protected void prepareBinder(View contentView, CompositeBinder compositeBinder) {
        // Has to run first: the binders below are given toolbar, search, share and copy as they
        // are at construction, and those fields are still null until ButterKnife fills them.
        ButterKnife.bind(this, contentView);
        compositeBinder.add(new ActivityToolbarBinder(this, toolbar));
        compositeBinder.add(new UserSearchBinder(this, presenter));
        compositeBinder.add(new ClickBinder(search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the text when the click happens, so the search always uses what is in the
                // box at that moment, empty text included.
                presenter.search(editText.getText().toString());
            }
        }));

        compositeBinder.add(new ClickBinder(share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Activity activity = UserSearchActivity.this;
                AtTextBinderHelper.createShareMenuDialog(activity, new PopMenuDialog.OnMenuClickListener() {
                    @Override
                    public void onMenuClick(int id, DialogInterface dlg) {
                        // Builds the invite text from the presenter's name and space id when a
                        // menu item is picked, so it uses the values loaded by then.
                        String text = String.format("%s邀请你来SPACE一起听歌聊天吧 \n我的编号是%s\n——————————\n下载地址：https://share.app.example/", presenter.getName(), presenter.getSpaceId());
                        // Each menu id sends the same text down a different path. 6 copies it with
                        // the flag false and shows a toast, 2 launches WXEntryActivity and 3 opens
                        // ShareActivity, both with ShareConfig type 2, 1 and 4 go through the
                        // CommonUtils share helpers, and 5 opens ShareActivity with type 4. Any
                        // other id only closes the dialog.
                        switch (id) {
                            case 6:
                                CommonUtils.copyToClipboard(text, false);
                                ToastUtils.show(AppContext.getContext(), "口令已复制");
                                break;
                            case 2:
                                WXEntryActivity.launch(activity, new ShareConfig(2, text, null, null));
                                break;
                            case 3:
                                ShareActivity.start(activity, new ShareConfig(2, text, null, null));
                                break;
                            case 1:
                                CommonUtils.shareToWeChat(activity, text);
                                break;
                            case 4:
                                CommonUtils.shareToQq(activity, text);
                                break;
                            case 5:
                                ShareActivity.start(activity, new ShareConfig(4, text, null, null));
                                break;
                        }
                        // Runs after the switch for every id, matched or not, so the menu always
                        // closes after a pick.
                        dlg.dismiss();
                    }
                }).show();

            }
        }));

        compositeBinder.add(new Bindable() {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A non-empty box shows the search button. An empty one makes it INVISIBLE
                    // rather than GONE, so the button still keeps its place in the layout. For
                    // example, deleting the last character hides it.
                    search.setVisibility(editText.getText().toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                }
            };

            @Override
            public void bind() {
                // The watcher is attached on bind and detached on unbind, so it only reacts while
                // the composite binder is bound and is not added a second time on a rebind.
                editText.addTextChangedListener(watcher);
            }

            @Override
            public void unbind() {
                editText.removeTextChangedListener(watcher);
            }
        });

        compositeBinder.add(new ClickBinder(copy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies just the raw space id, passing true, while the share menu's copy passes
                // false along with the whole invite text.
                CommonUtils.copyToClipboard(presenter.getSpaceId(), true);
            }
        }));
    }

    @Override
    protected void updatePresenters() {
        // Starts loading. Its results come back through the spaceId and user listeners that
        // UserSearchBinder registered.
        presenter.load();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_user_search;
    }
}
