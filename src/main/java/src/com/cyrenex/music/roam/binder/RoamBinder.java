/*
 * Binds the roam screen, which has up to three anchor slots, each showing an owner's avatar, sex
 * badge, status texts and song, filled in order from the RoamPresenter's rooms. The items property
 * fills the slots and makes unused ones invisible and disabled. The loading property re-randomizes
 * slot positions, pauses or resumes the CacheManager and posts a RoamLoadingEvent. Slot taps post
 * a RoomFlagsHolder, badge taps open the owner's profile, and a page selection loads the list
 * while it is empty. layoutAnchors relies on containerHeight, which is captured once from the
 * first global layout.
 */
package com.cyrenex.music.roam.binder;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.Application;
import com.cyrenex.music.CacheManager;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.MultiClickBinder;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.event.RoamLoadingEvent;
import com.cyrenex.music.event.PageSelectedEvent;
import com.cyrenex.music.event.RoomFlagsHolder;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.RoamStatus;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.roam.fragment.RoamFragment;
import com.cyrenex.music.roam.presenter.RoamPresenter;
import com.cyrenex.music.widget.LoadingLayout;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoamBinder extends CompositeBinder {

   /**
    * The root view passed to the constructor; its width and height feed layoutAnchors.
    */
   SwipeRefreshLayout refreshLayout;
   @BindView(R.id.loading_layout)
   LoadingLayout loadingLayout;

   @BindView(R.id.roam_container)
   ViewGroup roamContainer;
   @BindView(R.id.anchor_container)
   LinearLayout anchorContainer;
   @BindView(R.id.avatar)
   SimpleDraweeView avatar;
   @BindView(R.id.sex_container)
   View sexContainer;
   @BindView(R.id.status)
   TextView status;
   @BindView(R.id.text_status)
   TextView textStatus;
   @BindView(R.id.song_message_container)
   LinearLayout songMessagesContainer;
   @BindView(R.id.song_name)
   TextView songName;
   @BindView(R.id.song_playing_status)
   ImageView songPlayingStatus;

   /**
    * The second and third slots repeat the first slot's views under _second and _third ids; the
    * first slot shows list index 0, the second index 1, the third index 2.
    */
   @BindView(R.id.anchor_container_second)
   LinearLayout secondAnchorContainer;
   @BindView(R.id.avatar_second)
   SimpleDraweeView secondAvatar;
   @BindView(R.id.sex_container_second)
   View secondSexContainer;
   @BindView(R.id.status_second)
   TextView secondStatus;
   @BindView(R.id.text_status_second)
   TextView secondTextStatus;
   @BindView(R.id.song_message_container_second)
   LinearLayout secondSongMessagesContainer;
   @BindView(R.id.song_name_second)
   TextView secondSongName;
   @BindView(R.id.song_playing_status_second)
   ImageView secondSongPlayingStatus;
   @BindView(R.id.anchor_container_third)
   LinearLayout thirdAnchorContainer;
   @BindView(R.id.avatar_third)
   SimpleDraweeView thirdAvatar;
   @BindView(R.id.sex_container_third)
   View thirdSexContainer;
   @BindView(R.id.status_third)
   TextView thirdStatus;
   @BindView(R.id.text_status_third)
   TextView thirdTextStatus;
   @BindView(R.id.song_message_container_third)
   LinearLayout thirdSongMessagesContainer;
   @BindView(R.id.song_name_third)
   TextView thirdSongName;
   @BindView(R.id.song_playing_status_third)
   ImageView thirdSongPlayingStatus;

   /**
    * minRatio and lowRatio feed the random horizontal offset as fractions of the container width;
    * midRatio and highRatio feed randomSize for vertical margins.
    */
   private float minRatio = 0.1f;
   private float lowRatio = 0.25f;
   private float midRatio = 0.5f;
   private float highRatio = 0.75f;
   /**
    * A dp value that layoutAnchors passes through dpToPx and uses as the height of each slot.
    */
   private int anchorWidth = 100;
   /**
    * Floor for every top margin that randomSize returns.
    */
   private int minMargin = CommonUtils.dpToPx(Application.getInstance(), 10);
   /**
    * Reserved twice, once between each pair of slots, when layoutAnchors computes the free height.
    */
   private int gap = CommonUtils.dpToPx(Application.getInstance(), 20);

   /**
    * Stays 0 until the first global layout reports a positive height; before then layoutAnchors
    * sees a negative free height and every top margin falls back to minMargin.
    */
   private int containerHeight;

   public RoamBinder(final RoamFragment fragment,
                     final RoamPresenter presenter, View view) {
      // Must run before anything below touches the bound fields; view must be the
      // SwipeRefreshLayout that contains all these ids, or the cast on the next line throws.
      ButterKnife.bind(this, view);
      this.refreshLayout = (SwipeRefreshLayout) view;
      // Pull-to-refresh and the empty state are handled by child binders on the same presenter and
      // root view.
      add(new LoadingRefreshBinder(this.refreshLayout, presenter));
      add(new EmptyStateBinder(presenter, loadingLayout,
              R.string.empty_roam, true));
      presenter.addPropertyChangeListener(
              "loading", new PropertyListener() {
                 @Override
                 public void propertyChanged() {
                    // When loading starts, the slots are re-randomized and the cache is paused for
                    // the fetch. When it ends, the cache resumes. The event is posted on both
                    // edges and carries the current flag.
                    if (presenter.getLoading()) {
                       layoutAnchors();
                       CacheManager.get().pause();
                    } else {
                       CacheManager.get().resume();
                    }
                    EventBus.getDefault()
                            .post(new RoamLoadingEvent(presenter.getLoading()));
                 }
              });
      presenter.initializeAndAddPropertyChangeListener(
              "items", new PropertyListener() {
                 @Override
                 public void propertyChanged() {
                    // Branches on list size (0, 1, 2, or 3 and more, where rooms past index 2 are
                    // ignored); each branch sets the visibility of all three slots and returns.
                    List<FMRoom> rooms = presenter.getItems();

                    // INVISIBLE, unlike GONE, keeps each slot's space, so the random layout does
                    // not collapse.
                    if (rooms.size() == 0) {
                       anchorContainer.setVisibility(View.INVISIBLE);
                       anchorContainer.setEnabled(false);
                       secondAnchorContainer.setVisibility(View.INVISIBLE);
                       secondAnchorContainer.setEnabled(false);
                       thirdAnchorContainer.setVisibility(View.INVISIBLE);
                       thirdAnchorContainer.setEnabled(false);
                       return;
                    } else if (rooms.size() == 1) {
                       FMRoom room = rooms.get(0);
                       // A null room or a room without an owner hides the slot with GONE, which
                       // also frees its space; its earlier texts and enabled flag are left as they
                       // were.
                       if (room == null || room.owner == null) {
                          anchorContainer.setVisibility(View.GONE);
                       } else {
                          User owner = room.owner;
                          // Sex 1 and 2 pick the male and female badge backgrounds; any other
                          // value, including 0, gets sp_roam_hole.
                          if (owner.sex == 1) {
                             sexContainer.setBackgroundResource(
                                     R.drawable.sp_male);
                          } else if (owner.sex == 2) {
                             sexContainer.setBackgroundResource(
                                     R.drawable.sp_female);
                          } else {
                             sexContainer.setBackgroundResource(
                                     R.drawable.sp_roam_hole);
                          }
                          // A null or empty avatar string shows the placeholder; otherwise Fresco
                          // loads the string as a URI.
                          if (TextUtils.isEmpty(owner.avatar)) {
                             avatar.setImageResource(R.drawable.ic_avatar_null);
                          } else {
                             avatar.setImageURI(owner.avatar);
                          }

                          // With a status, the content line is always shown and the desc label
                          // only when desc is non-empty, so desc "" with some content shows just
                          // the content line; without a status both are hidden.
                          RoamStatus status = room.roamStatus;
                          if (status != null) {
                             RoamBinder.this.status.setText(status.desc);
                             RoamBinder.this.textStatus.setText(status.content);
                             RoamBinder.this.textStatus.setVisibility(View.VISIBLE);
                             RoamBinder.this.status.setVisibility(
                                     TextUtils.isEmpty(status.desc)
                                             ? View.GONE : View.VISIBLE);
                          } else {
                             textStatus.setVisibility(View.GONE);
                             RoamBinder.this.status.setVisibility(View.GONE);
                          }

                          // Song status 0 shows the playing animation, which must be an
                          // AnimationDrawable for the cast and is started at once; any other
                          // status shows the static music tag. A room without a song hides the
                          // whole song row.
                          Song song = room.song;
                          if (song != null) {
                             songMessagesContainer.setVisibility(View.VISIBLE);
                             songName.setText(song.name);
                             if (song.status == 0) {
                                songPlayingStatus.setImageResource(R.drawable.animate_playing);
                                ((AnimationDrawable) songPlayingStatus.getDrawable()).start();
                             } else {
                                songPlayingStatus.setImageResource(R.drawable.ic_tag_music);
                             }
                          } else {
                             songMessagesContainer.setVisibility(View.GONE);
                          }
                          // Shown and enabled only after every field of the slot has been filled.
                          anchorContainer.setVisibility(View.VISIBLE);
                          anchorContainer.setEnabled(true);
                       }

                       // With one room, the second and third slots are unused and kept invisible
                       // but in place.
                       secondAnchorContainer.setVisibility(View.INVISIBLE);
                       secondAnchorContainer.setEnabled(false);
                       thirdAnchorContainer.setVisibility(View.INVISIBLE);
                       thirdAnchorContainer.setEnabled(false);
                       return;
                    } else if (rooms.size() == 2) {
                       {
                          // With two rooms, the first slot is filled by the same steps as the
                          // one-room case.
                          FMRoom room = rooms.get(0);
                          if (room == null || room.owner == null) {
                             anchorContainer.setVisibility(View.GONE);
                          } else {
                             User owner = room.owner;
                             if (owner.sex == 1) {
                                sexContainer.setBackgroundResource(
                                        R.drawable.sp_male);
                             } else if (owner.sex == 2) {
                                sexContainer.setBackgroundResource(
                                        R.drawable.sp_female);
                             } else {
                                sexContainer.setBackgroundResource(
                                        R.drawable.sp_roam_hole);
                             }
                             if (TextUtils.isEmpty(owner.avatar)) {
                                avatar.setImageResource(R.drawable.ic_avatar_null);
                             } else {
                                avatar.setImageURI(owner.avatar);
                             }

                             RoamStatus status = room.roamStatus;
                             if (status != null) {
                                RoamBinder.this.status.setText(status.desc);
                                RoamBinder.this.textStatus.setText(status.content);
                                RoamBinder.this.textStatus.setVisibility(View.VISIBLE);
                                RoamBinder.this.status.setVisibility(
                                        TextUtils.isEmpty(status.desc)
                                                ? View.GONE : View.VISIBLE);
                             } else {
                                textStatus.setVisibility(View.GONE);
                                RoamBinder.this.status.setVisibility(View.GONE);
                             }

                             Song song = room.song;
                             if (song != null) {
                                songMessagesContainer.setVisibility(View.VISIBLE);
                                songName.setText(song.name);
                                if (song.status == 0) {
                                   songPlayingStatus.setImageResource(R.drawable.animate_playing);
                                   ((AnimationDrawable) songPlayingStatus.getDrawable()).start();
                                } else {
                                   songPlayingStatus.setImageResource(R.drawable.ic_tag_music);
                                }
                             } else {
                                songMessagesContainer.setVisibility(View.GONE);
                             }
                             anchorContainer.setVisibility(View.VISIBLE);
                             anchorContainer.setEnabled(true);
                          }
                       }

                       {
                          // The room at index 1 goes through the same steps into the second slot's
                          // views.
                          FMRoom room = rooms.get(1);
                          if (room == null || room.owner == null) {
                             secondAnchorContainer.setVisibility(View.GONE);
                          } else {
                             User owner = room.owner;
                             if (owner.sex == 1) {
                                secondSexContainer.setBackgroundResource(
                                        R.drawable.sp_male);
                             } else if (owner.sex == 2) {
                                secondSexContainer.setBackgroundResource(
                                        R.drawable.sp_female);
                             } else {
                                secondSexContainer.setBackgroundResource(
                                        R.drawable.sp_roam_hole);
                             }
                             // Same avatar fallback, applied to the second slot.
                             if (TextUtils.isEmpty(owner.avatar)) {
                                secondAvatar.setImageResource(R.drawable.ic_avatar_null);
                             } else {
                                secondAvatar.setImageURI(owner.avatar);
                             }

                             // Same status rule: content shown whenever a status exists, desc only
                             // when non-empty.
                             RoamStatus status = room.roamStatus;
                             if (status != null) {
                                secondStatus.setText(status.desc);
                                secondTextStatus.setText(status.content);
                                secondTextStatus.setVisibility(View.VISIBLE);
                                secondStatus.setVisibility(
                                        TextUtils.isEmpty(status.desc)
                                                ? View.GONE : View.VISIBLE);
                             } else {
                                secondTextStatus.setVisibility(View.GONE);
                                secondStatus.setVisibility(View.GONE);
                             }

                             // Same song rule, with the second slot's animation started when
                             // status is 0.
                             Song song = room.song;
                             if (song != null) {
                                secondSongMessagesContainer.setVisibility(View.VISIBLE);
                                secondSongName.setText(song.name);
                                if (song.status == 0) {
                                   secondSongPlayingStatus.setImageResource(R.drawable.animate_playing);
                                   ((AnimationDrawable) secondSongPlayingStatus.getDrawable()).start();
                                } else {
                                   secondSongPlayingStatus.setImageResource(R.drawable.ic_tag_music);
                                }
                             } else {
                                secondSongMessagesContainer.setVisibility(View.GONE);
                             }
                             secondAnchorContainer.setVisibility(View.VISIBLE);
                             secondAnchorContainer.setEnabled(true);
                          }
                       }

                       // Only the third slot is unused with two rooms.
                       thirdAnchorContainer.setVisibility(View.INVISIBLE);
                       thirdAnchorContainer.setEnabled(false);
                       return;
                    } else {
                       {
                          // Three or more rooms: indexes 0 to 2 fill the three slots with the same
                          // steps, and later rooms are not shown.
                          FMRoom room = rooms.get(0);
                          if (room == null || room.owner == null) {
                             anchorContainer.setVisibility(View.GONE);
                          } else {
                             User owner = room.owner;
                             if (owner.sex == 1) {
                                sexContainer.setBackgroundResource(
                                        R.drawable.sp_male);
                             } else if (owner.sex == 2) {
                                sexContainer.setBackgroundResource(
                                        R.drawable.sp_female);
                             } else {
                                sexContainer.setBackgroundResource(
                                        R.drawable.sp_roam_hole);
                             }
                             if (TextUtils.isEmpty(owner.avatar)) {
                                avatar.setImageResource(R.drawable.ic_avatar_null);
                             } else {
                                avatar.setImageURI(owner.avatar);
                             }

                             RoamStatus status = room.roamStatus;
                             if (status != null) {
                                RoamBinder.this.status.setText(status.desc);
                                RoamBinder.this.textStatus.setText(status.content);
                                RoamBinder.this.textStatus.setVisibility(View.VISIBLE);
                                RoamBinder.this.status.setVisibility(
                                        TextUtils.isEmpty(status.desc)
                                                ? View.GONE : View.VISIBLE);
                             } else {
                                textStatus.setVisibility(View.GONE);
                                RoamBinder.this.status.setVisibility(View.GONE);
                             }

                             Song song = room.song;
                             if (song != null) {
                                songMessagesContainer.setVisibility(View.VISIBLE);
                                songName.setText(song.name);
                                if (song.status == 0) {
                                   songPlayingStatus.setImageResource(R.drawable.animate_playing);
                                   ((AnimationDrawable) songPlayingStatus.getDrawable()).start();
                                } else {
                                   songPlayingStatus.setImageResource(R.drawable.ic_tag_music);
                                }
                             } else {
                                songMessagesContainer.setVisibility(View.GONE);
                             }
                             anchorContainer.setVisibility(View.VISIBLE);
                             anchorContainer.setEnabled(true);
                          }
                       }

                       {
                          // Index 1 fills the second slot exactly as in the two-room case.
                          FMRoom room = rooms.get(1);
                          if (room == null || room.owner == null) {
                             secondAnchorContainer.setVisibility(View.GONE);
                          } else {
                             User owner = room.owner;
                             if (owner.sex == 1) {
                                secondSexContainer.setBackgroundResource(
                                        R.drawable.sp_male);
                             } else if (owner.sex == 2) {
                                secondSexContainer.setBackgroundResource(
                                        R.drawable.sp_female);
                             } else {
                                secondSexContainer.setBackgroundResource(
                                        R.drawable.sp_roam_hole);
                             }
                             // Same avatar fallback for the second slot.
                             if (TextUtils.isEmpty(owner.avatar)) {
                                secondAvatar.setImageResource(R.drawable.ic_avatar_null);
                             } else {
                                secondAvatar.setImageURI(owner.avatar);
                             }

                             RoamStatus status = room.roamStatus;
                             if (status != null) {
                                secondStatus.setText(status.desc);
                                secondTextStatus.setText(status.content);
                                secondTextStatus.setVisibility(View.VISIBLE);
                                secondStatus.setVisibility(
                                        TextUtils.isEmpty(status.desc)
                                                ? View.GONE : View.VISIBLE);
                             } else {
                                secondTextStatus.setVisibility(View.GONE);
                                secondStatus.setVisibility(View.GONE);
                             }

                             Song song = room.song;
                             if (song != null) {
                                secondSongMessagesContainer.setVisibility(View.VISIBLE);
                                secondSongName.setText(song.name);
                                if (song.status == 0) {
                                   secondSongPlayingStatus.setImageResource(R.drawable.animate_playing);
                                   ((AnimationDrawable) secondSongPlayingStatus.getDrawable()).start();
                                } else {
                                   secondSongPlayingStatus.setImageResource(R.drawable.ic_tag_music);
                                }
                             } else {
                                secondSongMessagesContainer.setVisibility(View.GONE);
                             }
                             secondAnchorContainer.setVisibility(View.VISIBLE);
                             secondAnchorContainer.setEnabled(true);
                          }
                       }

                       {
                          // Index 2 is always present here because the size is at least 3.
                          FMRoom room = rooms.get(2);
                          if (room == null || room.owner == null) {
                             thirdAnchorContainer.setVisibility(View.GONE);
                          } else {
                             User owner = room.owner;
                             if (owner.sex == 1) {
                                thirdSexContainer.setBackgroundResource(
                                        R.drawable.sp_male);
                             } else if (owner.sex == 2) {
                                thirdSexContainer.setBackgroundResource(
                                        R.drawable.sp_female);
                             } else {
                                thirdSexContainer.setBackgroundResource(
                                        R.drawable.sp_roam_hole);
                             }
                             // Same avatar fallback, applied to the third slot's view.
                             if (TextUtils.isEmpty(owner.avatar)) {
                                thirdAvatar.setImageResource(R.drawable.ic_avatar_null);
                             } else {
                                thirdAvatar.setImageURI(owner.avatar);
                             }

                             // Same status rule for the third slot.
                             RoamStatus status = room.roamStatus;
                             if (status != null) {
                                thirdStatus.setText(status.desc);
                                thirdTextStatus.setText(status.content);
                                thirdTextStatus.setVisibility(View.VISIBLE);
                                thirdStatus.setVisibility(
                                        TextUtils.isEmpty(status.desc)
                                                ? View.GONE : View.VISIBLE);
                             } else {
                                thirdTextStatus.setVisibility(View.GONE);
                                thirdStatus.setVisibility(View.GONE);
                             }

                             // Same song rule for the third slot, including starting its playing
                             // animation.
                             Song song = room.song;
                             if (song != null) {
                                thirdSongMessagesContainer.setVisibility(View.VISIBLE);
                                thirdSongName.setText(song.name);
                                if (song.status == 0) {
                                   thirdSongPlayingStatus.setImageResource(R.drawable.animate_playing);
                                   ((AnimationDrawable) thirdSongPlayingStatus.getDrawable()).start();
                                } else {
                                   thirdSongPlayingStatus.setImageResource(R.drawable.ic_tag_music);
                                }
                             } else {
                                thirdSongMessagesContainer.setVisibility(View.GONE);
                             }
                             // The third slot becomes visible and enabled only after it is filled.
                             thirdAnchorContainer.setVisibility(View.VISIBLE);
                             thirdAnchorContainer.setEnabled(true);
                          }
                       }
                       return;
                    }
                 }
              });
      // Registered with the EventBus from bind to unbind, so page-selected events reach it only in
      // that window.
      add(new LifecycleBinder() {
         @Override
         public void bind() {
            EventBus.getDefault().register(this);
         }

         @SuppressWarnings("unused")
         @Subscribe(threadMode = ThreadMode.MAIN)
         public void onMessageEvent(PageSelectedEvent event) {
            // Loads only while the list is empty, so reselecting the page keeps the rooms already
            // shown.
            if (presenter.isEmpty()) {
               presenter.load();
            }
         }

         @Override
         public void unbind() {
            EventBus.getDefault().unregister(this);
         }
      });

      add(new MultiClickBinder(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
           // Each slot's tag must be a String holding its list index, or the cast or parseInt
           // throws. A tag past the list size is ignored; for example tag 2 with two rooms returns
           // because 2 <= 2.
           int position = Integer.parseInt((String) view.getTag());

           if (presenter.size() <= position) {
              return;
           }

           FMRoom room = (FMRoom) presenter.get(position);
           // Posts the room with false and a flag that is true only for rooms that are not black
           // holes; tapping a black-hole room also refreshes the list.
           EventBus.getDefault().post(
                   new RoomFlagsHolder(room, false, !room.isBlackHole()));
           if (room.isBlackHole()) {
              presenter.refresh();
           }
        }
      }, this.anchorContainer,
              this.secondAnchorContainer,
              this.thirdAnchorContainer));

      add(new MultiClickBinder(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // Same tag and bounds rule as the slot listener above.
            int position = Integer.parseInt((String) view.getTag());

            if (presenter.size() <= position) {
               return;
            }

            FMRoom room = (FMRoom) presenter.get(position);

            // No profile opens for a missing room, a missing owner or a black-hole room.
            if (room == null ||
                    room.owner == null || room.isBlackHole()) {
               return;
            }

            ProfileActivity.launch(fragment.getActivity(), room.owner);
         }
      }, this.sexContainer,
              this.secondSexContainer,
              this.thirdSexContainer));

      this.refreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(
         new ViewTreeObserver.OnGlobalLayoutListener() {
               @Override
               public void onGlobalLayout() {
                  // Removed before doing anything else, so this runs on the first layout pass
                  // only.
                  RoamBinder.this.refreshLayout
                          .getViewTreeObserver().removeOnGlobalLayoutListener(this);

                  // A zero height leaves containerHeight as it was, so layoutAnchors falls back to
                  // minMargin margins.
                  int height = RoamBinder.this.refreshLayout.getHeight();
                  if (height > 0) {
                     containerHeight = height;
                  }

                  layoutAnchors();
               }
            });

      // Listens to the items of the shared RecommendAnchorPresenter rooms list through a listener
      // that receives this binder.
      RecommendAnchorPresenter.getInstance().roomsPresenter
              .addPropertyChangeListener("items", new RecommendItemsListener(this));
   }

   /**
    * Places the three anchors at random vertical and horizontal offsets within the container.
    */
   private void layoutAnchors() {
      // The free height is what remains after three slots and two gaps. Example: a slot height of
      // 200, a gap of 40 and containerHeight 1000 give remainedHeight 1000 - 600 - 80 = 320.
      int height = CommonUtils.dpToPx(Application.getInstance(), anchorWidth);
      int remainedHeight = containerHeight - height * 3 - gap * 2;

      Random random = new Random();
      // Split into one slice per slot; integer division drops the remainder, so 320 gives
      // gapHeight 106.
      int gapHeight = remainedHeight / 3;

      // Each following margin adds what was left of the previous slice, clamped at 0, to a new
      // random size. Example with gapHeight 106: sizes 63, 70 and 80 give top margins 63, 43 + 70
      // = 113 and 36 + 80 = 116.
      int topMargin1 = randomSize(random, gapHeight);
      int nextSize = randomSize(random, gapHeight);
      int topMargin2 = Math.max(gapHeight - topMargin1, 0) + nextSize;
      int lastSize = randomSize(random, gapHeight);
      int topMargin3 = Math.max(gapHeight - nextSize, 0) + lastSize;

      // Each slot gets its own ratio from CommonUtils.interpolate on lowRatio, minRatio and a
      // random float in [0, 1).
      float leftRatio1 = CommonUtils.interpolate(lowRatio, minRatio,
              random.nextFloat(), minRatio);
      float leftRatio2 = CommonUtils.interpolate(lowRatio, minRatio,
              random.nextFloat(), minRatio);
      float leftRatio3 = CommonUtils.interpolate(lowRatio, minRatio,
              random.nextFloat(), minRatio);
      // getWidth is 0 before the first layout, which makes all three left margins 0.
      int containerWidth = refreshLayout.getWidth();

      // The float product is truncated; for example a ratio of 0.2 on a width of 1080 gives 216.
      setMargins(anchorContainer, topMargin1,
              (int) (leftRatio1 * containerWidth));
      setMargins(secondAnchorContainer, topMargin2,
              (int) (leftRatio2 * containerWidth));
      setMargins(thirdAnchorContainer, topMargin3,
              (int) (leftRatio3 * containerWidth));
   }

   /**
    * Returns minMargin when the slice is no larger than minMargin, which includes the negative
    * slices seen before layout. Otherwise it scales the slice by an interpolate result on
    * highRatio and midRatio and raises it to minMargin if needed. Example: a slice of 106 and a
    * factor of 0.6 gives 63.
    */
   private int randomSize(Random random, int baseSize) {
      if (baseSize <= minMargin) {
         return minMargin;
      }
      int value = (int)(baseSize * CommonUtils.interpolate(this.highRatio, this.midRatio,
                                             random.nextFloat(), this.midRatio));
      if (value < minMargin) {
         return minMargin;
      } else {
         return value;
      }
   }

   private void setMargins(View view, int topMargin, int leftMargin) {
      // The view's layout params must be LinearLayout.LayoutParams, or the cast throws.
      LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
      lp.topMargin = topMargin;
      lp.leftMargin = leftMargin;
      // Setting the params again requests a new layout so the changed margins take effect.
      view.setLayoutParams(lp);
   }
}
