/*
 * Wires the profile card edit screen: views are bound from the layout, then child binders are
 * added so that presenter properties drive the views and clicks open editors or call into the
 * presenter. User fields are handled by UserInfoBinder, and the photo wall by a four-column
 * RecyclerView whose tiles are reordered through a drag-only ItemTouchHelper. The save button's
 * enabled state serves as the record of unsaved photo changes. An EventBus subscriber, added as a
 * child, refreshes the presenter or appends pictures when other screens post events.
 * confirmDiscardChanges lets the fragment ask before leaving with unsaved photo edits.
 */
package com.cyrenex.music.profile.binder;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.avatar.AvatarActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.binder.AvatarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.FavoriteSingerTagBinder;
import com.cyrenex.music.binder.MultiClickBinder;
import com.cyrenex.music.binder.UserNameBinder;
import com.cyrenex.music.dialog.DraftDialog;
import com.cyrenex.music.edit.EditActivity;
import com.cyrenex.music.event.BackEvent;
import com.cyrenex.music.event.FollowChangedEvent;
import com.cyrenex.music.event.PicturesSelectedEvent;
import com.cyrenex.music.login.SexSettingActivity;
import com.cyrenex.music.mapper.EmptyPictureMapper;
import com.cyrenex.music.mapper.PhotoWallEditMapper;
import com.cyrenex.music.profile.MineFMCardEditFragment;
import com.cyrenex.music.profile.presenter.MineCardEditPresenter;
import com.cyrenex.music.profile.presenter.PhotosPresenter;
import com.cyrenex.music.profile.presenter.PhotosWithAddPresenter;
import com.cyrenex.music.region.RegionChooseActivity;
import com.cyrenex.music.sexual.SexualActivity;
import com.cyrenex.music.songs.SingersActivity;
import com.cyrenex.music.widget.FlowTagLayout;
import com.cyrenex.music.widget.SingerTagAdapter;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields bound here are filled by ButterKnife from the layout and read directly by this package's
 * property listeners through UserInfoBinder.binder.
 */
public class MineFMCardEditBinder extends CompositeBinder {
    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;

    @BindView(R.id.name)
    TextView mName;

    @BindView(R.id.singers)
    FlowTagLayout mSingers;

    @BindView(R.id.singers_empty)
    View mSingersEmpty;

    @BindView(R.id.date)
    TextView mDate;

    @BindView(R.id.star)
    SimpleDraweeView mStar;

    @BindView(R.id.star_desc)
    TextView mStarDesc;

    @BindView(R.id.star_setting)
    ViewGroup mStarSetting;

    @BindView(R.id.desc)
    TextView mDesc;

    @BindView(R.id.sexual)
    TextView mSexual;

    @BindView(R.id.tips_wall)
    TextView mTipWall;

    @BindView(R.id.sync)
    TextView mSync;

    @BindView(R.id.photo_list)
    RecyclerView mPhotoList;

    @BindView(R.id.wall_must_edit)
    View mWallMustEdit;

    @BindView(R.id.region)
    TextView mRegion;

    @BindView(R.id.sex)
    ImageView mSex;
    @BindView(R.id.sex_text)
    TextView mSexText;

    @BindView(R.id.sex_container)
    View mSexContainer;

    /**
     * Used to launch activities and by confirmDiscardChanges; assigned after the views are bound.
     */
    MineFMCardEditFragment fragment;

    /**
     * Read by SongInfoBinder's listeners. The song views have no binding in this screen's layout.
     */
    MineCardEditPresenter presenter;
    TextView mSongName;
    TextView mMood;
    TextView mTips;
    View mSongChooseContainer;
    View mSongEmpty;
    View mMusicEditTips;

    public MineFMCardEditBinder(
            MineFMCardEditFragment _fragment, View view,
            MineCardEditPresenter presenter) {
        super();

        // Views must be bound first, because every binder added below receives its view references
        // when it is constructed.
        ButterKnife.bind(this, view);
        fragment = _fragment;
        this.presenter = presenter;

        // The singer tag adapter is shared: it is set on the layout here and handed to
        // UserInfoBinder, whose favorite-singers listener fills it.
        final SingerTagAdapter adapter = new SingerTagAdapter(
                mSingers.getContext(), R.layout.item_singer_tag);
        mSingers.setAdapter(adapter);

        add(new UserNameBinder(presenter, mName));
        add(new AvatarBinder(presenter, mAvatar, false, false));
        add(new FavoriteSingerTagBinder(presenter, mSingers));
        add(new PresenterBinder<MineCardEditPresenter>(presenter) {
            {
                add("uploading", new PropertyListener() {
                    @Override
                    public void propertyChanged() {
                        boolean uploading = presenter.getUploading();
                        // The button shows a saving label while an upload runs and the save label
                        // otherwise.
                        mSync.setText(uploading ? "保存中..." : "保存故事板");
                    }
                });
            }
        });
        // Inside this anonymous binder, presenter names the photos presenter it wraps rather than
        // the constructor's card presenter, hence the casts to PhotosWithAddPresenter.
        add(new PresenterBinder<PhotosPresenter>(presenter.photosPresenter) {
            {
                initializeAndAdd("changed", new PropertyListener() {
                    @Override
                    public void propertyChanged() {
                        boolean changed = ((PhotosWithAddPresenter) presenter).getChanged();
                        mSync.setEnabled(changed);
                    }
                });

                add("ready", new PropertyListener() {
                    @Override
                    public void propertyChanged() {
                        boolean ready = ((PhotosWithAddPresenter) presenter).getReady();
                        // Saving is offered only when the photo wall is ready and has changes;
                        // ready true with changed false keeps the button disabled.
                        mSync.setEnabled(ready && ((PhotosWithAddPresenter) presenter).getChanged());
                    }
                });
            }
        });

        // Tapping the date opens a date picker seeded from the stored birthday.
        add(new ClickBinder(mDate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long milliseconds = presenter.getBirthDay();
                final Calendar instance = Calendar.getInstance();

                // A birthday of 0 counts as unset and seeds the picker with year 2000, month index
                // 1, day 1; Calendar months count from 0, so that is 1 February.
                if (milliseconds != 0) {
                    try {
                        instance.setTimeInMillis(milliseconds);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        // The same fallback applies when the stored time cannot be set.
                        instance.set(2000, 1, 1);
                    }
                } else {
                    instance.set(2000, 1, 1);
                }

                new DatePickerDialog(mDate.getContext(), DatePickerDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int day) {
                                // Only year, month and day are replaced, so the time of day of the
                                // earlier value, or of the current time, stays in the saved
                                // milliseconds.
                                instance.set(year, month, day);
                                presenter.setBirthDay(instance.getTimeInMillis());
                            }
                        }, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH),
                        instance.get(Calendar.DAY_OF_MONTH)).show();
            }
        }));
        // Passing this binder gives the user-property listeners access to the views above; the
        // card presenter serves as their UserPresenter.
        add(new UserInfoBinder(this, presenter, view, fragment, adapter));

        add(new MultiClickBinder(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentBuilder(SingersActivity.class).start(fragment.getActivity());
            }
        }, mSingersEmpty));

        add(new ClickBinder(mAvatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an original avatar, the activity receives the original plus the current
                // avatar; without one, it receives the current avatar and null.
                boolean hasAvatar = !TextUtils.isEmpty(presenter.getOriginAvatar());
                AvatarActivity.start(v.getContext(), hasAvatar ? presenter.getOriginAvatar()
                                : presenter.getAvatar(),
                        hasAvatar ? presenter.getAvatar() : null);
            }
        }));

        add(new ClickBinder(mName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditActivity.launchNameEdit(v.getContext());
            }
        }));

        add(new ClickBinder(mRegion, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegionChooseActivity.start(v.getContext(), null);
            }
        }));

        add(new ClickBinder(mSexContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentBuilder(SexSettingActivity.class).start(v.getContext());
            }
        }));

        add(new ClickBinder(mSync, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.saveCard();
                // Disabling right after saveCard stops a second tap from saving again; the photo
                // listeners above set the state again when their properties change, and until then
                // confirmDiscardChanges sees nothing to confirm.
                mSync.setEnabled(false);
            }
        }));

        add(new ClickBinder(mStarSetting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentBuilder(StarPicturesActivity.class).start(fragment.getActivity());
            }
        }));
        // This anonymous Bindable is also the EventBus subscriber. bind and unbind pair the
        // registration and the tag click listener, so events reach the presenter only while the
        // screen is bound.
        add(new Bindable() {
            @Override
            public void bind() {
                EventBus.getDefault().register(this);

                mSingers.setOnTagClickListener(new FlowTagLayout.OnTagClickListener() {
                    @Override
                    public void onTagClick(FlowTagLayout parent, View view, int position) {
                        new IntentBuilder(SingersActivity.class).start(fragment.getActivity());
                    }
                });
            }

            // Subscribers run on the main thread, so they may change presenter state that drives
            // views.
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(FollowChangedEvent event) {
                // Follow changes of type 6 are ignored; every other type reloads the presenter.
                if (event.type == 6) {
                    return;
                }
                presenter.refresh();
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);

                mSingers.setOnTagClickListener(null);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(PicturesSelectedEvent event) {
                // Pictures picked on another screen are appended to the photo wall presenter.
                presenter.photosPresenter.addAll(event.pictures);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(BackEvent event) {
                presenter.refresh();
            }
        });

        add(new ClickBinder(mDesc, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditActivity.launchSignatureEdit(fragment.getActivity());
            }
        }));

        add(new ClickBinder(mSexual, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SexualActivity.start(fragment.getContext(), presenter.getUser());
            }
        }));

        mPhotoList.setLayoutManager(new GridLayoutManager(view.getContext(), 4));

        // The raw map names the item view mappers the adapter uses: picture items get the editable
        // photo mapper, and empty_pic items get the mapper that also holds the activity.
        Map mapper = new HashMap<>();

        // The cast requires the card presenter's photos presenter to be a PhotosWithAddPresenter;
        // any other type makes construction throw ClassCastException.
        final PhotosWithAddPresenter photosWithAddPresenter =
                (PhotosWithAddPresenter) presenter.photosPresenter;

        PhotoWallEditMapper photoWallEditMapper = new PhotoWallEditMapper(photosWithAddPresenter);
        mapper.put("picture", photoWallEditMapper);

        EmptyPictureMapper emptyPictureMapper = new EmptyPictureMapper(photosWithAddPresenter,
                fragment.getActivity());
        mapper.put("empty_pic", emptyPictureMapper);

        // Drag-only helper: long-press drag is off, so drags begin only when DragLongClickListener
        // calls startDrag, and the swipe flags of 0 mean swiping never triggers.
        ItemTouchHelper helper = new ItemTouchHelper(
                new ItemTouchHelper.Callback() {
                    @Override
                    public int getMovementFlags(RecyclerView recyclerView,
                                                RecyclerView.ViewHolder viewHolder) {
                        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                                | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                        final int swipeFlags = 0;
                        return makeMovementFlags(dragFlags, swipeFlags);
                    }

                    @Override
                    public boolean onMove(RecyclerView recyclerView,
                                          RecyclerView.ViewHolder viewHolder,
                                          RecyclerView.ViewHolder target) {
                        int fromPosition = viewHolder.getAdapterPosition();
                        int toPosition = target.getAdapterPosition();
                        // A move is accepted only when both source and target hold pictures, so
                        // tiles without a picture are never moved or displaced.
                        if (photosWithAddPresenter.hasPictureAt(toPosition)
                                && photosWithAddPresenter.hasPictureAt(fromPosition)) {
                            // The dragged item moves one step at a time. Moving 1 to 3 on
                            // [a,b,c,d] swaps (1,2) then (2,3), giving [a,c,d,b], so b lands at 3
                            // and c and d shift down to 1 and 2.
                            if (fromPosition < toPosition) {
                                for (int i = fromPosition; i < toPosition; i++) {
                                    photosWithAddPresenter.swapItems(i, i + 1);
                                }
                            } else {
                                for (int i = fromPosition; i > toPosition; i--) {
                                    photosWithAddPresenter.swapItems(i, i - 1);
                                }
                            }
                            // A single move notification matches the net effect of the swaps.
                            recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
                            return true;
                        }
                        // Returning false tells ItemTouchHelper the move was refused, so the
                        // dragged tile keeps its place.
                        return false;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                    }

                    @Override
                    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder,
                                                  int actionState) {
                        super.onSelectedChanged(viewHolder, actionState);
                    }

                    @Override
                    public void clearView(RecyclerView recyclerView,
                                          RecyclerView.ViewHolder viewHolder) {
                        super.clearView(recyclerView, viewHolder);
                    }

                    @Override
                    public boolean isLongPressDragEnabled() {
                        return false;
                    }
                });
        // The same photos presenter serves as the adapter's list source and as the presenter that
        // DragLongClickListener checks for pictures.
        final PhotoListAdapter photoListAdapter = new PhotoListAdapter(this, mapper,
                photosWithAddPresenter, photosWithAddPresenter, helper);
        mPhotoList.setAdapter(photoListAdapter);
        helper.attachToRecyclerView(mPhotoList);
    }

    /**
     * Returns false when nothing needs confirming, so the caller may leave at once. Returns true
     * when a dialog was shown, and leaving is then left to the dialog's buttons.
     */
    public boolean confirmDiscardChanges() {
        // A disabled save button means no photo changes, photos not ready, or a save just started.
        if (!mSync.isEnabled()) {
            return false;
        }

        new DraftDialog().showDraft(fragment.getFragmentManager(),
                R.string.title_save_photo_wall,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // performClick runs the save handler above, which calls saveCard and
                        // disables the button.
                        mSync.performClick();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The other choice closes the activity without calling saveCard.
                        fragment.getActivity().finish();
                    }
                });

        return true;
    }
}
