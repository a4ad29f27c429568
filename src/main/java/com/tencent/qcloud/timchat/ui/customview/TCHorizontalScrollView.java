/*
 * Horizontal scroller whose first child ViewGroup is filled with one view per adapter item.
 * setAdapter registers the observer built in initialize and fills the container at once. Later
 * data changes rebuild every child through updateAdapter, while invalidation just empties the
 * container. The first child must exist and be a ViewGroup before an adapter is set or the view is
 * measured.
 */
package com.tencent.qcloud.timchat.ui.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;

public class TCHorizontalScrollView extends HorizontalScrollView
{
	private DataSetObserver observer;
	
	private Adapter adapter;
	
	public TCHorizontalScrollView(Context context)
	{
		super(context);
		initialize();
	}
	
	public TCHorizontalScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initialize();
	}
	
	
	public TCHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initialize();
	}
	
	/**
	 * Every constructor calls this, so observer exists before setAdapter registers it.
	 */
	void initialize()
	{
		observer = new DataSetObserver()
        {
            @Override
            public void onChanged() {
                super.onChanged();
                updateAdapter();
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
                ViewGroup nav = (ViewGroup) getChildAt(0);
                nav.removeAllViews();
            }
        };
	}

	public void setAdapter(Adapter adapter)
	{
		// The old adapter is unregistered first, so its changes stop rebuilding this view. The new
		// adapter must not be null, since it is registered right away.
		if(this.adapter != null)
		{
			this.adapter.unregisterDataSetObserver(observer);
		}
		
		this.adapter = adapter;
		this.adapter.registerDataSetObserver(observer);
		updateAdapter();
	}
	
	private void updateAdapter()
	{
		ViewGroup nav = (ViewGroup) getChildAt(0);
		// Each refresh starts from scratch: convertView is always null, so every item view is made
		// anew, and a count of 0 leaves the container empty.
		nav.removeAllViews();
		
		for(int x = 0 ; x < adapter.getCount();x++)
		{
			nav.addView(adapter.getView(x, null, nav));
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// From API 17, relative padding makes the 30-pixel insets follow start and end in
		// right-to-left layouts. The value is in pixels, not dp.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
		{
			getChildAt(0).setPaddingRelative(30, 0, 30, 0);
		}
		else
		{
			getChildAt(0).setPadding(30, 0, 30, 0);
		}
	}
	
	public void setClicked(int position)
	{
		ViewGroup nav = (ViewGroup) getChildAt(0);
		// position must be a valid child index. performClick runs that child's click listener as
		// if it were tapped.
		nav.getChildAt(position).performClick();
	}
	
}
