/*
 * Builds a three-page tabbed screen: a pager holding the received-questions, inbox and collection
 * fragments, and a tab strip with a custom icon-and-text view per page. It also adds a back button
 * and a button that opens the question-posting dialog. Both click handlers go through ClickBinder
 * objects added to the composite binder. On every resume it posts a delayed check that shows a
 * guide dialog only if it has not been shown yet, then records that it was.
 */
package com.cyrenex.music.question;

import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.fragment.BindingFragment;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.AudioGuideUtils;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.dialog.PostQuestionDialog;
import com.cyrenex.music.helper.DialogHelper;
import com.cyrenex.music.widget.LockableViewPager;

public class MailboxFragment extends BindingFragment {

  @BindView(R.id.pager)
  LockableViewPager mViewPager;
  @BindView(R.id.view_pager_tab)
  SmartTabLayout mSmartTabLayout;
  @BindView(R.id.back)
  ImageView mBack;
  @BindView(R.id.question_add)
  ImageView mQuestionAdd;

  @Override
  protected void prepareBinder(View rootView, CompositeBinder compositeBinder) {
    // Fills the four @BindView fields from rootView through MailboxFragment_ViewBinding. It must
    // run before the pager, tab strip and buttons are used below, or they are still null.
    ButterKnife.bind(this, rootView);

    // The order of pages here fixes the tab positions: 0 mailbox, 1 discover, 2 collection. The
    // tab provider's switch below must keep the same mapping.
    FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
        getChildFragmentManager(), FragmentPagerItems.with(getActivity())
        .add(R.string.mailbox, QuestionsMailBoxFragment.class)
        .add(R.string.title_discover, QuestionInboxFragment.class)
        .add(R.string.title_collection, CollectionsFragment.class)
        .create());
    mViewPager.setAdapter(adapter);

    mSmartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
      @Override
      public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        View tabView = LayoutInflater.from(getActivity())
            .inflate(R.layout.layout_tab_mailbox, container, false);
        TextView text = (TextView) tabView.findViewById(R.id.text);
        ImageView icon = (ImageView) tabView.findViewById(R.id.icon);

        // A position outside 0 to 2 returns the inflated tab with the layout's default text and
        // icon.
        switch (position) {
          case 0:
            text.setText(R.string.mailbox);
            icon.setImageResource(R.drawable.bg_tab_mailbox);
            break;
          case 1:
            text.setText(R.string.title_discover);
            icon.setImageResource(R.drawable.bg_tab_question_discover);
            break;
          case 2:
            text.setText(R.string.title_collection);
            icon.setImageResource(R.drawable.bg_tab_collection);
            break;
        }
        return tabView;
      }
    });
    // By now the pager has its adapter and the custom tab provider is set, so the strip builds one
    // custom tab per adapter page.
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
        // The dialog is anchored at the add-question icon it was opened from.
        PostQuestionDialog dialog = new PostQuestionDialog(getActivity());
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
        // The guide is shown only while isGuideShown is false. setGuideShown is called right after
        // showing it, so later resumes skip the guide instead of showing it again.
        if (!AudioGuideUtils.AudioPermission.isGuideShown(Application.getInstance())) {
          DialogHelper.showGuide(getActivity());
          AudioGuideUtils.AudioPermission.setGuideShown(Application.getInstance());
        }
      }
    }, 200);
  }


  /**
   * Empty because this screen owns no presenter; each page fragment loads its own presenter in its
   * own updatePresenters.
   */
  @Override
  protected void updatePresenters() {
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fg_mailbox;
  }
}
