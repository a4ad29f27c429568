/*
 * Composite binder that declares no fields and adds no parts.
 */
package com.cyrenex.music.question.binder;

import com.cyrenex.common.binder.CompositeBinder;

public class QuestionDetailPostsBinder extends CompositeBinder {
}
