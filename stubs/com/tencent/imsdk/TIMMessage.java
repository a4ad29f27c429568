// Stand-in for the Tencent IM SDK (com.tencent.imsdk, legacy TIM API; the served AAR needs native
// libraries and Tencent's IM servers). A message: its elements and, once sent or received,
// its conversation, sender, id, time (seconds) and status.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class TIMMessage {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final List<TIMElem> elems = new ArrayList<>();
    private TIMMessageOfflinePushSettings offlinePushSettings;
    TIMConversation conversation;
    String sender = "";
    boolean self = true;
    long uniqueId;
    long timestamp;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    boolean read;
    int customInt;

    /**
     * Returns 0 when the element was added, 1 for a null element.
     */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    public String getMsgId() {
        return String.valueOf(uniqueId);
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }

    public long timestamp() {
        return timestamp;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public int getCustomInt() {
        return customInt;
    }

    public void setCustomInt(int value) {
        customInt = value;
    }

    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) {
        this.offlinePushSettings = settings;
    }

    /**
     * Deletes the message from its conversation's history.
     */
    public boolean remove() {
        status = TIMMessageStatus.HasDeleted;
        if (conversation != null) {
            conversation.removeStored(this);
        }
        return true;
    }

    public boolean checkEquals(TIMMessageLocator locator) {
        return locator != null && locator.matches(this);
    }

    /**
     * The same message (elements, id, custom value) as another user's copy holds it.
     */
    TIMMessage copy() {
        TIMMessage copy = new TIMMessage();
        copy.elems.addAll(elems);
        copy.uniqueId = uniqueId;
        copy.customInt = customInt;
        return copy;
    }

    /**
     * Stamps the message as the server does when it takes it: id and time on the first send, a
     * new time on a resend.
     */
    void stamp(TIMConversation conversation, String sender, boolean self) {
        this.conversation = conversation;
        this.sender = sender;
        this.self = self;
        if (uniqueId == 0) {
            uniqueId = NEXT_ID.getAndIncrement();
        }
        timestamp = System.currentTimeMillis() / 1000;
        for (TIMElem elem : elems) {
            if (elem instanceof TIMImageElem) {
                ((TIMImageElem) elem).prepareSend();
            }
        }
    }
}
