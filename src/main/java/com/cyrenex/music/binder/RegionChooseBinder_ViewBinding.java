/*
 * Binds the required text TextView of a RegionChooseBinder by id from the source view, and fails
 * if it is missing or is not a TextView.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class RegionChooseBinder_ViewBinding implements Unbinder {

	@UiThread
	public RegionChooseBinder_ViewBinding(RegionChooseBinder binder, View source) {
		binder.text = Utils.findRequiredViewAsType(source, R.id.text,
				"field 'text'", TextView.class);
	}

	@Override
	public void unbind() {
	}

}
