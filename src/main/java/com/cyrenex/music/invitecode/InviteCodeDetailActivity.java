/*
 * Opens the invite-code detail pager by packing a list of codes and a start index into the intent
 * extras under the fragment's keys. createFragment then passes those same extras to
 * InviteCodeDetailFragment as its arguments.
 */
package com.cyrenex.music.invitecode;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.InviteCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InviteCodeDetailActivity extends BaseFragmentActivity {
    /**
     * position is the index into datas of the card shown first.
     */
    public static void start(Context context, List<InviteCode> datas, int position) {
        IntentBuilder builder = new IntentBuilder(InviteCodeDetailActivity.class);
        builder.putSerializable(InviteCodeDetailFragment.PARAM_DATA_LIST, (Serializable) datas);
        builder.putInt(InviteCodeDetailFragment.PARAM_DATA_POSITION, position);
        builder.start(context);
    }

    /**
     * Opens the pager on the one given code.
     */
    public static void start(Context context, InviteCode code) {
        List<InviteCode> datas = new ArrayList<>();
        datas.add(code);
        // A one-element list at index 0 makes the pager show only this code.
        start(context, datas, 0);
    }

    @Override
    protected Fragment createFragment() {
        Fragment fragment = new InviteCodeDetailFragment();
        // Handing over the intent extras unchanged lets the fragment read PARAM_DATA_LIST and
        // PARAM_DATA_POSITION from getArguments().
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
