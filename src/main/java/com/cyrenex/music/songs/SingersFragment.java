/*
 * Lets the user pick singers from up to four genre groups supplied by PopularSingersPresenter,
 * shows the picks as removable tags with a highlighted count, and saves them on finish. All UI
 * state follows presenter property events: each group event redraws its group through bindGroup,
 * "selectedSingers" redraws the picks and the count, and "success" closes the activity with result
 * 1. Tag taps in a group go to that group's select method on the presenter, and
 * canSelectMoreSingers answers canSelect. A SingerSelectedEvent on the EventBus also selects its
 * singer. updatePresenters calls refresh.
 */
package com.cyrenex.music.songs;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.CommonUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.event.SingerSelectedEvent;
import com.cyrenex.music.model.Singer;
import com.cyrenex.music.model.SingerGenre;
import com.cyrenex.music.presenter.PopularSingersPresenter;
import com.cyrenex.music.widget.FlowTagLayout;
import com.cyrenex.music.widget.SingerChooseAdapter;
import com.cyrenex.music.widget.SingerTagAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingersFragment extends BindingFragment {

    @BindView(R.id.first_group_tag)
    TextView firstGroupTag;

    @BindView(R.id.second_group_tag)
    TextView secondGroupTag;

    @BindView(R.id.third_group_tag)
    TextView thirdGroupTag;

    @BindView(R.id.fourth_group_tag)
    TextView fourthGroupTag;

    @BindView(R.id.first_group_singers)
    FlowTagLayout firstGroupSingers;

    @BindView(R.id.second_group_singers)
    FlowTagLayout secondGroupSingers;

    @BindView(R.id.third_group_singers)
    FlowTagLayout thirdGroupSingers;

    @BindView(R.id.fourth_group_singers)
    FlowTagLayout fourthGroupSingers;

    @BindView(R.id.singers_choose)
    FlowTagLayout selectedSingers;

    @BindView(R.id.singers_choose_count)
    TextView singerChooseCount;

    @BindView(R.id.back)
    View back;

    @BindView(R.id.finish)
    View finish;

    @BindView(R.id.edit)
    EditText editText;

    /**
     * Built in the constructor so prepareBinder can register its property listeners on it right
     * away.
     */
    private PopularSingersPresenter presenter;

    public SingersFragment() {
        presenter = new PopularSingersPresenter();
    }

    @Override
    protected void prepareBinder(View fragmentView, CompositeBinder binder) {
        ButterKnife.bind(this, fragmentView);
        Bundle bundle = getArguments();
        // Back is hidden only when an explicit newUser true argument is given; with no arguments,
        // as SingersActivity sends, it stays visible.
        if (bundle != null && bundle.getBoolean("newUser")) {
            back.setVisibility(View.GONE);
        } else {
            back.setVisibility(View.VISIBLE);
        }
        binder.add(new ClickBinder(back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        }));

        // Finish does not close the screen itself; it asks the presenter to save, and the screen
        // closes only when "success" turns true.
        binder.add(new ClickBinder(finish, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.saveSelectedSingers();
            }
        }));

        presenter.addPropertyChangeListener("success", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // A change to false leaves the screen open. On true, an activity that started this
                // one for a result receives result code 1.
                if (presenter.getSuccess()) {
                    getActivity().setResult(1);
                    getActivity().finish();
                }
            }
        });

        // The edit box is used as a button: a click starts SingersSearchActivity, and its text is
        // never read here.
        binder.add(new ClickBinder(editText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentBuilder(SingersSearchActivity.class).start(getActivity());
            }
        }));

        // The preview tags use item_preview_singer_tag. This adapter is captured by the listener
        // below and refilled on every selectedSingers change.
        final SingerTagAdapter tagAdapter = new SingerTagAdapter(getContext(), R.layout.item_preview_singer_tag);
        selectedSingers.setAdapter(tagAdapter);
        presenter.addPropertyChangeListener("selectedSingers", new PropertyListener() {
            @Override
            public void propertyChanged() {
                List<Singer> selectedSingerList = presenter.getSelectedSingers();
                // Finish is disabled exactly when the count line is hidden; both test CommonUtils.isEmpty on the
                // same list.
                finish.setEnabled(!CommonUtils.isEmpty(selectedSingerList));
                tagAdapter.setSingers(selectedSingerList);
                if (CommonUtils.isEmpty(selectedSingerList)) {
                    singerChooseCount.setVisibility(View.GONE);
                } else {
                    // highlight the number of chosen singers inside the text
                    String countText = String.valueOf(selectedSingerList.size());
                    String fullText = getResources().getString(R.string.singer_choose_count, countText);
                    SpannableString ss = new SpannableString(fullText);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#25ba63"));
                    // For 12 picks, countText is "12", and the colour span covers two characters
                    // starting where indexOf first finds "12" in fullText.
                    int startIndex = fullText.indexOf(countText);
                    ss.setSpan(colorSpan, startIndex, startIndex + countText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    singerChooseCount.setText(ss);
                    singerChooseCount.setVisibility(View.VISIBLE);
                }
            }
        });
        // A tap on a picked tag removes it by its position in the selected list; the tags then
        // redraw through the selectedSingers listener when the presenter reports the change.
        selectedSingers.setOnTagClickListener(new FlowTagLayout.OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {
                presenter.removeSelectedSinger(position);
            }
        });
        // The EventBus subscriber is this anonymous Bindable, not the fragment, so it receives
        // events only between the binder's bind and unbind, on the main thread.
        binder.add(new Bindable() {
            @Override
            public void bind() {
                EventBus.getDefault().register(this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(SingerSelectedEvent event) {
                presenter.selectSinger(event.singer, true);
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }
        });

        // Every group allows several checked tags at once; the listeners below answer canSelect
        // from canSelectMoreSingers.
        firstGroupSingers.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        secondGroupSingers.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        thirdGroupSingers.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        fourthGroupSingers.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        // Each group has its own adapter, captured as final by that group's listener, so bindGroup
        // refills the right one.
        final SingerChooseAdapter firstAdapter = new SingerChooseAdapter(getContext());
        firstGroupSingers.setAdapter(firstAdapter);
        presenter.addPropertyChangeListener("firstGroupSingers", new PropertyListener() {
            @Override
            public void propertyChanged() {
                bindGroup(presenter.getFirstGroupSingers(), firstAdapter, firstGroupSingers, firstGroupTag);
            }
        });
        final SingerChooseAdapter secondAdapter = new SingerChooseAdapter(getContext());
        secondGroupSingers.setAdapter(secondAdapter);
        presenter.addPropertyChangeListener("secondGroupSingers", new PropertyListener() {
            @Override
            public void propertyChanged() {
                bindGroup(presenter.getSecondGroupSingers(), secondAdapter, secondGroupSingers, secondGroupTag);
            }
        });
        final SingerChooseAdapter thirdAdapter = new SingerChooseAdapter(getContext());
        thirdGroupSingers.setAdapter(thirdAdapter);
        presenter.addPropertyChangeListener("thirdGroupSingers", new PropertyListener() {
            @Override
            public void propertyChanged() {
                bindGroup(presenter.getThirdGroupSingers(), thirdAdapter, thirdGroupSingers, thirdGroupTag);
            }
        });
        final SingerChooseAdapter fourthAdapter = new SingerChooseAdapter(getContext());
        fourthGroupSingers.setAdapter(fourthAdapter);
        presenter.addPropertyChangeListener("fourthGroupSingers", new PropertyListener() {
            @Override
            public void propertyChanged() {
                bindGroup(presenter.getFourthGroupSingers(), fourthAdapter, fourthGroupSingers, fourthGroupTag);
            }
        });
        // position is an index within this group only, so each group forwards to its own select
        // method; selectedList is ignored.
        firstGroupSingers.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onTagSelect(FlowTagLayout parent, List<Integer> selectedList, int position, boolean selected) {
                presenter.selectFirstGroupSinger(position, selected);
            }

            // The answer does not depend on position, so once the presenter reports no room, the
            // answer is false for every tag in all four groups.
            @Override
            public boolean canSelect(int position) {
                return presenter.canSelectMoreSingers();
            }
        });
        secondGroupSingers.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onTagSelect(FlowTagLayout parent, List<Integer> selectedList, int position, boolean selected) {
                presenter.selectSecondGroupSinger(position, selected);
            }

            @Override
            public boolean canSelect(int position) {
                return presenter.canSelectMoreSingers();
            }
        });
        thirdGroupSingers.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onTagSelect(FlowTagLayout parent, List<Integer> selectedList, int position, boolean selected) {
                presenter.selectThirdGroupSinger(position, selected);
            }

            @Override
            public boolean canSelect(int position) {
                return presenter.canSelectMoreSingers();
            }
        });
        fourthGroupSingers.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onTagSelect(FlowTagLayout parent, List<Integer> selectedList, int position, boolean selected) {
                presenter.selectFourthGroupSinger(position, selected);
            }

            @Override
            public boolean canSelect(int position) {
                return presenter.canSelectMoreSingers();
            }
        });
    }

    // shows a genre group with its singers, or hides it when it has none
    private void bindGroup(SingerGenre genre, SingerChooseAdapter adapter, FlowTagLayout layout, TextView textView) {
        // The group and its label both hide for a null genre or when CommonUtils.isEmpty(genre.artists) holds.
        if (genre == null || CommonUtils.isEmpty(genre.artists)) {
            layout.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            // genre.genre supplies the label text shown above the group.
            textView.setText(genre.genre);
            textView.setVisibility(View.VISIBLE);
            // The adapter gets the presenter's current picks each time the group redraws, and they
            // are set before the new singer list.
            adapter.setSelectedSingers(presenter.getSelectedSingers());
            adapter.setSingers(genre.artists);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_singers;
    }

    @Override
    protected void updatePresenters() {
        // refresh runs on each update; the listeners registered in prepareBinder redraw from
        // whatever properties it changes.
        presenter.refresh();
    }
}
