/*
 * Declares a composite binder with no fields or constructor of its own.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.binder.CompositeBinder;

public class DefinedQuestionBinder extends CompositeBinder {
}
