/*
 * Binds each row of a chat list to a Message. It reuses the ViewHolder kept in a recycled view's
 * tag, sets both avatars and points the failure mark at a resend through the presenter. Then it
 * lets the Message lay the row out with showMessage. The ViewHolder is also used by
 * TimMessageBinder on rows it owns.
 */
package com.tencent.qcloud.timchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrenex.music.R;
import com.cyrenex.music.model.User;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qcloud.timchat.model.Message;
import com.tencent.qcloud.timchat.presenter.ChatPresenterV1;

import java.util.List;

/**
 * Rows of a one-to-one chat. The peer's messages sit on the left with the peer's avatar, own
 * messages on the right with the own avatar; each message draws its content itself.
 */
public class ChatAdapter extends ArrayAdapter<Message> {
    /**
     * The layout inflated for every row; it must contain every id that ViewHolder looks up.
     */
    private final int resourceId;
    private final User peer;
    private final User self;
    /**
     * Receives sendMessage when the failure mark of a row is tapped.
     */
    private final ChatPresenterV1 presenter;

    public ChatAdapter(Context context, int resource, List<Message> objects, User peer, User self, ChatPresenterV1 presenter) {
        super(context, resource, objects);
        this.resourceId = resource;
        this.peer = peer;
        this.self = self;
        this.presenter = presenter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;
        // A fresh view gets its holder stored as its tag, so findViewById runs only once per view.
        // attachToRoot is false because the list adds the row itself.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final Message message = getItem(position);
        // A null item returns the view without binding anything.
        if (message == null) {
            return view;
        }
        // The peer is stored on every message, own or not, before showMessage runs.
        message.mUser = peer;
        if (peer != null) {
            // Both avatars are set, whichever side the message is on. Message.clearView later
            // hides the panel that does not belong to it.
            viewHolder.leftAvatar.setImageURI(peer.avatar);
        }
        if (self != null) {
            viewHolder.rightAvatar.setImageURI(self.avatar);
        }
        // A tap on the failure mark sends the message again.
        viewHolder.error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // message is captured for this bind, and a new listener replaces the old one on
                // every getView, so a recycled row resends the message it now shows.
                presenter.sendMessage(message.getMessage());
            }
        });
        // Runs last because it sets panel visibility, the time line and bubble listeners over what
        // was set above.
        message.showMessage(viewHolder, getContext());
        return view;
    }

    /**
     * The views of one chat row (layout item_message).
     */
    public static class ViewHolder {
        public final View rootView;
        public final RelativeLayout leftPanel;
        public final RelativeLayout rightPanel;
        public final RelativeLayout leftMessage;
        public final RelativeLayout rightMessage;
        public final SimpleDraweeView leftAvatar;
        public final SimpleDraweeView rightAvatar;
        public final ProgressBar sending;
        public final ImageView error;
        public final TextView rightDesc;
        public final TextView systemMessage;
        public final TextView tipsMessage;

        /**
         * Looks each view up once by id; a layout whose views have other types fails here with a
         * ClassCastException.
         */
        public ViewHolder(View view) {
            rootView = view;
            leftPanel = (RelativeLayout) view.findViewById(R.id.leftPanel);
            rightPanel = (RelativeLayout) view.findViewById(R.id.rightPanel);
            leftMessage = (RelativeLayout) view.findViewById(R.id.leftMessage);
            rightMessage = (RelativeLayout) view.findViewById(R.id.rightMessage);
            leftAvatar = (SimpleDraweeView) view.findViewById(R.id.leftAvatar);
            rightAvatar = (SimpleDraweeView) view.findViewById(R.id.rightAvatar);
            sending = (ProgressBar) view.findViewById(R.id.sending);
            // The failure mark is the view with id sendError.
            error = (ImageView) view.findViewById(R.id.sendError);
            rightDesc = (TextView) view.findViewById(R.id.rightDesc);
            systemMessage = (TextView) view.findViewById(R.id.systemMessage);
            tipsMessage = (TextView) view.findViewById(R.id.tipsMessage);
        }
    }
}
