package com.cyrenex.music.item;

import com.cyrenex.music.mapper.DiscoverQuestionMapper;

/**
 * Rows of "question" items in the discover questions list, bound like DiscoverQuestionMapper rows
 * with no current user.
 */
public class QuestionItemBinder extends DiscoverQuestionMapper {
    public QuestionItemBinder() {
        super(null);
    }
}
