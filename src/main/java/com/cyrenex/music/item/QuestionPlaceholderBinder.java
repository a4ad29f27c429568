package com.cyrenex.music.item;

import com.cyrenex.music.mapper.DiscoverAudioQuestionMapper;

/**
 * Rows of "audioQuestion" items in the discover questions list, bound like
 * DiscoverAudioQuestionMapper rows with no current user.
 */
public class QuestionPlaceholderBinder extends DiscoverAudioQuestionMapper {
    public QuestionPlaceholderBinder() {
        super(null);
    }
}
