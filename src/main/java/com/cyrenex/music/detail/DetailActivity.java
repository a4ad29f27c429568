/*
 * Hosts a DetailFragment for a single Post taken from the "post" intent extra. One launcher passes
 * an existing Post and first climbs to its question ancestor; the other passes a Post that carries
 * only an id. A touch-down outside the vertical span of a focused EditText is consumed, and the
 * fragment is told to dismiss its reply input.
 */
package com.cyrenex.music.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.Post;

public class DetailActivity extends BaseFragmentActivity {

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			// Returning true consumes the down event, so the tap that closes the reply input does
			// not also reach the views beneath it.
			if (isShouldHideInput(v, ev)) {
				Fragment fragment = getFragment();
				if (fragment != null && fragment instanceof DetailFragment) {
					((DetailFragment) fragment).refresh();
					return true;
				}
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 如果为EditText获取焦点的view，且点击的不是EditText的区域，则隐藏键盘
	 */
	private boolean isShouldHideInput(View v, MotionEvent ev) {
		if (v != null && (v instanceof EditText)) {
			int[] l = {0, 0};
			v.getLocationInWindow(l);
			int left = l[0],
					top = l[1],
					bottom = top + v.getHeight();
			// Only the vertical bounds are compared. With top 200 and height 100, a y of 250 keeps
			// the input, while a y of 200 or 300 hides it.
			if (ev.getY() > top && ev.getY() < bottom) {
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * 入口参数为已存在的Post<br/>
	 * 如果不是问题，则找到其上层的Post再开启<br/>
     */
	public static void startWithPost(Context context, Post post){
		// post must not be null, because isQuestionPost is called on it directly.
		if(!post.isQuestionPost()){
			// Climbs at most two levels. A post with a grandparent opens the grandparent, one with
			// only a parent opens the parent, and one with neither opens itself.
			post = post.parentPost!=null ? (post.parentPost.parentPost!=null ? post.parentPost.parentPost : post.parentPost) : post;
		}
		context.startActivity(new IntentBuilder(DetailActivity.class).createIntent(context).putExtra("post",post));
	}

	/**
	 * 入口参数为postId
     */
	public static void startWithPostId(Context context, String id, boolean newTask){
		IntentBuilder builder = new IntentBuilder(DetailActivity.class);
		// Only the id is set on this Post before it is sent to the activity.
		builder.putParcelable("post",new Post(id));
		builder.setNewTask(newTask);
		builder.start(context);
	}

	@Override
	protected Fragment createFragment() {
		Post post = getIntent().getParcelableExtra("post");
		// Without a "post" extra, the activity finishes and no fragment is returned.
		if (post == null) {
			finish();
			return null;
		}

		DetailFragment fragment = new DetailFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("post", post);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected boolean needStatusBar(){
		return true;
	}

}
