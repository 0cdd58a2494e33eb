/*
 * Records a short voice tone while a button is held, or converts an audio file picked from the
 * system, and returns its name and file path to the caller. A state field (none, recording, done)
 * gates every button, and a Handler ticking every 200 ms drives the progress ring and enforces the
 * length cap during recording. A picked file is decoded to PCM, resampled to 8000 Hz mono, wrapped
 * as WAV and re-encoded to ADTS-framed AAC by two AudioTransUtil passes that share one callback
 * object. Once a tone is ready, an input dialog asks for its name, and saving puts the name and
 * path into the result Intent before the page closes.
 */
package com.bravora.modulemain.activity.setting;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.app.jagles.audio.AudioTransUtil;
import com.app.jagles.audio.SSRC;
import com.chenenyu.router.annotation.Route;
import com.bravora.commonutils.dialog.CommonInputDialog;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.helper.VoiceRecordHelper;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.MediaUtil;
import com.bravora.commonutils.utils.PermissionUtil;
import com.bravora.commonutils.weight.CirclePercentView;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulesrc.SrcStringManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;

/**
 * 录制音调相关页面
 */

@Route("com.bravora.modulemain.activity.setting.RecordToneActivity")
public class RecordToneActivity extends BaseActivity {

    private static final String TAG = "RecordToneActivity";
    /** 最小录制时长 */
    private static final int MIN_DURATION = 3 * 1000;
    /** 最大录制时长 */
    private static final int MAX_DURATION = 180 * 60;
    /** 刷新时间更新的消息类型 */
    private static final int UPDATE_TIME_WHAT = 1;
    /** 刷新时间间隔 */
    private static final long UPDATE_TIME_DELAY = 200;
    /** 无录制状态 */
    private static final int RECORD_NONE = 0;
    /** 正在录制状态 */
    private static final int RECORD_ING = 1;
    /** 录制结束状态 */
    private static final int RECORD_DONE = 2;

    /**
     * Request code passed to the audio chooser and matched again in onActivityResult.
     */
    private static final int REQUEST_SYSTEM_TONE = 8878;

    /** 音调描述信息开始 */
    @BindView(R2.id.describe_tv)
    TextView mDescriptionTv;
    /** 音调描述信息结束 */

    /** 重置按钮开始 */
    @BindView(R2.id.reset_iv)
    ImageView mResetIv;
    /** 重置按钮结束 */

    /** 进度条开始 */
    @BindView(R2.id.process_cpv)
    CirclePercentView mProcessCpv;
    /** 进度条结束 */

    /** 试听音频控制开始 */
    @BindView(R2.id.play_tv)
    TextView mPlayTv;
    /** 试听音频控制结束 */

    /** 保存控制开始 */
    @BindView(R2.id.save_tv)
    TextView mSaveTv;
    /** 保存控制结束 */

    /** 选择系统音调开始 */
    @BindView(R2.id.select_tv)
    TextView mSelectTv;
    /** 选择系统音调结束 */

    /** 音调名称输入弹窗 */
    private CommonInputDialog mInputDialog;
    /** 没有录制权限时，弹窗提醒 */
    private CommonTipDialog mPermissionDialog;
    /** 音频转换确认弹窗 */
    private CommonTipDialog mCaptureDialog;

    /** 加载中弹窗 */
    private LoadingDialog mLoadingDialog;
    /** 音频录制工具 */
    private VoiceRecordHelper mVoiceHelper;
    /** 当前录制状态 */
    private int mCurrentRecordState;
    /** 已经录制的时长 (单位，毫秒) */
    private int mTickDuration;
    /** 时间更新Handler */
    private Handler mTimeHandler;
    /** 音调名称 */
    private String mToneName;
    /** 音调路径 */
    private String mTonePath;
    /** 重置音标旋转动画 */
    private RotateAnimation mAnimation;
    /** 音频转换工具 */
    private AudioTransUtil mAudioTransUtil;
    /** 音频试听、暂停播放器 */
    private MediaPlayer mMediaPlayer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_record_tone);
        // Views must be bound before initView and initData, because both touch the bound views at
        // once.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Clears any running reset rotation before the view is torn down.
        mResetIv.clearAnimation();
        super.onDestroy();
        // Each dialog is dismissed if it is still showing and then dropped, so no window outlives
        // the activity.
        if (mPermissionDialog != null) {
            if (mPermissionDialog.isShowing()) {
                mPermissionDialog.dismiss();
            }
            mPermissionDialog = null;
        }

        if (mCaptureDialog != null) {
            if (mCaptureDialog.isShowing()) {
                mCaptureDialog.dismiss();
            }
            mCaptureDialog = null;
        }

        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }

        if (mInputDialog != null) {
            if (mInputDialog.isShowing()) {
                mInputDialog.dismiss();
            }
            mInputDialog = null;
        }

        // Stops a recording that is still running when the page is destroyed mid-press.
        if (mVoiceHelper != null) {
            mVoiceHelper.stopRecord();
            mVoiceHelper = null;
        }

        // Drops pending ticks so the handler never updates the progress view after destruction.
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacksAndMessages(null);
            mTimeHandler = null;
        }

        // stopAudio only releases a player that is currently playing, so the next block also
        // releases an idle or finished one.
        stopAudio();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        // Halts a file conversion still in progress so its callbacks stop writing files.
        if (mAudioTransUtil != null) {
            mAudioTransUtil.stopEncode();
            mAudioTransUtil = null;
        }

        mAnimation = null;
    }

    /**
     * 初始化ui相关
     */
    private void initView() {
        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_record_tone));
        bindFinish();

        mDescriptionTv.setText(SrcStringManager.SRC_devicesetting_press_microphone_record_tone);
        mPlayTv.setText(SrcStringManager.SRC_deviceSetting_Alarm_voice_Custom_play);
        mSaveTv.setText(SrcStringManager.SRC_me_photo_album_save);
        mSelectTv.setText(SrcStringManager.SRC_devicesetting_select_system_sound);

        // Underlines the select label so it reads as a link.
        TextPaint paint = mSelectTv.getPaint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setUnderlineText(true);

        // Play and save stay disabled until a recording or conversion reaches the done state.
        handleButtonStatus(false);

        // Created once here and reused by every conversion.
        mLoadingDialog = new LoadingDialog(this);
    }

    /** 初始化数据 */
    @SuppressLint("HandlerLeak")
    private void initData() {
        // Starts each visit from an empty state and deletes tone cache files left by an earlier
        // session.
        resetState();
        // 时间刷新的Handler
        mTimeHandler = new Handler() {

            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Each tick adds 200 ms, and progress is tick over MAX_DURATION (10800) times 100;
                // at 5400 ms the ring shows 50. Because 10800 is 54 steps of 200, the count
                // reaches exactly 10800, stops the recording, and falls into stopRecord's keep
                // branch.
                if (msg.what == UPDATE_TIME_WHAT) {
                    mTickDuration += UPDATE_TIME_DELAY;
                    int process = (int) (mTickDuration * 1.0f / MAX_DURATION * 100);
                    mProcessCpv.setProgress(process, UPDATE_TIME_DELAY);

                    if (mTickDuration >= MAX_DURATION) {
                        // 达到最大时间，停止录制
                        stopRecord();
                    } else {
                        // Re-arms itself, so only one tick message is ever queued at a time.
                        sendEmptyMessageDelayed(UPDATE_TIME_WHAT, UPDATE_TIME_DELAY);
                    }
                }
            }

        };

        // Rotates the reset icon once around its own centre, in 500 ms, each time a reset is
        // accepted.
        mAnimation = new RotateAnimation(0, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 动画执行时间
        mAnimation.setDuration(500);
    }

    @OnClick({R2.id.reset_iv, R2.id.play_tv, R2.id.save_tv, R2.id.select_tv})
    public void onClick(View view) {
        // Bound with R2 ids but compared against R ids, which hold the same values at runtime.
        int id = view.getId();
        // Reset is ignored while recording or converting, because both set the recording state.
        if (id == R.id.reset_iv) {
            if (mCurrentRecordState != RECORD_ING) {
                mResetIv.clearAnimation();
                mResetIv.startAnimation(mAnimation);

                resetState();
                handleButtonStatus(false);
            }
        } else if (id == R.id.play_tv) {
            // Playback is allowed only once a recording or conversion has finished.
            if (mCurrentRecordState == RECORD_DONE) {
                playAudio();
            }
        } else if (id == R.id.save_tv) {
            // Saving returns whatever name and path are current. The button is only enabled after
            // a successful recording or conversion, or while a press is in progress.
            if (mCurrentRecordState != RECORD_ING) {
                setCallbackParams();
                finish();
            }
        } else if (id == R.id.select_tv) {
            // Stops any preview first so it does not keep playing behind the chooser.
            if (mCurrentRecordState == RECORD_ING) {
                return;
            }
            stopAudio();
            try {
                Intent intent = new Intent();
                intent.setType("audio/*");
                // Below API 19 the plain content chooser is used; from 19 on, the document picker
                // returns the document URIs that getPathOnKitKat resolves.
                if (Build.VERSION.SDK_INT < 19) {
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                } else {
                    intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                }
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // A failure to launch a chooser is only logged, and the page stays as it was.
                startActivityForResult(Intent.createChooser(intent, "Select music"), REQUEST_SYSTEM_TONE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Press-and-hold recording: touching down starts recording, and lifting, cancelling or leaving
     * stops it.
     */
    @OnTouch(R2.id.save_hold_tv)
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Save is lit on touch down, and the release branch dims it again only if
                // recording had started.
                mSaveTv.setEnabled(true);
                mSaveTv.setAlpha(1.0f);

                startRecord();
                // Returning true on down is what makes the view receive the later up and cancel
                // events.
                return true;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                // Save is dimmed before stopRecord runs, and only a recording of the accepted
                // length re-enables it through handleButtonStatus(true); a take shorter than 3000
                // ms leaves save disabled.
                if (mCurrentRecordState == RECORD_ING) {
                    mSaveTv.setEnabled(false);
                    mSaveTv.setAlpha(0.5f);
                }
                stopRecord();
                break;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picked file whose path cannot be resolved is ignored without a message.
        if (requestCode == REQUEST_SYSTEM_TONE && resultCode == RESULT_OK) {
            String path = getPathOnKitKat(data.getData());
            if (!TextUtils.isEmpty(path)) {
                showCaptureTipDialog(path);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            // 104: 录音权限请求码
            if (requestCode == 104) {
                // Permission denial is the negative value, so a refusal brings up the dialog that
                // leads to the settings page.
                if (grantResults[0] < 0) {
                    // 如果验证没有通过
                    showRecordDialog();
                }
            }
        }
    }

    /**
     * 开始录制
     */
    private void startRecord() {
        // A second touch down during recording is ignored, so there is never more than one
        // recorder.
        if (mCurrentRecordState == RECORD_ING) {
            // 如果已经处于录制中，则不再重复录制
            return;
        }

        stopAudio();

        // Without permission, this press only triggers the request; the user must press again once
        // it is granted.
        if (!PermissionUtil.isHasRecordPermission(this)) {
            // 没有录制权限，则先申请相关权限
            PermissionUtil.requestRecordPermission(this);
        } else {
            mResetIv.clearAnimation();
            // Clears the previous name, path, cache files and progress before a new take.
            resetState();

            // 启动失败时再尝试一次
            int recordCount = 2;
            // Two attempts: if starting throws IllegalStateException, the half-built helper is
            // stopped and dropped and a fresh one is tried once more.
            for (int i = 0; i < recordCount; i++) {
                try {
                    if (PermissionUtil.isHasRecordPermission(this)) {
                        if (mVoiceHelper != null) {
                            mVoiceHelper.stopRecord();
                            mVoiceHelper = null;
                        }
                        mVoiceHelper = VoiceRecordHelper.create();
                        mVoiceHelper.setEnableAAc(true);
                        mVoiceHelper.startRecord();
                        mCurrentRecordState = RECORD_ING;
                        break;
                    }
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    if (mVoiceHelper != null) {
                        mVoiceHelper.stopRecord();
                        mVoiceHelper = null;
                    }
                }
            }

            // The first tick is delayed by 200 ms and runs on the main thread after this method
            // returns, so zeroing the count on the next line still takes effect before any tick.
            if (mTimeHandler != null) {
                mTimeHandler.sendEmptyMessageDelayed(UPDATE_TIME_WHAT, UPDATE_TIME_DELAY);
            }

            mTickDuration = 0;
        }
    }

    /**
     * 停止录制
     */
    private void stopRecord() {
        // Runs on both touch release and the length cap, and the guard makes the second call a
        // no-op.
        if (mCurrentRecordState != RECORD_ING) {
            return;
        }

        if (mVoiceHelper != null) {
            mVoiceHelper.stopRecord();
            mVoiceHelper = null;
        }

        if (mTimeHandler != null) {
            mTimeHandler.removeMessages(UPDATE_TIME_WHAT);
        }

        // Under 3000 ms the file is deleted and the state returns to none. A take of 3000 ms or
        // more, up to 10800 ms, is kept as the tone path.
        if (mTickDuration < MIN_DURATION) {
            deleteAudioFile(FileUtil.getDownloadAudio("PushAudioRecord.aac"));
            JAToast.show(this, SrcStringManager.SRC_deviceSetting_time_too_short_prompt);
            mCurrentRecordState = RECORD_NONE;
        } else if (mTickDuration > MAX_DURATION) {
            deleteAudioFile(FileUtil.getDownloadAudio("PushAudioRecord.aac"));
            JAToast.show(this, SrcStringManager.SRC_deviceSetting_time_too_long_prompt);
            mCurrentRecordState = RECORD_NONE;
        } else {
            // The recorder's fixed output name; playAudio derives the file to play from it.
            mTonePath = FileUtil.getDownloadAudio("PushAudioRecord.aac");
            mCurrentRecordState = RECORD_DONE;

            handleButtonStatus(true);
            // Prompts for a name only if none is set; startRecord already cleared it, so every new
            // take asks again.
            handleToneName();
        }
    }

    /**
     * 播放音频
     */
    private void playAudio() {
        // Nothing happens when no tone path is set.
        if (!TextUtils.isEmpty(mTonePath)) {
            try {
                // A tap during playback does not restart it.
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    return;
                }
                // Plays the WAV beside the stored file by replacing every "aac" in the path, e.g.
                // PushAudioRecord.aac becomes PushAudioRecord.wav.
                String path = mTonePath.replace("aac", "wav");
                // For a converted system tone, the decode pass left its WAV at this fixed name,
                // which is played instead.
                if (mTonePath.contains("PushAudioSystem")) {
                    path = FileUtil.getDownloadAudio("PushAudioSystem.wav");
                }

                if (mMediaPlayer == null) {
                    mMediaPlayer = new MediaPlayer();
                }

                // reset lets a player that finished earlier be reused with a new source.
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(path);
                mMediaPlayer.prepare();
                // prepare is synchronous, so errors such as a missing file land in the catch and
                // are only logged.
                mMediaPlayer.start();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 暂停播放
     */
    private void stopAudio() {
        // Only a playing player is stopped and released; a finished one is kept for reuse.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
    }

    /**
     * 设置界面回调参数
     */
    private void setCallbackParams() {
        // The caller reads these two extras when the result is OK.
        Intent intent = new Intent();
        intent.putExtra("tone_name", mToneName);
        intent.putExtra("tone_path", mTonePath);

        setResult(RESULT_OK, intent);
    }

    /**
     * 处理按钮状态
     * @param isEnable  按钮是否可用
     */
    private void handleButtonStatus(boolean isEnable) {
        // Disabled controls are shown at half opacity, enabled ones fully opaque.
        mPlayTv.setEnabled(isEnable);
        mPlayTv.setAlpha(isEnable ? 1.0f : 0.5f);

        mSaveTv.setEnabled(isEnable);
        mSaveTv.setAlpha(isEnable ? 1.0f : 0.5f);
    }

    /**
     * 重置状态
     */
    private void resetState() {
        // An empty name makes handleToneName prompt, and an empty path makes playAudio do nothing.
        mCurrentRecordState = RECORD_NONE;
        mToneName = "";
        mTonePath = "";
        clearCacheFile();
        mProcessCpv.setProgress(0);
    }

    /**
     * 清空缓存文件
     */
    private void clearCacheFile() {
        // Removes both recorded and converted cache files, matched by name prefix, from the shared
        // audio download folder.
        File cacheDir = new File(FileUtil.getDownloadAuidoDir());
        if (cacheDir.exists()) {
            File[] cacheFile = cacheDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.startsWith("PushAudioRecord") || name.startsWith("PushAudioSystem");
                }
            });
            if (cacheFile != null && cacheFile.length > 0) {
                for (File file : cacheFile) {
                    deleteAudioFile(file.getAbsolutePath());
                }
            }
        }
    }

    @TargetApi(19)
    private String getPathOnKitKat(Uri uri) {
        String filePath = null;
        // Document ids have the form "type:id". Media documents give a numeric _ID to query in the
        // audio table. A numeric download id is parsed whole as a long, a "raw:" one holds the
        // path and any other is queried as it is. External-storage ids give a path under the
        // primary external storage root, and the part before the colon is ignored. Other
        // authorities return null, which onActivityResult skips.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的Uri，则通过document id来进行处理
            String documentId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // 解析出数字格式的Id
                String selection = MediaStore.Audio.Media._ID + "=" + documentId.split(":")[1];
                filePath = getRealFilePath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                if (documentId.startsWith("raw:")) {
                    filePath = documentId.substring(4);
                } else if (TextUtils.isDigitsOnly(documentId)) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                    filePath = getRealFilePath(contentUri, null);
                } else {
                    filePath = getRealFilePath(uri, null);
                }
            } else if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String[] split = documentId.split(":");
                // E.g. "primary:Music/a.mp3" gives the external storage root followed by
                // "/Music/a.mp3".
                filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri
            filePath = getRealFilePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是file类型的Uri
            filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * Returns the URI path for file or scheme-less URIs. For content URIs it returns the _data
     * column of the first matching row, or null when there is no row or no such column.
     */
    private String getRealFilePath(Uri uri, String selection) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // The images DATA constant names the same _data column used by the audio
                    // table.
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed on both the found and not-found paths.
                cursor.close();
            }
        }
        return data;
    }

    private void showRecordDialog() {
        // The dialog and its listener are built only once; later denials just show it again.
        if (mPermissionDialog == null) {
            mPermissionDialog = new CommonTipDialog(this);
            // show runs before the views are filled in. On the first creation the isShowing check
            // below then skips a second show.
            mPermissionDialog.show();
            mPermissionDialog.mTitleTv.setVisibility(View.VISIBLE);
            mPermissionDialog.mTitleTv.setText(SrcStringManager.SRC_preview_APP_record_permiddion);
            mPermissionDialog.mContentTv.setText(SrcStringManager.SRC_preview_allow_audio_permission);
            mPermissionDialog.mCancelBtn.setText(SrcStringManager.SRC_cancel);
            mPermissionDialog.mConfirmBtn.setText(SrcStringManager.SRC_confirm);

            mPermissionDialog.mCancelBtn.setTextColor(getResources().getColor(R.color.common_utils_black_20_transparent));
            mPermissionDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View view) {
                    // Confirm only opens the permission settings; nothing here re-checks the grant
                    // afterwards.
                    PermissionUtil.gotoPermissionPage(RecordToneActivity.this);
                }

                @Override
                public void cancel(View view) {

                }

                @Override
                public void dismiss(boolean isBtn) {

                }
            });
        }
        if (!mPermissionDialog.isShowing()) {
            mPermissionDialog.show();
        }
    }

    /**
     * 删除音频文件
     * @param filePath  文件路径
     */
    private void deleteAudioFile(String filePath) {
        // The delete result is ignored; a null path throws in File's constructor and is caught and
        // logged.
        try {
            File tmpFile = new File(filePath);
            if (tmpFile.exists())
                tmpFile.delete();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 显示音频转换提示框
     * @param path  音频文件路径
     */
    private void showCaptureTipDialog(final String path) {
        // The dialog is built once, but the listener below is replaced on every call so that
        // confirm always converts the most recently picked path.
        if (mCaptureDialog == null) {
            mCaptureDialog = new CommonTipDialog(this);
            mCaptureDialog.show();
            mCaptureDialog.mContentTv.setText(SrcStringManager.SRC_deviceSetting_custom_tone_record_select_phone_decide);
            mCaptureDialog.mCancelBtn.setText(SrcStringManager.SRC_cancel);
            mCaptureDialog.mConfirmBtn.setText(SrcStringManager.SRC_confirm);
        }
        mCaptureDialog.setClickListener(new CommonTipDialog.ClickListener() {
            @Override
            public void confirm(View view) {
                startCapture(path);
            }

            @Override
            public void cancel(View view) {

            }

            @Override
            public void dismiss(boolean isBtn) {

            }
        });
        if (!mCaptureDialog.isShowing()) {
            mCaptureDialog.show();
        }
    }

    /**
     * Converts the picked file in two passes that share the callback defined here. The first
     * instance is built from the source path, and when isDecode() is true its frames go to a PCM
     * file. The second is built from the resulting WAV with an AAC format, and its frames go to an
     * AAC file.
     */
    private void startCapture(final String path) {
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }

        // 设置音频转换的监听Callback
        mAudioTransUtil = AudioTransUtil.getInstance(true, path, null, null);
        // One callback object serves both passes, so its fields (stream, size, channel count)
        // carry over from the decode pass into the encode pass.
        mAudioTransUtil.setCallback(new AudioTransUtil.Callback() {
            /** 音频数据大小 多加7个其头 */
            private int mFileSize;
            /** 数据输出流 */
            private FileOutputStream mFileStream;
            /** 前一次位置 */
            private long mLastDuration;
            /** 总时长 */
            private long mTotalDuration;
            /** 声道数 */
            private int mSourceChannelCount = 1;

            @Override
            public boolean isDropFrame(long timestampUploadUs) {

                // Only counts time during decoding: each frame adds the microsecond gap to the
                // previous timestamp divided by 1000, e.g. 1000 then 24220 adds 23 ms. Frames are
                // dropped once the total reaches 10800.
                if (mAudioTransUtil.isDecode()) {
                    // A previous timestamp of 0 is treated as "none yet", so that gap is not
                    // counted.
                    if (mLastDuration != 0) {
                        mTotalDuration += Math.abs((timestampUploadUs - mLastDuration)) / 1000;
                    }
                    mLastDuration = timestampUploadUs;
                    if (mTotalDuration >= MAX_DURATION) {
                        return true;
                    }
                }

                return false;
            }

            @Override
            public void onOutputFrame(byte[] output) {
                // The output file is opened lazily on the first frame, and any older file of the
                // same name is replaced.
                if (mFileStream == null) {
                    try {
                        // 创建文件输出流
                        String filePath = mAudioTransUtil.isDecode() ? FileUtil.getDownloadAudio("PushAudioSystem.pcm") : FileUtil.getDownloadAudio("PushAudioSystem.aac");
                        File file = new File(filePath);
                        if (file.exists())
                            file.delete();
                        file.createNewFile();
                        mFileStream = new FileOutputStream(file);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                if (mFileStream != null) {
                    try {
                        // In the encode pass, each AAC frame gets a 7-byte ADTS header whose
                        // length field covers header plus payload, e.g. 200 payload bytes give
                        // 207.
                        if (!mAudioTransUtil.isDecode()) {
                            byte[] head = new byte[7];
                            // ADTS头：AAC LC，采样率索引11 (8000Hz)
                            mAudioTransUtil.addADTStoPacket(head, output.length + head.length, 2, 11, mSourceChannelCount);
                            mFileStream.write(head);
                            mFileSize += head.length;
                        }
                        mFileStream.write(output);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Counts bytes even when the stream could not be opened. At 3 MiB (3145728 bytes)
                // the current pass is stopped.
                mFileSize += output.length;
                if (mFileSize >= 3 * 1024 * 1024)
                    mAudioTransUtil.stopEncode();
            }

            // Used for decode failures, for a missing PCM stream, for an unreadable source format
            // and for I/O errors. It frees the stream and the converter, then resets the state on
            // the main thread.
            @Override
            public void onError() {
                closeFileStream();
                mAudioTransUtil = null;
                // runOnUiThread keeps the state and dialog changes on the main thread whichever
                // thread calls back.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }

                        mCurrentRecordState = RECORD_NONE;
                        // Dismisses the loading dialog shown by startCapture, so the page becomes
                        // usable again.
                        mLoadingDialog.dismiss();
                    }
                });
            }

            @Override
            public void onComplete() {
                if (mAudioTransUtil.isDecode()) {
                    // 转码移动
                    try {
                        // No frame was ever written, so there is no PCM to process.
                        if (mFileStream == null) {
                            onError();
                            return;
                        }
                        mFileStream.close();
                        mFileStream = null;
                        // Zeroing the count gives the encode pass its own fresh 3 MiB budget.
                        mFileSize = 0;

                        // The PCM properties are read from the original source track, not from the
                        // decoded file.
                        MediaFormat format = null;
                        MediaExtractor extractor = new MediaExtractor();
                        try {
                            extractor.setDataSource(path);
                            format = extractor.getTrackFormat(MediaUtil.selectTrack(extractor, true));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            extractor.release();
                        }
                        if (format == null) {
                            onError();
                        } else {
                            String pcmPath = FileUtil.getDownloadAudio("PushAudioSystem.pcm");
                            String resampledPath = FileUtil.getDownloadAudio("PushAudioSystem_resample.pcm");

                            // Missing PCM encoding is treated as 16-bit. bitFormat is 16 only for
                            // 16-bit, and 8 otherwise, and later sets the AAC bit rate.
                            int dataFormat = format.containsKey(MediaFormat.KEY_PCM_ENCODING) ? format.getInteger(MediaFormat.KEY_PCM_ENCODING) : AudioFormat.ENCODING_PCM_16BIT;
                            int bitFormat = dataFormat == AudioFormat.ENCODING_PCM_16BIT ? 16 : 8;
                            // Records the source channel count; the downmix below sets it to 1, so
                            // the encode pass always writes headers for one channel.
                            mSourceChannelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                            int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                            File file = new File(pcmPath);
                            // E.g. 44100 Hz input is resampled into a side file, which then
                            // replaces the PCM file under the original name.
                            if (sampleRate != 8000) {
                                // 8000采样率
                                deleteAudioFile(resampledPath);
                                File resampledFile = new File(resampledPath);
                                FileInputStream fis = new FileInputStream(file);
                                FileOutputStream fos = new FileOutputStream(resampledFile);
                                // The SSRC object is not used afterwards, so the whole conversion
                                // runs within this constructor call, before the streams close.
                                SSRC ssrc = new SSRC(fis, fos, sampleRate, 8000, 2, 2, mSourceChannelCount, Integer.MAX_VALUE, 0.0, 0, true);
                                fis.close();
                                fos.close();

                                file.delete();
                                resampledFile.renameTo(file);
                            }

                            // The downmix also goes through a side file and a rename.
                            // AudioRecord.getMinBufferSize only sets the chunk length here.
                            // monoBuffer is half that length because the mono output is half the
                            // input.
                            if (mSourceChannelCount != 1) {
                                // 单声道统一
                                String monoPath = FileUtil.getDownloadAudio("PushAudioSystem_single.pcm");
                                File monoFile = new File(monoPath);
                                if (monoFile.exists()) {
                                    monoFile.delete();
                                }
                                monoFile.createNewFile();
                                FileInputStream fis = new FileInputStream(file);
                                FileOutputStream fos = new FileOutputStream(monoFile);

                                int readSize;
                                int bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_DEFAULT, dataFormat);
                                byte[] buffer = new byte[bufferSize];
                                byte[] monoBuffer = new byte[bufferSize / 2];
                                // Each chunk of readSize bytes produces readSize / 2 mono bytes,
                                // e.g. 4096 in gives 2048 out.
                                while ((readSize = fis.read(buffer)) != -1) {
                                    if (mSourceChannelCount == 1) {
                                        fos.write(buffer, 0, readSize);
                                    } else {
                                        stereoToMono(readSize, dataFormat, buffer, monoBuffer);
                                        fos.write(monoBuffer, 0, readSize / 2);
                                    }
                                }
                                mSourceChannelCount = 1;

                                fis.close();
                                fos.close();

                                file.delete();
                                monoFile.renameTo(file);
                            }

                            // 添加Wav头
                            final String wavPath = FileUtil.getDownloadAudio("PushAudioSystem.wav");
                            // Produces the WAV that both the encode pass and playAudio use.
                            VoiceRecordHelper.pcmToWave(pcmPath, wavPath, 1024);
                            // Detaches the callback from the decode instance before the encode
                            // instance takes it over.
                            mAudioTransUtil.setCallback(null);
                            final int bitDepth = bitFormat;
                            final AudioTransUtil.Callback callback = this;
                            // The encode instance is started 300 ms later on the main-thread
                            // handler, reusing this callback and the captured bit depth.
                            mTimeHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mAudioTransUtil = AudioTransUtil.getInstance(false, wavPath, MediaFormat.MIMETYPE_AUDIO_AAC, getOutputFormat(bitDepth));
                                    mAudioTransUtil.setCallback(callback);
                                    mAudioTransUtil.startEncode();
                                }
                            }, 300);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        onError();
                    }
                } else {
                    // Encode pass finished: the AAC file is complete once its stream is closed.
                    closeFileStream();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing()) {
                                return;
                            }

                            // The encode instance is released 200 ms later, after the state and
                            // buttons were updated.
                            mTimeHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // 释放文件流
                                    if (mFileStream != null) {
                                        try {
                                            mFileStream.close();
                                            mFileStream = null;
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    mAudioTransUtil = null;
                                }
                            }, 200);

                            // The converted tone is stored at this fixed name, and playAudio maps
                            // it to PushAudioSystem.wav.
                            mTonePath = FileUtil.getDownloadAudio("PushAudioSystem.aac");
                            mCurrentRecordState = RECORD_DONE;

                            handleButtonStatus(true);
                            mLoadingDialog.dismiss();
                            // Asks for a name only if none is set; unlike startRecord, this path
                            // does not clear an earlier name.
                            handleToneName();
                        }
                    });
                }
            }

            // Safe to call twice, because the stream field is nulled after closing.
            private void closeFileStream() {
                if (mFileStream != null) {
                    try {
                        mFileStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mFileStream = null;
                }
            }

            // Keeps the first channel of each interleaved frame. For 8-bit, every other byte is
            // kept. For 16-bit, the 2-byte sample at the start of each 4-byte frame is kept: with
            // readSize 8, bytes 0,1,4,5 form the 4 output bytes.
            private void stereoToMono(int readSize, int dataFormat, byte[] buffer, byte[] newBuffer) {
                if (dataFormat == AudioFormat.ENCODING_PCM_8BIT) {
                    for (int i = 0; i < readSize; i = i + 2) {
                        newBuffer[i / 2] = buffer[i];
                    }
                } else {
                    for (int i = 0; i < readSize / 2; i = i + 2) {
                        newBuffer[i] = buffer[2 * i];
                        newBuffer[i + 1] = buffer[2 * i + 1];
                    }
                }
            }

            // Builds the encode target: AAC LC, 8000 Hz, one channel.
            private MediaFormat getOutputFormat(int bitFormat) {
                MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 8000, 1);
                format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
                // Bit rate is 8000 times the bit depth, so 16-bit input gives 128000 and 8-bit
                // gives 64000.
                int kBitRate = 8000 * bitFormat * 1;
                format.setInteger(MediaFormat.KEY_BIT_RATE, kBitRate);
                format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);
                format.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
                format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                // 1M
                int buffer_max_size = 1 * 1024 * 1024;
                format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, buffer_max_size);
                return format;
            }
        });
        // The recording state blocks reset, save, select and new recordings until onComplete or
        // onError changes it.
        mAudioTransUtil.startEncode();
        mCurrentRecordState = RECORD_ING;
    }

    /**
     * Prompts only when the tone has no name yet; play stays disabled until a name is confirmed.
     */
    private void handleToneName() {
        if (TextUtils.isEmpty(mToneName)) {
            mPlayTv.setEnabled(false);
            mPlayTv.setAlpha(0.5f);

            // The dialog is built once; later prompts reuse it with the text cleared.
            if (mInputDialog == null) {
                mInputDialog = new CommonInputDialog(this);
                mInputDialog.show();

                mInputDialog.mTitleTv.setText(SrcStringManager.SRC_devicesetting_set_tone_name);
                mInputDialog.mInputEt.setHint(SrcStringManager.SRC_devicesetting_my_tone);
                // Without a cancel button and with outside touch and back disabled, the prompt can
                // only be closed through its confirm action.
                mInputDialog.hideCancelBtn();

                mInputDialog.setCanceledOnTouchOutside(false);
                mInputDialog.setCancelable(false);

                mInputDialog.setOnClickListener(new CommonInputDialog.OnClickListener() {
                    @Override
                    public void onComplete(String text) {
                        // A null result leaves the name unchanged, but play is re-enabled either
                        // way.
                        if (text != null) {
                            mToneName = text.trim();
                        }
                        mPlayTv.setEnabled(true);
                        mPlayTv.setAlpha(1.0f);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                // Clears the text left over from the previous prompt.
                mInputDialog.mInputEt.setText("");
            }
            if (!mInputDialog.isShowing()) {
                mInputDialog.show();
            }
        }
    }

}
