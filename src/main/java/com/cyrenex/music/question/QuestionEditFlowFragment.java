/*
 * Hosts a two-step question-writing flow in one container. It swaps a QuestionEditFragment tagged
 * "edit" with a QuestionTypeSelectedFragment tagged "type". prepareBinder creates the shared
 * presenter, shows the edit step and attaches an EventBus subscriber. A QuestionSentEvent moves
 * the flow to the type step, and a CloseTypeSelectEvent moves it back.
 */
package com.cyrenex.music.question;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.event.CloseTypeSelectEvent;
import com.cyrenex.music.event.QuestionSentEvent;
import com.cyrenex.music.model.QuestionCategory;
import com.cyrenex.music.post.QuestionEditFragment;
import com.cyrenex.music.post.presenter.QuestionEditPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionEditFlowFragment extends BindingFragment {

	/**
	 * This field is public so QuestionTypeSelectedFragment can take it from its parent. It is
	 * assigned before any child is shown.
	 */
	public QuestionEditPresenter presenter;

	@Override
	protected void prepareBinder(View container, CompositeBinder binder) {
		QuestionCategory category = getArguments().getParcelable("param");
		presenter = new QuestionEditPresenter(category);

		showEditFragment();
		binder.add(new Bindable() {
			@Override
			public void bind() {
				// Here "this" is the anonymous Bindable, so EventBus delivers events to it only
				// between bind and unbind.
				EventBus.getDefault().register(this);
			}

			@Override
			public void unbind() {
				EventBus.getDefault().unregister(this);
			}

			@Subscribe(threadMode = ThreadMode.MAIN)
			public void onMessageEvent(QuestionSentEvent event) {
				showTypeSelectedFragment(QuestionEditFlowFragment.this);
			}

			@Subscribe(threadMode = ThreadMode.MAIN)
			public void onMessageEvent(CloseTypeSelectEvent event) {
				showEditFragment();
			}
		});
	}

	private void showEditFragment() {
		if (isAdded() == false) return;
		FragmentManager fragmentManager = getChildFragmentManager();
		Fragment f = fragmentManager.findFragmentByTag("edit");
		// Returns early when the edit step is already attached, so repeated CloseTypeSelectEvents
		// don't recreate it.
		if (f != null && f.isAdded()) return;

		Fragment editFragment = new QuestionEditFragment();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.setCustomAnimations(R.anim.fade_in_one_second, 0, R.anim.fade_in_one_second, 0);
		ft.replace(R.id.fg_container, editFragment, "edit");
		// This commit still goes through after the host's state is saved, though the change may
		// then not be restored.
		ft.commitAllowingStateLoss();
	}

	@Override
	protected void updatePresenters() {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fg_base_fragment;
	}

	/**
	 * Static twin of showEditFragment for the "type" tag, with the same detached and
	 * already-attached guards.
	 */
	static void showTypeSelectedFragment(QuestionEditFlowFragment activity) {
		if (activity.isAdded() == false) return;
		FragmentManager fragmentManager = activity.getChildFragmentManager();
		Fragment f = fragmentManager.findFragmentByTag("type");
		if (f != null && f.isAdded()) return;

		Fragment typeSelectFragment = new QuestionTypeSelectedFragment();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.setCustomAnimations(R.anim.fade_in_one_second, 0, R.anim.fade_in_one_second, 0);
		ft.replace(R.id.fg_container, typeSelectFragment, "type");
		ft.commitAllowingStateLoss();
	}


	/**
	 * Returns true when the back press was consumed, either by QuestionEditFragment.handleBack or
	 * by showing the edit step. Returns false when no fragment is tagged "edit".
	 */
	public boolean handleBackPress() {
		FragmentManager fragmentManager = getChildFragmentManager();
		Fragment f = fragmentManager.findFragmentByTag("edit");
		if (f != null) {
			if (f instanceof QuestionEditFragment) {
				return ((QuestionEditFragment) f).handleBack();
			}

			showEditFragment();
			return true;
		}
		return false;
	}
}
