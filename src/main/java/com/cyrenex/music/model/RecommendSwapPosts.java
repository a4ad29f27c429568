/*
 * List Item wrapping a list of posts. Every instance reports the same id, "recommendQuestionPost",
 * and the same type, and getSort returns null instead of a key.
 */
package com.cyrenex.music.model;

import com.cyrenex.common.model.Item;

import java.util.ArrayList;
import java.util.List;

//问答互换的推荐问题
public class RecommendSwapPosts implements Item {

    final public static String Item_type = "swapQuestionPost";

    public List<Post> list = new ArrayList<>();

    @Override
    public String getItemId() {
        return "recommendQuestionPost";
    }

    @Override
    public String getItemType() {
        return Item_type;
    }

    @Override
    public Comparable getSort() {
        return null;
    }

}
