/*
 * Loads invite codes page by page, ten per request, into the list presenter's state. load and
 * refresh both start from the first page with a null scroll id, while loadAfter continues from
 * mAfterScrollId. fetchInviteCodes is the single path for all three and uses the loading flag to
 * drop a request while one is pending.
 */
package com.cyrenex.music.invitecode.presenter;

import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.feed.InviteCodeLoader;
import com.cyrenex.music.feed.PageLoader;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.InviteCode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class InviteCodesPresenter extends ListPresenter<InviteCode> {
  private PageLoader<InviteCode> model = new InviteCodeLoader();

  @Override
  public void load() {
    fetchInviteCodes(null);
  }

  @Override
  public void loadAfter() {
    fetchInviteCodes(mAfterScrollId);
  }

  @Override
  public void refresh() {
    fetchInviteCodes(null);
  }

  private void fetchInviteCodes(final String afterScrollId) {
    // A second call while a page is in flight is ignored rather than queued, so a refresh during a
    // load-more does nothing.
    if (getLoading()) {
      return;
    }
    setLoading(true);
    model.loadPage(getLoadCountOnce(), afterScrollId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Consumer<ContainerModelWrap<InviteCode>>() {
              @Override
              public void accept(final ContainerModelWrap<InviteCode> containerModelWrap)
                  throws Exception {
                setLoading(false);
                if (containerModelWrap.code == 0) {
                  // A null scroll id means the first page, so the result replaces the list; any
                  // other id appends the page after the current items.
                  if (afterScrollId == null) {
                    set(containerModelWrap.container);
                  } else {
                    onAppend(containerModelWrap.container);
                  }
                } else {
                  setError(containerModelWrap.message);
                }
              }
            },
            new Consumer<Throwable>() {
              @Override
              public void accept(final Throwable throwable) throws Exception {
                // The loading flag is cleared on both the success and the error path; without
                // that, every later fetch would return early at the guard.
                setLoading(false);
                ToastUtils.show(Application.getInstance(), throwable);
                setError(throwable.getMessage());
              }
            });
  }

  @Override
  public String[] getFeedItemTypes() {
    return new String[]{"invite_code"};
  }

  @Override
  public int getLoadCountOnce() {
    return 10;
  }
}
