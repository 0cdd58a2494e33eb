/*
 * Shows a download progress dialog for a VideoRecordSearchActivity, which outside taps and the
 * back key cannot close. It displays the video count, name and percentage, and a network speed
 * line refreshed once per second. show posts the first refresh message to a main-looper handler;
 * each handled message reads the activity's speed, writes it in KB/S and schedules the next one.
 * The loop stops only when onDismiss or onDetachedFromWindow removes the pending message. The
 * cancel text asks the activity to cancel the download.
 */
package com.bravora.modulemain.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.activity.backup.VideoRecordSearchActivity;
import com.bravora.modulesrc.SrcStringManager;

/**
 * @desc 视频下载Dialog
 */
public class DownloadingVideoDialog extends CommonDialog implements DialogInterface.OnDismissListener {
	private final String TAG = "DownloadingVideoDialog";

	@BindView(R2.id.video_number_tv)
	TextView videoNumberTv;

	@BindView(R2.id.speed_tv)
	TextView speedTv;

	@BindView(R2.id.video_downloading_tv)
	TextView videoDownloadingTv;

	@BindView(R2.id.dialog_cancel_tv)
	TextView cancelTv;

	@BindView(R2.id.progress_tv)
	TextView progressTv;

	@BindView(R2.id.video_name_tv)
	TextView videoNameTv;

	private VideoRecordSearchActivity mActivity;

	public DownloadingVideoDialog(@NonNull VideoRecordSearchActivity context) {
		super(context);
		this.mActivity = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_backup_dialog_downloading_layout);
		// Binding follows setContentView because the views are looked up in the dialog's window;
		// the text writes below depend on that order.
		ButterKnife.bind(this);
		setCanceledOnTouchOutside(false);
		// The dialog registers itself as dismiss listener so that dismissal stops the speed loop.
		setOnDismissListener(this);

		videoDownloadingTv.setText(mActivity.getResources().getString(SrcStringManager.SRC_deviceSetting_videoBackup_loading));
		cancelTv.setText(mActivity.getResources().getString(SrcStringManager.SRC_deviceSetting_videoBackup_cancelLoading));

		// 初始化网速
		speedTv.setText(mActivity.getResources().getString(SrcStringManager.SRC_deviceSetting_videoBackup_networkRate) + " 0KB/S");
	}

	@Override
	public void onBackPressed() {
		// 屏蔽返回键
	}

	@OnClick(R2.id.dialog_cancel_tv)
	public void onClickedCancel() {
		if (mActivity != null) {
			mActivity.cancelDownload(true);
		}
	}

	final Handler mSpeedHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Only message 1 drives the loop. The speed is divided by 1024 in integer arithmetic,
			// so 1536 shows as 1KB/S. The next tick is scheduled even when mActivity is null.
			if (msg.what == 1) {
				if (mActivity != null) {
					long speed = mActivity.getSpeed();
					Log.d(TAG, "Speed:" + speed);
					speedTv.setText(mActivity.getResources().getString(SrcStringManager.SRC_deviceSetting_videoBackup_networkRate) + " " + speed / 1024 + "KB/S");
				}
				mSpeedHandler.sendEmptyMessageDelayed(1, 1000);
			}
		}
	};

	@Override
	public void show() {
		super.show();
		// The first refresh comes one second after the dialog appears; until then the line shows
		// the 0KB/S set in onCreate.
		mSpeedHandler.sendEmptyMessageDelayed(1, 1000);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Removing the message here as well as in onDismiss stops the loop even when the window
		// goes away without a dismiss.
		mSpeedHandler.removeMessages(1);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		mSpeedHandler.removeMessages(1);
	}

	public void setVideoInfo(int number, String name) {
		videoNameTv.setText(name);
		// The count is formatted into a localized template, which must take one integer argument.
		videoNumberTv.setText(String.format(getContext().getResources().getString(SrcStringManager.SRC_deviceSetting_Videobackup_videos), number));
	}

	public void setProgress(int progress) {
		// The value is shown as given with a percent sign, with no clamping, so 150 shows 150%.
		progressTv.setText(progress + "%");
	}
}
