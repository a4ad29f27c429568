/*
 * Immutable holder for one ChatMessage, kept in its public final model field.
 */
package com.cyrenex.music.wrap;

import com.cyrenex.music.model.ChatMessage;

public class ModelHolder
{
  public final ChatMessage model;
  public ModelHolder(ChatMessage msg){
    model = msg;
  }
}
