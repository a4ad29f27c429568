/*
 * Shows three mutually exclusive options seeded from the user's tagSexual, and saves a changed
 * choice through UserApi.updateSexual. prepareBinder binds the views and injects UserApi before
 * any listener can run. The Next listener sets the shared saving flag, and SexualSaveConsumer or
 * SexualSaveErrorConsumer clears it and decides whether to leave the screen.
 */
package com.cyrenex.music.sexual;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.MultiClickBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.User;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SexualFragment extends BindingFragment {

    @BindView(R.id.back)
    View mBack;

    @BindView(R.id.next)
    TextView mNext;

    @BindView(R.id.same)
    TextView mSame;

    @BindView(R.id.opposite)
    TextView mOpposite;

    @BindView(R.id.cancel)
    TextView mCancel;

    /**
     * Blocks a second request while one is in flight; only the two save consumers reset it, on
     * success or on error.
     */
    boolean saving = false;

    /**
     * Assigned by SexualFragment_MembersInjector.injectUserClient, which is why the field is
     * package-visible rather than private.
     */
    UserApi mUserClients;

    private User user;

    @Override
    protected void prepareBinder(View rootView, CompositeBinder binder) {
        // Binding must come first, because the switch below sets the selection state on these
        // views.
        ButterKnife.bind(this, rootView);

        Dagger.INSTANCE.injectSexualFragment(this);

        Bundle args = getArguments();
        // The key matches the one SexualActivity.start writes into the intent extras that become
        // these arguments.
        user = args.getParcelable("user");

        // 2 = same, 1 = opposite, 0 = cancelled
        switch (user.tagSexual) {
            // Any value other than 2, 1 or 0 matches no case and leaves all three options
            // unselected, so Next just goes back until one is tapped.
            case 2:
                mSame.setSelected(true);
                mOpposite.setSelected(false);
                mCancel.setSelected(false);
                break;
            case 1:
                mOpposite.setSelected(true);
                mSame.setSelected(false);
                mCancel.setSelected(false);
                break;
            case 0:
                mOpposite.setSelected(false);
                mSame.setSelected(false);
                mCancel.setSelected(true);
                break;
        }


        // Back only delegates to the activity's back handling; nothing is saved.
        binder.add(new MultiClickBinder(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        }, mBack));


        binder.add(new ClickBinder(mNext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 marks no selection; otherwise the mapping mirrors the switch above, e.g. Same
                // selected gives 2.
                int tagSexual = -1;
                if (mSame.isSelected()) {
                    tagSexual = 2;
                } else if (mOpposite.isSelected()) {
                    tagSexual = 1;
                } else if (mCancel.isSelected()) {
                    tagSexual = 0;
                }

                // There is nothing to save when the choice is unchanged or missing: e.g. stored 1
                // with Opposite still selected leaves without a request.
                if (user.tagSexual == tagSexual || tagSexual == -1) {
                    getActivity().onBackPressed();
                    return;
                }
                // This check comes after the unchanged test, so a repeat tap during a save still
                // goes back if the choice equals the stored value, and is otherwise ignored.
                if (saving) return;
                saving = true;

                // Results arrive on the main thread because both consumers touch the fragment and
                // its activity. The local user.tagSexual is not updated; on success the screen is
                // simply left.
                mUserClients.updateSexual(tagSexual)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SexualSaveConsumer(SexualFragment.this), new SexualSaveErrorConsumer(SexualFragment.this));
            }
        }));
        binder.add(new MultiClickBinder(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Radio-style selection: tapping the already selected option does nothing,
                // otherwise it becomes the only selected one. The final else covers mCancel, since
                // only these three views are bound.
                if (v.isSelected()) return;
                v.setSelected(true);
                if (v == mSame) {
                    mOpposite.setSelected(false);
                    mCancel.setSelected(false);
                } else if (v == mOpposite) {
                    mSame.setSelected(false);
                    mCancel.setSelected(false);
                } else {
                    mOpposite.setSelected(false);
                    mSame.setSelected(false);
                }
            }
        }, mSame, mOpposite, mCancel));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_sexual;
    }

    @Override
    protected void updatePresenters() {
    }
}
