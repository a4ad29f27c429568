/*
 * Shows one of eight level icons, chosen by the ratio of the current voice value to the maximum
 * set through setMaxVoice.
 */
package com.cyrenex.music.audio.widget;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.cyrenex.music.R;

public class VoiceView extends AppCompatImageView {

  private final int[] voiceIcons = new int[]{
      R.drawable.ic_record_voice_00,
      R.drawable.ic_record_voice_01,
      R.drawable.ic_record_voice_02,
      R.drawable.ic_record_voice_03,
      R.drawable.ic_record_voice_04,
      R.drawable.ic_record_voice_05,
      R.drawable.ic_record_voice_06,
      R.drawable.ic_record_voice_07,
  };

  private int maxVoice = 0;

  public VoiceView(Context context) {
    super(context);
  }

  public VoiceView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public VoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setMaxVoice(int maxVoice) {
    this.maxVoice = maxVoice;
  }

  public void setCurrentVoice(int value) {
    float scale = (float) value / maxVoice;
    // The ratio maps to an index by truncation: with maxVoice 100, value 50 gives 0.5 * 8 = 4, and
    // value 100 gives 8, which is clamped to the last icon, 7. With maxVoice 0, a positive value
    // yields infinity and also lands on 7.
    int index = (int) (scale * voiceIcons.length);
    if (index >= this.voiceIcons.length) {
      index = this.voiceIcons.length - 1;
    }
    this.setImageResource(voiceIcons[index]);
  }
}
