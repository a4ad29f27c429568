/*
 * Builds the tabbed question-inbox screen. The pager holds two DiscoverQuestionsFragment pages,
 * given categories 1 and 2 through argument bundles, plus a collection page. The tab strip uses
 * text-only custom tabs, and the screen has a back button and a button that opens the
 * question-posting dialog. Views are bound and the injector runs before the pages are built. On
 * each resume a delayed check shows a guide dialog once and marks it shown. It uses the same
 * fg_mailbox layout as MailboxFragment, so the same four view ids must exist there.
 */
package com.cyrenex.music.question;

import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.fragment.BindingFragment;
import app.util.CommonUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.api.FragmentInjector;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.dialog.PostQuestionDialog;
import com.cyrenex.music.helper.DialogHelper;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.AudioGuideUtils;

public class QuestionInboxFragment extends BindingFragment {

  @BindView(R.id.pager)
  ViewPager mViewPager;
  @BindView(R.id.view_pager_tab)
  SmartTabLayout mSmartTabLayout;
  @BindView(R.id.back)
  ImageView mBack;
  @BindView(R.id.question_add)
  ImageView mQuestionAdd;

  FragmentInjector component;

  @Override
  protected void prepareBinder(View rootView, CompositeBinder compositeBinder) {
    // Fills the @BindView fields through QuestionInboxFragment_ViewBinding. This must come before
    // the pager and tab strip are used below.
    ButterKnife.bind(this, rootView);
    Dagger.INSTANCE.inject(this);

    // Each DiscoverQuestionsFragment reads "questionCategory" from its arguments. The value 2 also
    // makes it pass true to its binder.
    Bundle questionBundle = new Bundle(), audioQuestionBundle = new Bundle();
    questionBundle.putInt("questionCategory", 1);
    audioQuestionBundle.putInt("questionCategory", 2);

    // Tab positions follow this order: 0 questions (category 1), 1 audio questions (category 2), 2
    // collection. The switch in the tab provider must match it.
    FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
        getChildFragmentManager(), FragmentPagerItems.with(getActivity())
        .add(R.string.title_question, DiscoverQuestionsFragment.class, questionBundle)
        .add(R.string.audio_question, DiscoverQuestionsFragment.class, audioQuestionBundle)
        .add(R.string.title_collection, CollectionsFragment.class)
        .create());
    mViewPager.setAdapter(adapter);

    mSmartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
      @Override
      public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        View tabView = LayoutInflater.from(getActivity())
            .inflate(R.layout.layout_tab_question_inbox, container, false);
        TextView text = (TextView) tabView.findViewById(R.id.text);

        switch (position) {
          case 0:
            text.setText(R.string.title_question);
            // The first two tabs get a right margin of CommonUtils.dpToPx(25) to keep them apart
            // from the next tab; the last tab gets none. The cast assumes that inflating with the
            // strip container as parent produced LinearLayout params.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            lp.rightMargin = CommonUtils.dpToPx(getContext(), 25.0F);
            tabView.setLayoutParams(lp);
            break;
          case 1:
            text.setText(R.string.audio_question);
            LinearLayout.LayoutParams audioQuestionLp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            audioQuestionLp.rightMargin = CommonUtils.dpToPx(getContext(), 25.0F);
            tabView.setLayoutParams(audioQuestionLp);
            break;
          case 2:
            text.setText(R.string.title_collection);
            break;
        }
        return tabView;
      }
    });
    // By now the pager has its adapter and the provider is set, so the strip builds one custom tab
    // per page.
    mSmartTabLayout.setViewPager(mViewPager);

    compositeBinder.add(new ClickBinder(mBack, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().onBackPressed();
      }
    }));
    compositeBinder.add(new ClickBinder(mQuestionAdd, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PostQuestionDialog dialog = new PostQuestionDialog(getActivity());
        // The dialog is anchored at the add-question icon it was opened from.
        dialog.showAt(mQuestionAdd);
    }}));
  }

  @Override
  public void onResume() {
    super.onResume();
    // Show the one-time guide shortly after the view is visible
    getView().postDelayed(new Runnable() {
      @Override
      public void run() {
        // setGuideShown is called right after showing the guide, so only the first resume with the
        // flag unset shows it.
        if (!AudioGuideUtils.AudioPermission.isGuideShown(Application.getInstance())) {
          DialogHelper.showGuide(getActivity());
          AudioGuideUtils.AudioPermission.setGuideShown(Application.getInstance());
        }
      }
    }, 200);
  }


  /**
   * Empty because the page fragments load their own presenters.
   */
  @Override
  protected void updatePresenters() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.fg_mailbox;
  }
}
