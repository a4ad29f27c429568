/*
 * Searches singers by keyword, 20 per request, and pages the results. searchSingers remembers the
 * last non-empty keyword, which load, loadAfter and refresh reuse. Until a search has run they all
 * return without a request, because the stored keyword is null.
 */
package com.cyrenex.music.presenter;

import android.text.TextUtils;

import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.Singer;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class SingersPresenter extends ListPresenter<Singer> {
    @Inject
    SongApi singerApi;

    private String keyword = null;

    public SingersPresenter() {
        Dagger.INSTANCE.injectSingersPresenter(this);

    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{Singer.Item_type};
    }

    @Override
    public void load() {
        // Uses the inherited cursor, so load continues after earlier pages rather than restarting;
        // only refresh passes null to replace the list.
        searchSingers(keyword, mAfterScrollId);
    }

    @Override
    public void loadAfter() {
        load();
    }

    @Override
    public void refresh() {
        searchSingers(keyword, null);
    }

    public void searchSingers(String keyword, final String scrollId) {

        // Empty keywords are ignored and leave the previous keyword in place.
        if(TextUtils.isEmpty(keyword))
            return;

        this.keyword = keyword;
        // There is no in-flight guard, so overlapping calls each deliver their own result.
        singerApi.searchSinger(keyword, 20, scrollId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContainerModelWrap<Singer>>() {
                    @Override
                    public void accept(ContainerModelWrap<Singer> result) throws Exception {
                        if (result.code == 0) {

                            // A null cursor replaces the list; any other cursor appends.
                            if(scrollId == null) {
                                set(result.container);
                            } else {
                                onAppend(result.container);
                            }
                        } else {
                            ToastUtils.show(Application.getInstance(), result.message);
                            setError(result.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        ToastUtils.show(Application.getInstance(), throwable);
                        setError(throwable.getMessage());
                    }
                });
    }
}
