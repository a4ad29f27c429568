/*
 * Hosts a MailDetailFragment for the Post passed as the "post" extra. startMailDetail puts that
 * Post into the intent, and createFragment hands it on to the fragment as an argument.
 */
package com.cyrenex.music.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.Post;

public class MailDetailActivity extends BaseFragmentActivity {
	public static void startMailDetail(Context context, Post post) {
		context.startActivity(new IntentBuilder(MailDetailActivity.class).createIntent(context).putExtra("post", post));
	}

	@Override
	protected Fragment createFragment() {
		Post post = getIntent().getParcelableExtra("post");
		// A missing extra finishes the activity, and createFragment returns null instead of a
		// fragment.
		if (post == null) {
			finish();
			return null;
		}

		MailDetailFragment fragment = new MailDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("post", post);
		fragment.setArguments(bundle);
		return fragment;
	}
}
