/*
 * Wraps a TIMMessage so its text elements can be built, shown in a chat bubble and summarized. The
 * constructors build the wrapped message from a received message, a string, a draft or edited
 * input. getSummary and showMessage first ask the base class's revoke helpers and return early
 * when they answer. Otherwise both concatenate the text of each TIMTextElem in element order.
 */
package com.tencent.qcloud.timchat.model;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.cyrenex.music.R;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本消息
 */
public class TextMessage extends Message {
    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * 拼接所有文本元素
     */
    public static SpannableStringBuilder getString(List<TIMElem> elems, Context context) {
        // An empty list, or one with no text elements, returns an empty builder.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < elems.size(); ++i) {
            TIMElem e = elems.get(i);
            if (e instanceof TIMTextElem) {
                spannableStringBuilder.append(((TIMTextElem) e).getText());
            }
        }
        return spannableStringBuilder;
    }

    @Override
    public String getSummary() {
        // A non-null revoke summary takes precedence over the element text.
        String revoke = getRevokeSummary();
        if (revoke != null) {
            return revoke;
        }
        // Only TIMTextElem elements are read here, as in getString,
        // which skips other element types. Texts are joined with no separator.
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); ++i) {
            TIMElem e = message.getElement(i);
            if (e instanceof TIMTextElem) {
                s.append(((TIMTextElem) e).getText());
            }
        }
        return s.toString();
    }

    @Override
    public void showMessage(final ChatAdapter.ViewHolder viewHolder, Context context) {
        // Clearing comes before the revoke check, so even a revoked message starts from a reset
        // holder.
        clearView(viewHolder);//重置整体布局
        if (checkRevoke(viewHolder)) {
            return;
        }
        // Elements are gathered into a list because getString takes a List rather than the
        // TIMMessage.
        List<TIMElem> elems = new ArrayList<>();
        for (int i = 0; i < message.getElementCount(); ++i) {
            elems.add(message.getElement(i));
        }
        SpannableStringBuilder spannableStringBuilder = TextMessage.getString(elems, context);
        // The view is inflated with no parent and then added to the bubble, so each call adds one
        // new TextView.
        TextView view = (TextView) View.inflate(context, R.layout.item_text_message, null);
        view.setText(spannableStringBuilder);
        getBubbleView(viewHolder).addView(view);
        showStatus(viewHolder);
    }

    public TextMessage(String text) {
        message = new TIMMessage();
        TIMTextElem e = new TIMTextElem();
        e.setText(text);
        message.addElement(e);
    }

    /**
     * Every draft element is copied, including non-text ones, though display and summary read only
     * text elements.
     */
    public TextMessage(TIMMessageDraft draft) {
        message = new TIMMessage();
        for (TIMElem timElem : draft.getElems()){
            message.addElement(timElem);
        }
    }

    public TextMessage(Editable e) {
        message = new TIMMessage();
        TIMTextElem textElem = new TIMTextElem();
        // toString keeps only the plain characters of the Editable, so any spans are not carried
        // into the message.
        textElem.setText(e.toString());
        message.addElement(textElem);
    }

    @Override
    public void save() {

    }
}
