package com.cyrenex.music.source;

import com.cyrenex.music.client.BaseApiService;
import com.cyrenex.music.endpoints.PostsEndpoints;
import com.cyrenex.music.model.ContainerModelWrap;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Audio posts of the people I follow; the items are left untyped, as the endpoint returns them.
 */
public class PostListSource extends BaseApiService<PostsEndpoints> implements PostSource<Object> {
    @Override
    public Observable<ContainerModelWrap<Object>> fetch(int count, String scrollId) {
        return service.getAudioPosts(count, scrollId).subscribeOn(Schedulers.io());
    }
}
