/*
 * Lets the user choose between two send modes and reports a changed choice over the EventBus. The
 * static launchers pass an edit mode (0 from startForSelf, 1 from startForAll) and the preselected
 * option as intent extras. prepareBinder reads them back to pick the title and description pair
 * and to set the first selection. Two selectable containers act as a radio pair, and finish posts
 * SendModeChangedEvent only when the pick differs from the preselection.
 */
package com.cyrenex.music.post;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.common.activity.BindingActivity;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.event.SendModeChangedEvent;
import com.cyrenex.music.binder.ClickBinder;

import org.greenrobot.eventbus.EventBus;

public class SendModeChooseActivity extends BindingActivity {

    /**
     * Ordered in pairs by edit mode: indices 0 and 1 serve mode 0, and indices 2 and 3 serve mode
     * 1; descResIds follows the same order.
     */
    public static final int[] titleResIds = new int[]{
            R.string.send_mode_for_self,
            R.string.send_mode_for_all,
            R.string.send_mode_reply_for_self,
            R.string.send_mode_reply_for_all
    };

    private static final int[] descResIds = new int[]{
            R.string.send_mode_desc_for_self,
            R.string.send_mode_desc_for_all,
            R.string.send_mode_reply_desc_for_self,
            R.string.send_mode_reply_desc_for_all
    };

    public static void startForSelf(Context context, int defaultSelected) {
        launch(context, 0, defaultSelected);
    }

    public static void startForAll(Context context, int defaultSelected) {
        launch(context, 1, defaultSelected);
    }

    private static void launch(Context context, int editMode, int defaultSelected) {
        new IntentBuilder(SendModeChooseActivity.class)
                .putInt("editMode", editMode)
                .putInt("defaultSelected", defaultSelected)
                .start(context);
    }

    @BindView(R.id.back)
    View      back;
    @BindView(R.id.finish)
    View      finish;
    @BindView(R.id.select_container1)
    View      selectView1;
    @BindView(R.id.select_container2)
    View      selectView2;
    @BindView(R.id.title1)
    TextView  title1;
    @BindView(R.id.title2)
    TextView  title2;
    @BindView(R.id.desc1)
    TextView  desc1;
    @BindView(R.id.desc2)
    TextView  desc2;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_send_mode;
    }

    @Override
    protected final void prepareBinder(View mainView, CompositeBinder binder) {
        ButterKnife.bind(this, mainView);

        // Both extras default to 0 when missing, which gives the first pair of texts with the
        // first option selected.
        int editMode = getIntent().getIntExtra("editMode", 0);
        int defaultSelected = getIntent().getIntExtra("defaultSelected", 0);

        // editMode picks a pair, so mode 1 gives indices 2 and 3; only modes 0 and 1 fit the
        // four-entry arrays.
        title1.setText(titleResIds[editMode * 2]);
        title2.setText(titleResIds[editMode * 2 + 1]);
        desc1.setText(descResIds[editMode * 2]);
        desc2.setText(descResIds[editMode * 2 + 1]);

        // Any value other than 0 preselects the second option.
        if (defaultSelected == 0) {
            selectView1.setSelected(true);
        } else {
            selectView2.setSelected(true);
        }

        // Clicking an unselected option deselects the other, so exactly one option stays selected.
        binder.add(new ClickBinder(selectView1, (view) -> {
            if (!selectView1.isSelected()) {
                selectView2.setSelected(false);
                selectView1.setSelected(true);
            }
        }));

        binder.add(new ClickBinder(selectView2, (view) -> {
            if (!selectView2.isSelected()) {
                selectView1.setSelected(false);
                selectView2.setSelected(true);
            }
        }));

        binder.add(new ClickBinder(back, (view) -> onBackPressed()));
        binder.add(new ClickBinder(finish, (view) -> {
            // Posts only if the selection differs from defaultSelected. With default 0, choosing
            // the second option posts 1, while keeping the first posts nothing. The screen closes
            // in every case.
            if ((!selectView1.isSelected() || defaultSelected != 0)
                    && (!selectView2.isSelected() || defaultSelected != 1)) {
                EventBus.getDefault().post(new SendModeChangedEvent(selectView1.isSelected() ? 0 : 1));
            }
            onBackPressed();
        }));
    }
}
