/*
 * Text field that tracks mention spans, which are character ranges starting with a symbol such as
 * "@", and keeps each span whole. Text edits shift the stored offsets. Selection changes push the
 * caret out of a span or widen a selection around it. A backspace inside a span deletes the whole
 * span through a wrapped input connection. Typing a single mention symbol notifies the registered
 * listener. Spans live in the list returned by getMentions, and this class only removes from it.
 */
package com.cyrenex.music.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.CommonUtils;
import com.cyrenex.common.log.Logger;
import com.cyrenex.music.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MentionEditText extends AppCompatEditText {
    /**
     * Holds one-character strings, checked against each newly typed character.
     */
    public static final HashSet mentionSymbols = new HashSet(){
        {
            add("@");
        }
    };

    private List<Mention> mentions = new ArrayList<>(6);

    private OnMentionListener mentionListener;

    public MentionEditText(Context context) {
        super(context);
        initColors();
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors();
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColors();
    }


    private void initColors() {
        getResources().getColor(R.color.green);
    }


    public void setMentionTextColor(int mColor) {
    }

    /**
     * Returns the live list, not a copy, so entries added or changed through it drive selection
     * and delete handling.
     */
    public List<Mention> getMentions() {
        return mentions;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        // Wraps the keyboard's connection so backspaces can be intercepted before they reach the
        // text.
        return new MentionInputConnection(super.onCreateInputConnection(editorInfo), true, this);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        Logger.debugFormat("MentionEditText", "selection %d : %d", selStart, selEnd);

        Mention find = null;

        synchronized (this) {
            if (mentions != null) {
                for (Mention mention : mentions) {
                    // Bounds are strict: a caret exactly on start or end counts as outside, so the
                    // caret can rest on either edge.
                    if ((selStart > mention.start && selStart < mention.end) || (selEnd > mention.start && selEnd < mention.end)) {
                        find = mention;
                        break;
                    }
                }
            }
        }

        Mention mention = find;
        if (mention == null) {
            return;
        }

        if (selStart == selEnd) {
            int mentionStart = mention.start;
            int mentionEnd = mention.end;

            int left = selStart - mentionStart;
            int right = mentionEnd - selStart;

            int move;
            // Snaps the caret to the nearer edge, and a tie goes to the end. With a span 5 to 10,
            // caret 7 gives left 2 and right 3, so it moves to 5; caret 8 moves to 10.
            if (left - right >= 0) {
                move = mentionEnd;
            } else {
                move = mentionStart;
            }

            // Clamped to the text so stale offsets cannot give setSelection an out-of-range index.
            move = Math.min(move, getText().length());
            move = Math.max(move, 0);

            setSelection(move);
            return;
        }

        int mentionEnd = mention.end;
        // A ranged selection is widened at either end to cover the whole span.
        if (selEnd < mentionEnd) {
            setSelection(selStart, mentionEnd);
        }

        int mentionStart = mention.start;
        if (selStart > mentionStart) {
            setSelection(mentionStart, selEnd);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {

        Logger.debugFormat("MentionEditText", "%s %d %d %d %d", text.toString(), start, lengthBefore, lengthAfter, getSelectionStart());

        Logger.debugFormat("MentionEditText", "length %d", text.length());

        int diff = lengthAfter - lengthBefore;

        // A net gain of one character is treated as typing. The character at start is the one
        // inserted, and a mention symbol there fires the listener.
        if (diff == 1) {
            if (!TextUtils.isEmpty(text)) {
                char c = text.toString().charAt(start);
                    if (mentionSymbols.contains(String.valueOf(c))) {
                        if (null!=mentionListener){
                            mentionListener.onMention(String.valueOf(c));
                        }
                    }
            }
        }

        // When the caret sits at the end after the edit, the edit is taken as an append and the
        // offsets are left alone.
        if (getSelectionStart() == text.length()) {
            // add at last position
            Logger.debug("MentionEditText", "后插");
        } else {
            if (lengthAfter > lengthBefore) {
                Logger.debugFormat("MentionEditText", "在%d插入%d个字符", start, Math.abs(diff));
                if (!CommonUtils.isEmpty(mentions)) {
                    for (Mention mention : mentions) {
                        // Spans at or after the edit point shift by the net growth: inserting 2
                        // characters at 3 moves a span 5 to 10 to 7 to 12.
                        if (mention.start >= start) {
                            mention.start += diff;
                            mention.end += diff;
                        }
                    }
                }
            } else {
                Logger.debugFormat("MentionEditText", "在%d删除%d个字符", start, Math.abs(diff));
                if (!CommonUtils.isEmpty(mentions)) {
                    for (Mention mention : mentions) {
                        if (mention.start >= start) {
                            // Spans shift left by the number of characters removed: deleting 2 at
                            // 3 moves 5 to 10 to 3 to 8.
                            mention.start -= lengthBefore - lengthAfter;
                            mention.end -= lengthBefore - lengthAfter;

                            if (mention.start < 0) {
                                Logger.error("MentionEditText", "error here move left");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds a span that holds the caret range, where start must be past the span's first
     * character. For a span 5 to 10, caret 10 matches but caret 5 does not, so backspacing just
     * after a span removes it.
     */
    static Mention findMentionAt(final MentionEditText editText, final int start, final int end) {
        Mention find = null;

        synchronized (editText) {
            if (editText.mentions != null) {
                for (Mention mention : editText.mentions) {
                    if (mention.start < start && mention.end >= end) {
                        find = mention;
                        break;
                    }
                }
            }
        }
        return find;
    }

    private class MentionInputConnection extends InputConnectionWrapper {
        private EditText editText;

        MentionInputConnection(InputConnection target, boolean mutable, MentionEditText editText) {
            super(target, mutable);
            this.editText = editText;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                int start = editText.getSelectionStart();
                int end = editText.getSelectionEnd();

                Mention find = findMentionAt(MentionEditText.this, start, end);
                if (find == null) {
                    return super.sendKeyEvent(event);
                }

                // Drops the span and deletes all but its first character. The key event forwarded
                // below then removes that first character, so one backspace erases the whole
                // mention. Math.min keeps the end inside the text.
                mentions.remove(find);
                getEditableText().replace(find.start + 1, Math.min(find.end, getEditableText().length()), "");

            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Soft keyboards delete through here; route a single backspace through sendKeyEvent.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public void setOnMentionListener(OnMentionListener mentionListener) {
        this.mentionListener = mentionListener;
    }

    public interface OnMentionListener {
        void onMention(String c);
    }

    /**
     * Offsets into the text: start is the symbol's index and end is one past the last character,
     * as the deletion range from start + 1 to end shows.
     */
    public class Mention {
        public int start;
        public int end;
    }
}
