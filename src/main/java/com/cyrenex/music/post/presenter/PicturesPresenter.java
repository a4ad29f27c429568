/*
 * Feed presenter for a list of pictures, whose getReady check reports whether every picture in the
 * list has been sent.
 */
package com.cyrenex.music.post.presenter;

import com.cyrenex.common.model.Item;
import com.cyrenex.common.presenter.FeedPresenter;
import com.cyrenex.music.api.FragmentInjector;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.SendStatus;

public class PicturesPresenter extends FeedPresenter<Item> {

    FragmentInjector pictureRepository;

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{
                "empty_pic",
                "picture"
        };
    }

    /**
     * Non-Picture items are skipped, and an empty list gives true. The loop stops at the first
     * picture not in SendSucc, so the list [sent picture, other item, failed picture] returns
     * false.
     */
    public boolean getReady() {
        boolean ready = true;
        for (Item item : mItems) {
            if (item instanceof Picture) {
                Picture picture = (Picture) item;
                if (picture.status != SendStatus.SendSucc) {
                    ready = false;
                    break;
                }
            }
        }
        return ready;
    }
}
