/*
 * Full-window dialog that cannot be cancelled and shows one of two panels, depending on whether an
 * error message was set. onCreate reads errorMessage only once, so setErrorMessage must be called
 * before the dialog is first created. With a message, the preview panel and error text show, the
 * preview-play frame hides and the confirm button gets a fixed label. Without one, the recording
 * panel shows and the preview panel hides. The confirm, cancel and playing views each get a
 * listener that holds this dialog.
 */
package com.cyrenex.music.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.music.R;
import com.cyrenex.music.audio.widget.VoiceView;

@SuppressLint("NewApi")
public class RecordDialog extends Dialog {

	@BindView(R.id.cancel)
	View mCancel;

	@BindView(R.id.confirm)
	TextView mConfirm;
	@BindView(R.id.preview_pan)
	LinearLayout mPreviewPan;
	@BindView(R.id.recording_pan)
	LinearLayout mRecordPan;
	@BindView(R.id.voice)
	VoiceView mVoiceView;
	@BindView(R.id.progress)
	ProgressBar mProgressBar;
	@BindView(R.id.playing)
	View mPlaying;
	@BindView(R.id.network_error)
	TextView mError;
	@BindView(R.id.preview_play)
	FrameLayout mPreviewPlay;
	@BindView(R.id.playing_status)
	ImageView mPlayingStatus;


	private String errorMessage;

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dg_record);
		// This comes after setContentView because binding finds every view by id in the inflated
		// layout.
		ButterKnife.bind(this);
		if (!TextUtils.isEmpty(errorMessage)) {
			String s = errorMessage = errorMessage;
			mRecordPan.setVisibility(View.GONE);
			mPreviewPlay.setVisibility(View.GONE);
			mPreviewPan.setVisibility(View.VISIBLE);
			mError.setVisibility(View.VISIBLE);
			mConfirm.setText("重发");
			mError.setText(s);
		} else {
			mRecordPan.setVisibility(View.VISIBLE);
			mPreviewPan.setVisibility(View.GONE);
		}

		mConfirm.setOnClickListener(new RecordConfirmClickListener(this));
		mCancel.setOnClickListener(new RecordCancelClickListener(this));
		mPlaying.setOnClickListener(new RecordPlayingClickListener(this));
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		// The back key and outside taps do not close this dialog.
		setCancelable(false);
		window.setDimAmount(0.7f);


	}

	OnRecordActionListener listener;



	public interface OnRecordActionListener {
	}

	/**
	 * Protected, so instances come from subclasses or from this package. It passes no theme to
	 * Dialog.
	 */
	protected RecordDialog(Context context) {
		super(context);
	}

}
