/*
 * Holds the state of a roam session with one anchor: the owner, the latest song message, the
 * latest message and a history of category 4 messages. onMessage sorts each incoming message by
 * its category. Categories 1 to 4 fill in the owner only when none is set yet, while category 5
 * always updates the displayed user. Changes are announced as "song", "newMessage" or "switching"
 * property events, or as a full change after setOwner, category 5 and reset. reset clears the
 * session, and it keeps the current song unless told the song is empty.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.music.model.RoamMessage;
import com.cyrenex.music.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RoamAnchorMessagesPresenter extends BasePresenter {
    private User owner;


    public RoamAnchorMessagesPresenter() {
        super();
        this.newMessage = null;
        this.song = new RoamMessage();
        // A copy-on-write list: each add copies the backing array, and readers indexing into it
        // see either the old or the new array.
        this.messages = new CopyOnWriteArrayList<>();
        userPresenter = new UserPresenter();
    }

    public final void setOwner(User user) {
        this.owner = user;
        userPresenter.setUser(user);
        fireChangeAll();
    }

    public final void onMessage(RoamMessage message) {
        // Duplicates are caught only against the stored history, which holds category 4 messages
        // alone; a repeated message of any other category is processed again.
        if (messages.contains(message)) return;
        Logger.debug(RoamAnchorMessagesPresenter.class.getSimpleName(), message.toString());
        switch (message.category) {
            case 1:
                // Categories 1 and 2 take the same path: the owner is filled only when none is
                // set, and the message becomes the current song.
                if (message.owner != null && owner == null) {
                    this.owner = message.owner;
                    userPresenter.setUser(message.owner);
                }
                this.song = message;
                firePropertyChange("song");
                return;
            case 2:
                if (message.owner != null && owner == null) {
                    this.owner = message.owner;
                    userPresenter.setUser(message.owner);
                }
                this.song = message;
                firePropertyChange("song");
                return;
            case 3:
                if (message.owner != null && owner == null) {
                    this.owner = message.owner;
                    userPresenter.setUser(message.owner);
                }
                // Category 3 becomes the latest message but is not added to the history, so
                // getLatestMessages and getLastTextMessage do not see it.
                this.newMessage = message;
                firePropertyChange("newMessage");
                return;
            case 4:
                if (message.owner != null && owner == null) {
                    this.owner = message.owner;
                    userPresenter.setUser(message.owner);
                }
                // Category 4 is both stored and announced as the latest message.
                this.messages.add(message);
                this.newMessage = message;
                firePropertyChange("newMessage");
                return;
            case 5:
                // Unlike the other categories, this one replaces the user shown by userPresenter
                // even when an owner is already set, while the owner field keeps its first value.
                if (message.owner != null) {
                    if (owner == null) {
                        this.owner = message.owner;
                    }
                    userPresenter.setUser(message.owner);
                    fireChangeAll();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void reset(boolean isSongEmpty) {
        this.messages.clear();
        this.newMessage = null;
        this.owner = null;
        // When isSongEmpty is false the previous song message survives the reset.
        if (isSongEmpty) this.song = new RoamMessage();
        this.userPresenter.setUser(null);
        fireChangeAll();
    }

    private List<RoamMessage> messages;

    public ArrayList<String> getLatestMessages() {
        int size = messages.size();
        int count = size;
        // At most the last ten stored messages are returned; with 25 stored, i runs from 15 to 24.
        if (size > 10) {
            count = 10;
        }
        ArrayList<String> userArrayList = new ArrayList<String>(count);
        // Only the last ten messages; non-text messages are kept as null
        for (int i = size - count; i < size; i++) {
            RoamMessage message = messages.get(i);
            String text = null;
            switch (message.category) {
                case 4:
                    text = message.text;
                    break;
            }
            userArrayList.add(text);
        }
        return userArrayList;
    }

    public User getOwner() {
        return owner;
    }

    public RoamMessage getSong() {
        return song;
    }

    public RoamMessage getLastTextMessage() {
        if (messages.isEmpty()) {
            return null;
        }
        // The newest stored message, which is always a category 4 message because only those are
        // added to the history.
        return messages.get(messages.size() - 1);
    }

    public RoamMessage getNewMessage() {
        return newMessage;
    }

    private RoamMessage newMessage;
    private RoamMessage song;

    public final boolean hasMultipleMessages() {
        // True from two stored messages upward.
        return messages.size() > 1;
    }

    public UserPresenter userPresenter;

    /**
     * Set while this side is looking for a new anchor.
     */
    private boolean switching;

    public boolean getSwitching() {
        return switching;
    }

    public void setSwitching(boolean switching) {
        this.switching = switching;
        // Announced so that listeners refresh on the switching state.
        firePropertyChange("switching");
    }
}
