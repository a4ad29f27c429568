/*
 * Fills SingersFragment's view fields from the given root by id: the four group FlowTagLayouts and
 * their four TextView labels, the selected-singers FlowTagLayout, the count TextView, the back and
 * finish views, and the EditText. Each lookup uses ButterKnife's required-view helpers. These
 * throw when an id is missing, or, for the typed variants, when the view is of another type; the
 * string argument names the field in that error. unbind leaves every field set.
 */
package com.cyrenex.music.songs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.FlowTagLayout;

public class SingersFragment_ViewBinding implements Unbinder {
    @UiThread
    public SingersFragment_ViewBinding(SingersFragment singersFragment, View view) {
        // Each group layout here pairs by number with the label assigned in the next four lines.
        singersFragment.firstGroupSingers = Utils.findRequiredViewAsType(view, R.id.first_group_singers, "field 'firstGroupSingers'", FlowTagLayout.class);
        singersFragment.secondGroupSingers = Utils.findRequiredViewAsType(view, R.id.second_group_singers, "field 'secondGroupSingers'", FlowTagLayout.class);
        singersFragment.thirdGroupSingers = Utils.findRequiredViewAsType(view, R.id.third_group_singers, "field 'thirdGroupSingers'", FlowTagLayout.class);
        singersFragment.fourthGroupSingers = Utils.findRequiredViewAsType(view, R.id.fourth_group_singers, "field 'fourthGroupSingers'", FlowTagLayout.class);
        singersFragment.firstGroupTag = Utils.findRequiredViewAsType(view, R.id.first_group_tag, "field 'firstGroupTag'", TextView.class);
        singersFragment.secondGroupTag = Utils.findRequiredViewAsType(view, R.id.second_group_tag, "field 'secondGroupTag'", TextView.class);
        singersFragment.thirdGroupTag = Utils.findRequiredViewAsType(view, R.id.third_group_tag, "field 'thirdGroupTag'", TextView.class);
        singersFragment.fourthGroupTag = Utils.findRequiredViewAsType(view, R.id.fourth_group_tag, "field 'fourthGroupTag'", TextView.class);
        singersFragment.selectedSingers = Utils.findRequiredViewAsType(view, R.id.singers_choose, "field 'selectedSingers'", FlowTagLayout.class);
        singersFragment.singerChooseCount = Utils.findRequiredViewAsType(view, R.id.singers_choose_count, "field 'singerChooseCount'", TextView.class);
        // back and finish are found untyped, since the fragment only uses them as plain Views for
        // clicks and enabling.
        singersFragment.back = Utils.findRequiredView(view, R.id.back, "field 'back'");
        singersFragment.finish = Utils.findRequiredView(view, R.id.finish, "field 'finish'");
        singersFragment.editText = Utils.findRequiredViewAsType(view, R.id.edit, "field 'editText'", EditText.class);
    }

    @Override
    public void unbind() {
    }
}
