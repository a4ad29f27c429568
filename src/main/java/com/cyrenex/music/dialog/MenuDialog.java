/*
 * Full-window menu dialog with a title entry and up to two optional entries, each given as a
 * string resource id. The constructors chain to the four-argument one and pass -1 for any entry
 * left out. onCreate inflates dg_menu, shows and labels only entries whose id is positive, and
 * attaches listeners that pass a fixed code to OnMenuClickListener: 0 for the title, 1 for the
 * first entry and 2 for the second. Cancel and the outside image both dismiss, while entry clicks
 * leave dismissal to the callback.
 */
package com.cyrenex.music.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.music.R;
import com.cyrenex.music.util.WindowUtils;

@SuppressLint("NewApi")
public class MenuDialog extends Dialog {

	private int titleResId;
	private int menu1TextResId;
	private int menu2TextResId;

	public MenuDialog(Context context, int titleResId) {
		// For example, MenuDialog(ctx, titleId) passes -1 for both entries, so onCreate hides both
		// and only the title can be tapped.
		this(context, titleResId, -1);
	}

	public MenuDialog(Context context, int titleResId, int menu1TextResId) {
		this(context, titleResId, menu1TextResId, -1);
	}

	public MenuDialog(Context context, int titleResId, int menu1TextResId, int menu2TextResId) {
		super(context, R.style.Theme_Dialog_Pop_Common);
		this.titleResId = titleResId;
		this.menu1TextResId = menu1TextResId;
		this.menu2TextResId = menu2TextResId;
        try {
            // A non-Activity context makes the cast throw. The catch prints the exception and
            // skips status-bar fitting.
            if (WindowUtils.isActivityAlive((Activity) context)) {
                WindowUtils.fitStatusBar(getWindow().getDecorView());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	@BindView(R.id.outside)
	ImageView mOutSide;

	@BindView(R.id.menu)
	protected TextView mMenu;

	@BindView(R.id.cancel)
	View mCancel;

	@BindView(R.id.menu1)
	TextView mMenu1;

	@BindView(R.id.menu2)
	TextView mMenu2;

	OnMenuClickListener listener;




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dg_menu);
		ButterKnife.bind(this);
		// The title id is used without a check, so it must name a valid string resource.
		mMenu.setText(titleResId);
		// A GONE entry takes no space and gets no clicks, so the listener attached to it below
		// never fires.
		mMenu1.setVisibility(menu1TextResId > 0 ? View.VISIBLE : View.GONE);
		mMenu2.setVisibility(menu2TextResId > 0 ? View.VISIBLE : View.GONE);
		if(menu1TextResId>0){
			mMenu1.setText(menu1TextResId);
		}
		if(menu2TextResId>0){
			mMenu2.setText(menu2TextResId);
		}
		mMenu.setOnClickListener(new MenuTitleClickListener(this));
		mMenu2.setOnClickListener(new MenuSecondClickListener(this));
		mMenu1.setOnClickListener(new MenuFirstClickListener(this));
		mCancel.setOnClickListener(new MenuCancelClickListener(this));
		mOutSide.setOnClickListener(new MenuOutsideClickListener(this));
		WindowManager.LayoutParams params = getWindow()
				.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
	}

	public final void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
		listener = onMenuClickListener;
	}

	public interface OnMenuClickListener {
		void onMenuClick(int i, Dialog dialog);
	}

	
}
