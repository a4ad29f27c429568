/*
 * Static helpers for social text and menus. The send methods wrap a background task in
 * Observable.fromCallable and run it on the io scheduler without waiting for it;
 * sendPostEchoMessage picks a label from the post's type and hands it to sendEchoMessage.
 * buildHashTagSpans turns the tag ranges of a HashTagTextModel into clickable, coloured spans, and
 * bindHashTagText puts the result in a TextView. The remaining methods build dialogs: a
 * single-choice report sheet, and PopMenuDialogs whose item lists come from menu classes, almost
 * all routed through createMenuDialog.
 */
package com.cyrenex.music.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.util.CommonUtils;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.toast.Mapper;
import com.cyrenex.music.dialog.menu.MenuItem2;
import com.cyrenex.music.R;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.dialog.model.PopMenu;
import com.cyrenex.music.model.CustomMessageModel;
import com.cyrenex.music.model.HashTag;
import com.cyrenex.music.model.HashTagTextModel;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostEchoMessage;
import com.cyrenex.music.model.UserHashTag;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.profile.presenter.ProfilePresenter;
import com.cyrenex.music.widget.LinkTouchMovementMethod;
import com.cyrenex.music.widget.NoUnderlineClickableSpan;

import java.util.Iterator;
import java.util.List;

public class AtTextBinderHelper {
   /**
    * Each call starts its own task, and the Disposable from subscribe() is discarded, so a send
    * cannot be cancelled once started.
    */
   public static void sendAtMessage(String senderName, String peerId, CustomMessageModel custommessagemodel, String messageText) {
      // The task takes messageText second and peerId fourth, the reverse of this method's order. subscribe()
      // gets no callbacks, so the caller learns nothing of the result.
      io.reactivex.Observable.fromCallable(new SendOnlineMessageTask(senderName, messageText, custommessagemodel, peerId)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
   }

   /**
    * Labels are checked in order: question posts choose by questionCategory, 2 against any other
    * value; otherwise the parent's category 12 is checked before the post's own category 3. For
    * example, a non-question post with postCategory 3 whose parentPost has category 12 gets the
    * parent-based label, not the category-3 one.
    */
   public static void sendPostEchoMessage(UserApi userApi, String senderName, String peerId, Post post) {
      String messageText;
      PostEchoMessage postechomessage;
      // The whole post travels as the custom payload; the label is only the message text.
      postechomessage = new PostEchoMessage(post);
      if (post.isQuestionPost()) {
         messageText = post.questionCategory == 2 ? "[回应了你发的有声回声]" : "[回应了你发的回声]";
      } else {
         Post parentPost = post.parentPost;
         // A null parent skips straight to the post's own category.
         if (parentPost != null && parentPost.postCategory == 12) {
            messageText = "[回应了你的采样]";
         } else if (post.postCategory == 3) {
            messageText = "[回应了你]";
         } else {
            messageText = "[回应了你发的信号]";
         }
      }
      sendEchoMessage(userApi, senderName, peerId, postechomessage, messageText);
   }

   /**
    * mapper goes to SingleChoiceListener, which is set on the confirm button; cancel has no
    * listener of its own.
    */
   public static void showReportDialog(Context context, Mapper<Integer, Void> mapper) {
      com.cyrenex.common.dialog.ActionSheetDialog.Builder actionsheetdialogbuilder = new com.cyrenex.common.dialog.ActionSheetDialog.Builder(context, R.style.BlockDialog);
      actionsheetdialogbuilder.setMessage(R.string.report_reason);
      actionsheetdialogbuilder.setSingleChoiceItems(R.array.report_reason, -1, null);
      actionsheetdialogbuilder.setNegativeButton(R.string.cancel, null);
      actionsheetdialogbuilder.setPositiveButton(R.string.confirm, new SingleChoiceListener(mapper));
      final AlertDialog dialog = actionsheetdialogbuilder.create();
      dialog.show();
      final Window window = dialog.getWindow();
      // Zeroing the decor view's padding lets the MATCH_PARENT width below reach the window edges
      // instead of stopping at the background's inset.
      window.getDecorView().setPadding(0, 0, 0, 0);
      WindowManager.LayoutParams layoutparams = window.getAttributes();
      layoutparams.width = WindowManager.LayoutParams.MATCH_PARENT;
      layoutparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
      window.setAttributes(layoutparams);
   }

   /**
    * linkColor is the link colour. No click listener is passed, so tapping a user tag opens that
    * user's profile.
    */
   public static void bindHashTagText(TextView textView, HashTagTextModel hashtagtextmodel, int linkColor) {
      // With no tags the text is set as is, and the TextView keeps its movement method and click
      // settings.
      if (CommonUtils.isEmpty(hashtagtextmodel.hashTags)) {
         textView.setText(hashtagtextmodel.text);
         return;
      } else {
         SpannableString spannablestring = buildHashTagSpans(textView.getContext(), hashtagtextmodel, linkColor, null);
         // setMovementMethod switches the TextView to clickable and long-clickable, so the two
         // calls after it have to follow it to turn those off again.
         textView.setMovementMethod(LinkTouchMovementMethod.getInstance());
         textView.setClickable(false);
         textView.setLongClickable(false);
         textView.setText(spannablestring);
         return;
      }
   }

   /**
    * The create…MenuDialog methods differ only in the menu list they pass, named alike.
    */
   public static PopMenuDialog createAudioMailManageMenuDialog(Context context, PopMenuDialog.OnMenuClickListener onmenuclicklistener) {
      return createMenuDialog(context, onmenuclicklistener, new AudioMailManagePopMenus(context));
   }

   public static PopMenuDialog createReportBlacklistMenuDialog(Context context, PopMenuDialog.OnMenuClickListener onmenuclicklistener, boolean blacklist) {
      return createMenuDialog(context, onmenuclicklistener, new ReportBlacklistPopMenus(context, blacklist));
   }

   public static PopMenuDialog createDeleteCopyMenuDialog(Context context, PopMenuDialog.OnMenuClickListener onmenuclicklistener, boolean copy) {
      return createMenuDialog(context, onmenuclicklistener, new DeleteCopyPopMenus(context, copy));
   }

   public static PopMenuDialog createReportCopyMenuDialog(Context context, PopMenuDialog.OnMenuClickListener onmenuclicklistener, boolean copy) {
      return createMenuDialog(context, onmenuclicklistener, new ReportCopyPopMenus(context, copy));
   }

   public static PopMenuDialog createDeleteMenuDialog(Context context, PopMenuDialog.OnMenuClickListener onmenuclicklistener) {
      return createMenuDialog(context, onmenuclicklistener, new DeletePopMenus(context));
   }

   public static PopMenuDialog createDeleteReportMenuDialog(Context context, PopMenuDialog.OnMenuClickListener onmenuclicklistener) {
      return createMenuDialog(context, onmenuclicklistener, new DeleteReportPopMenus(context));
   }

   public static PopMenuDialog createLogoutMenuDialog(Context context, PopMenuDialog.OnMenuClickListener onmenuclicklistener) {
      return createMenuDialog(context, onmenuclicklistener, new LogoutPopMenus(context));
   }

   public static PopMenuDialog createNewMailMenuDialog(Context context, PopMenuDialog.OnMenuClickListener onmenuclicklistener) {
      return createMenuDialog(context, onmenuclicklistener, new NewMailPopMenus(context));
   }

   public static PopMenuDialog createPictureSourceMenuDialog(Context context, PopMenuDialog.OnMenuClickListener onmenuclicklistener) {
      return createMenuDialog(context, onmenuclicklistener, new PictureSourcePopMenus(context));
   }

   public static PopMenuDialog createPostActionMenuDialog(Context context, PopMenuDialog.OnMenuClickListener onmenuclicklistener, PostPresenter postpresenter) {
      return createMenuDialog(context, onmenuclicklistener, new PostActionPopMenus(context, postpresenter));
   }

   public static PopMenuDialog createQuestionActionMenuDialog(Context context, PopMenuDialog.OnMenuClickListener onmenuclicklistener, PostPresenter postpresenter) {
      return createMenuDialog(context, onmenuclicklistener, new QuestionActionPopMenus(context, postpresenter));
   }

   public static PopMenuDialog createProfileActionMenuDialog(Context context, PopMenuDialog.OnMenuClickListener onmenuclicklistener, ProfilePresenter profilepresenter) {
      return createMenuDialog(context, onmenuclicklistener, new ProfileActionPopMenus(context, profilepresenter));
   }

   public static PopMenuDialog createReportMenuDialog(Context context, PopMenuDialog.OnMenuClickListener onmenuclicklistener) {
      return createMenuDialog(context, onmenuclicklistener, new ReportPopMenus(context));
   }

   public static PopMenuDialog createSaveImageMenuDialog(Context context, PopMenuDialog.OnMenuClickListener onmenuclicklistener, boolean report) {
      return createMenuDialog(context, onmenuclicklistener, new SaveImagePopMenus(context, report));
   }

   public static PopMenuDialog createPictureMenuDialog(Context context, PopMenuDialog.OnMenuClickListener onmenuclicklistener) {
      return createMenuDialog(context, onmenuclicklistener, new PicturePopMenus(context));
   }

   public static PopMenuDialog createSubscribeMenuDialog(Context context, PopMenuDialog.OnMenuClickListener onmenuclicklistener, boolean subscribed) {
      return createMenuDialog(context, onmenuclicklistener, new SubscribePopMenus(context, subscribed));
   }

   public static PopMenuDialog createShareMenuDialog(Context context, PopMenuDialog.OnMenuClickListener onmenuclicklistener) {
      return createMenuDialog(context, onmenuclicklistener, new SharePopMenus(context));
   }

   public static PopMenuDialog createSourceLinkMenuDialog(Context context, PopMenuDialog.OnMenuClickListener onmenuclicklistener, boolean isMine) {
      return createMenuDialog(context, onmenuclicklistener, new SourceLinkPopMenus(context, isMine));
   }

   public static PopMenuDialog createShareWithCardMenuDialog(Context context, PopMenuDialog.OnMenuClickListener onmenuclicklistener) {
      return createMenuDialog(context, onmenuclicklistener, new ShareWithCardPopMenus(context));
   }

   /**
    * Shared end of the single-list factories; it passes -1 where createCreateMenuDialog passes an
    * item layout resource.
    */
   public static PopMenuDialog createMenuDialog(Context context, PopMenuDialog.OnMenuClickListener onmenuclicklistener, List<PopMenu> list) {
      return new PopMenuDialog(context, list, onmenuclicklistener, -1);
   }

   /**
    * The only factory that fixes its own listener, PublishMenuListener, so callers cannot pass
    * one; it is also the only one with a custom item layout.
    */
   public static PopMenuDialog createCreateMenuDialog(Context context) {
      return new PopMenuDialog(context, new CreateNewPopMenus(context), new PublishMenuListener(context), R.layout.item_dialog_menu_create);
   }

   /**
    * deleteMenu and createOwnerItem build the same label, icon and colour, one as a PopMenu and
    * one as a MenuItem2, so change them together to keep both menus alike. reportMenu and
    * createReportItem pair up the same way.
    */
   public static PopMenu deleteMenu(Context context) {
      return PopMenu.generateColorMenu(context.getString(R.string.delete), R.drawable.ic_dialog_delete, Color.parseColor("#ff5b2e"));
   }

   public static PopMenu reportMenu(Context context) {
      return PopMenu.generateColorMenu(context.getString(R.string.report), R.drawable.ic_dialog_report, Color.parseColor("#ffd500"));
   }

   public static MenuItem2 createOwnerItem(Context context) {
      return MenuItem2.createMenuWithColor(context.getString(R.string.delete), R.drawable.ic_dialog_delete, Color.parseColor("#ff5b2e"));
   }

   public static MenuItem2 createReportItem(Context context) {
      return MenuItem2.createMenuWithColor(context.getString(R.string.report), R.drawable.ic_dialog_report, Color.parseColor("#ffd500"));
   }

   /**
    * Title, then WeChat (position 1) and Alipay (position 2).
    */
   public static PopMenuDialog createPayMenuDialog(Context context, PopMenuDialog.OnMenuClickListener onmenuclicklistener) {
      // Adding entries in this order keeps the positions the comment above gives; an insertion
      // would shift them.
      List<PopMenu> list = new java.util.ArrayList<>();
      list.add(PopMenu.generateMenuTitle(context.getString(R.string.dialog_pay_title)));
      list.add(PopMenu.generateMenu(context.getString(R.string.dialog_menu_pay_wechat), R.drawable.ic_wechat_friend));
      list.add(PopMenu.generateMenu(context.getString(R.string.dialog_menu_pay_ali), R.drawable.ic_create_card));
      return createMenuDialog(context, onmenuclicklistener, list);
   }

   /**
    * Public entry also used by sendPostEchoMessage; like sendAtMessage, it neither waits for nor
    * reports the send.
    */
   public static void sendEchoMessage(UserApi userApi, String senderName, String peerId, CustomMessageModel custommessagemodel, String messageText) {
      // The argument order is reversed here too: messageText goes second and peerId fourth, with userApi
      // appended.
      io.reactivex.Observable.fromCallable(new SendCustomMessageTask(senderName, messageText, custommessagemodel, peerId, userApi)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
   }

   /**
    * Each tag in range gets a click span and a colour span over [startIndex, end), end exclusive.
    * For the text "hello world" (length 11), a tag 6..11 covers "world", while a tag ending at 12
    * is rejected. A click goes to listener when one is given; with none, user tags open that
    * user's profile and any other tag does nothing.
    */
   public static SpannableString buildHashTagSpans(final Context context, final HashTagTextModel text, final int linkColor, final HashTagClickListener listener) {
      SpannableString spannablestring = new SpannableString(text.text);
      Iterator iterator = text.hashTags.iterator();
      // Length is read once; setting spans does not change the text, so it holds for every tag.
      int i = spannablestring.length();
      while (iterator.hasNext()) {
         // Each span captures its own tag, so a click reports the tag it covers.
         final HashTag hashTag = (HashTag) iterator.next();
         // Tags whose range falls outside the text are logged and skipped.
         if (hashTag.end > i || hashTag.startIndex < 0) {
            // Only the full text is logged, not the offending tag's indices.
            Logger.errorFormat("AtTextBinderHelper", "hashTag error", text.text);
         } else {
            spannablestring.setSpan(new NoUnderlineClickableSpan() {
               @Override
               public void onClick(View view) {
                  // listener is read at click time and takes precedence over the profile fallback.
                  if (listener != null)
                     listener.onHashTagClick(hashTag);
                  else if (hashTag instanceof UserHashTag)
                     ProfileActivity.start(context, ((UserHashTag) hashTag).user);
               }
            }
               , hashTag.startIndex, hashTag.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The same flag as the click span. Text
            // inserted at a tag's edges stays outside both spans.
            spannablestring.setSpan(new ForegroundColorSpan(linkColor), hashTag.startIndex, hashTag.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
         }
      }

      return spannablestring;
   }


   /**
    * Lets callers of buildHashTagSpans handle every tag click themselves instead of using the
    * profile fallback.
    */
   public interface HashTagClickListener {
      void onHashTagClick(HashTag hashtag);
   }
}
