/*
 * Wires the channel chat screen. It fills its view fields from the layout, sets the toolbar title,
 * and either hides the edit bar or adds a text counter that swaps the send and picture buttons.
 * Text sends and picture picks go to GroupChannelMessagesPresenter, which also feeds the message
 * list adapter, the loading and empty states and load-more scrolling. Touching the list or the
 * root view hides the keyboard, and each change of the presenter's selection property scrolls to
 * the last message.
 */
package com.cyrenex.music.group.binder;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseActivity;
import com.cyrenex.music.binder.ActivityToolbarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.binder.RecyclerViewScrollBinder;
import com.cyrenex.music.binder.TextLimitBinder;
import com.cyrenex.music.group.adapter.ImageMessageAdapter;
import com.cyrenex.music.group.adapter.TextMessageAdapter;
import com.cyrenex.music.group.presenter.GroupChannelMessagesPresenter;
import com.cyrenex.music.model.ChatMessage;
import com.cyrenex.music.model.GroupChannel;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.widget.LoadingLayout;

public class GroupChannelMessagesBinder extends CompositeBinder {
    @BindView(R.id.loading_layout)
    protected LoadingLayout mLoadingLayout;

    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.edit)
    EditText mEditText;

    @BindView(R.id.send)
    TextView mSend;

    @BindView(R.id.pic)
    ImageView mPic;

    @BindView(R.id.toolbar)
    WToolbar mWToolbar;

    @BindView(R.id.edit_bar)
    View mEditContainer;

    public GroupChannelMessagesBinder(BaseActivity activity, final View view, final GroupChannelMessagesPresenter presenter,
                                      GroupChannel channel) {
        // Must run first, since every later line reads the fields it fills.
        ButterKnife.bind(this, view);
        mWToolbar.setHeaderTitle(channel.name);
        // With sending off, only the edit bar is hidden and the text counter is never added, while
        // the send and picture click binders below are still added.
        if (!channel.canSendMessage) {
            mEditContainer.setVisibility(View.GONE);
        } else {
            add(new TextLimitBinder(mEditText, null, 10000, new TextLimitBinder.TextLimitListener() {
                @Override
                public void onCountChanged(int i) {
                    // Exactly one of send and picture is shown: a count of 0 shows the picture
                    // button, and a count of 3 shows send.
                    boolean hasText = i > 0;
                    mSend.setVisibility(hasText ? View.VISIBLE: View.GONE);
                    mPic.setVisibility(hasText ? View.GONE : View.VISIBLE);
                }
            }));
        }
        add(new ActivityToolbarBinder(activity, mWToolbar));
        add(new ClickBinder(mSend, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.sendText(mEditText.getText().toString());
                // The text was already read into a String, so clearing the field here leaves it
                // empty for the next message.
                mEditText.setText("");
            }
        }));
        add(new Bindable() {
            @Override
            public void bind() {
                View.OnTouchListener listener = new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            CommonUtils.hideKeyboard(mEditText.getContext(), mEditText);
                        }
                        // Returning false leaves the touch unconsumed, so the list still scrolls
                        // and the views keep their own touch handling.
                        return false;
                    }
                };
                mRecyclerView.setOnTouchListener(listener);
                view.setOnTouchListener(listener);
            }

            @Override
            public void unbind() {
                mRecyclerView.setOnTouchListener(null);
                view.setOnTouchListener(null);
            }
        });
        add(new ClickBinder(mPic, new PicPickClickListener(this, activity, presenter)));
        // The pull-to-refresh gesture is turned off before LoadingRefreshBinder is attached to
        // this layout.
        mSwipeRefreshLayout.setEnabled(false);
        add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
        add(new RecyclerViewScrollBinder(mRecyclerView, new RecyclerViewLoadMoreListener(presenter)));
        add(new EmptyStateBinder(presenter, mLoadingLayout));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder();
        // Five item types map to four adapter setups; the types at index 1 and index 4 both use a
        // text adapter built with false.
        builder.register(ChatMessage.ITEM_TYPE[0], new TextMessageAdapter(true));
        builder.register(ChatMessage.ITEM_TYPE[1], new TextMessageAdapter(false));
        builder.register(ChatMessage.ITEM_TYPE[2], new ImageMessageAdapter(true));
        builder.register(ChatMessage.ITEM_TYPE[3], new ImageMessageAdapter(false));
        builder.register(ChatMessage.ITEM_TYPE[4], new TextMessageAdapter(false));
        // The adapter is built from the presenter, so the presenter supplies the rows the list
        // shows.
        final RecyclerListAdapter adapter = builder.build(presenter);
        mRecyclerView.setAdapter(adapter);
        presenter.addPropertyChangeListener("selection", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Scrolls to the newest row: with 20 items the position is 19.
                layoutManager.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }
}
