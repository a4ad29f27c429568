/*
 * Drop-down popup of up to four icon-and-text menu items, built from PopMenu entries given to the
 * constructor. The first two items are always shown. The third and fourth are set to GONE when
 * their entry is null. The constructor dims the host Activity to 0.9 alpha and registers
 * RoomChatDismissListener plus one click listener per item. Each listener gets this window and can
 * reach its package-visible fields.
 */
package com.cyrenex.music.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.model.PopMenu;

import app.util.CommonUtils;

public class RoomChatPopWindow extends PopupWindow {
    Context context;
    @BindView(R.id.menu1)
    TextView menu1;
    @BindView(R.id.menu2)
    TextView menu2;
    @BindView(R.id.menu3)
    TextView menu3;
    @BindView(R.id.menu4)
    TextView menu4;

    /**
     * Reached through the per-item listener classes, which read the package-visible listener
     * field.
     */
    public interface MenuSelectListener {
        void onMenuSelected(int index);
    }

    MenuSelectListener listener;

    private PopMenu item1;
    private PopMenu item2;
    private PopMenu item3;
    private PopMenu item4;


    public RoomChatPopWindow(Context context, MenuSelectListener listener, PopMenu item1, PopMenu item2, PopMenu item3, PopMenu item4) {
        super(context);

        this.context = context;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.listener = listener;

        View contentView = LayoutInflater.from(context).inflate(R.layout.dg_room_chat_pop_menu, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        // The popup is 160 dp wide with a wrapped height. It is focusable and outside-touchable,
        // so a tap outside can close it.
        setWidth(CommonUtils.dpToPx(this.context, 160.0F));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        // The cast requires an Activity context.
        setWindowAlpha((Activity) this.context, 0.9f);

        setOnDismissListener(new RoomChatDismissListener(this));

        // item1 and item2 are read without null checks, so both must be non-null. Each icon is a
        // drawable resource id, sized to its minimum bounds and drawn left of the text.
        menu1.setText(item1.text);
        Drawable image = menu1.getResources().getDrawable(item1.icon);
        image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
        menu1.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
        menu2.setText(item2.text);
        image = menu1.getResources().getDrawable(item2.icon);
        image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
        menu2.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
        // A null item3 sets menu3 to GONE so it takes no space. Its click listener is still
        // attached below.
        if (item3 != null) {
            menu3.setText(item3.text);
            image = menu2.getResources().getDrawable(item3.icon);
            image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
            menu3.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
            menu3.setVisibility(View.VISIBLE);
        } else {
            menu3.setVisibility(View.GONE);
        }
        if (item4 != null) {
            menu4.setText(item4.text);
            image = menu4.getResources().getDrawable(item4.icon);
            image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
            menu4.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
            menu4.setVisibility(View.VISIBLE);
        } else {
            menu4.setVisibility(View.GONE);
        }

        // All four views get listeners, including hidden ones, which cannot be clicked while GONE.
        menu1.setOnClickListener(new RoomChatOption0Listener(this));
        menu2.setOnClickListener(new RoomChatOption1Listener(this));
        menu3.setOnClickListener(new RoomChatOption2Listener(this));
        menu4.setOnClickListener(new RoomChatOption3Listener(this));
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
     * Shows the popup below the anchor, offset 20 dp left and 20 dp down.
     */
    public void showAtAnchor(View container) {
        showAsDropDown(container, -CommonUtils.dpToPx(context, 20.0F), CommonUtils.dpToPx(context, 20.0F));
    }
}
