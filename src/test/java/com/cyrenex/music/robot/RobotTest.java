package com.cyrenex.music.robot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.model.RobotMessage;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class RobotTest {
    private static String unique(String name) {
        return name + UUID.randomUUID().toString().substring(0, 6);
    }

    private static int indexOf(RobotChatPresenter presenter, String type) {
        for (int i = presenter.size() - 1; i >= 0; i--) {
            if (type.equals(presenter.get(i).getItemType())) return i;
        }
        return -1;
    }

    /** Job 33: the chat opens on the greeting; the friend button brings a card whose like follows. */
    @Test
    public void recommendFriendCardCanBeLiked() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        String friend = unique("rbf");
        String friendId = Session.signIn(friend);
        Session.signIn(unique("rbme"));
        RobotActivity activity = Robolectric.buildActivity(RobotActivity.class).setup().get();
        RobotChatPresenter presenter = ((RobotChatFragment) activity.getSupportFragmentManager().getFragments().get(0)).presenter;
        RecyclerView list = activity.findViewById(R.id.list);
        Idle.until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("text", presenter.get(0).getItemType());

        activity.findViewById(R.id.recommend_friend).performClick();
        Idle.until(() -> indexOf(presenter, "userCard") >= 0 && !presenter.getActing());
        int card = indexOf(presenter, "userCard");
        RobotMessage message = presenter.get(card);
        assertEquals(friendId, message.categoryParamUser.id);
        list.scrollToPosition(card);
        Idle.until(() -> list.findViewHolderForAdapterPosition(card) != null);
        View row = list.findViewHolderForAdapterPosition(card).itemView;
        ViewGroup actions = row.findViewById(R.id.actions);
        assertEquals(friend, ((android.widget.TextView) row.findViewById(R.id.name_friend)).getText().toString());
        actions.getChildAt(0).performClick();
        Idle.until(() -> "已喜欢".equals(presenter.get(presenter.size() - 1).text));
    }
}
