/*
 * Popup menu of three mutually exclusive mode items, shown as a drop-down next to an anchor view.
 * The constructor inflates the layout, dims the host Activity to 0.9 alpha and attaches a separate
 * click listener to each item. It also preselects the item for the given mode. The dismiss
 * listener restores alpha to 1. The context, listener and menu fields are package-visible so those
 * separate listener classes can read and update them.
 */
package com.cyrenex.music.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.music.R;

import app.util.CommonUtils;

public class RoamSetPopDialog extends PopupWindow {
    Context context;
    @BindView(R.id.menu1)
    View menu1;
    @BindView(R.id.menu2)
    View menu2;
    @BindView(R.id.menu3)
    View menu3;

    /**
     * Called from the item click handlers: menu2 reports 1 and menu3 reports 0.
     */
    public interface ModeSelectListener {
        void onModeSelected(int mode);
    }

    ModeSelectListener listener;

    private int mode;


    public RoamSetPopDialog(Context context, ModeSelectListener listener, int selectedMode) {
        super(context);

        this.context = context;
        this.listener = listener;
        this.mode = selectedMode;

        View contentView = LayoutInflater.from(context).inflate(R.layout.dg_roam_set_pop_menu, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        // The popup is 140 dp wide with a wrapped height. It is focusable and outside-touchable,
        // so a tap outside can close it.
        setWidth(CommonUtils.dpToPx(this.context, 140.0F));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        // The cast requires an Activity context.
        setWindowAlpha((Activity) this.context, 0.9f);

        setOnDismissListener(new RoamSetDismissListener(this));

        menu1.setOnClickListener(new RoamSetPopMenuClickListener(this));
        menu2.setOnClickListener(new RoamSetMenu2Listener(this));
        menu3.setOnClickListener(new RoamSetMenu3Listener(this));

        // Mode 0 selects menu3, 1 selects menu2 and 2 selects menu1, matching what the menu2 and
        // menu3 handlers report. Any other value changes no selection state.
        switch (mode) {
            case 0:
                menu3.setSelected(true);
                menu2.setSelected(false);
                menu1.setSelected(false);
                break;
            case 1:
                menu2.setSelected(true);
                menu1.setSelected(false);
                menu3.setSelected(false);
                break;
            case 2:
                menu1.setSelected(true);
                menu3.setSelected(false);
                menu2.setSelected(false);
                break;
        }
    }

    /**
     * Sets alpha on the whole Activity window and adds FLAG_DIM_BEHIND, which this class never
     * clears.
     */
    public void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Shows the popup below the anchor, shifted 20 dp left and 20 dp down.
     */
    public void showAtAnchor(View container) {
        showAsDropDown(container, -CommonUtils.dpToPx(context, 20.0F), CommonUtils.dpToPx(context, 20.0F));
    }
}
