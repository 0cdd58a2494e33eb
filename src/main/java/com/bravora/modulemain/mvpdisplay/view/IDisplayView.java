/*
 * What the live-view and playback presenters ask of the screen that shows the video. It covers the
 * GL surface and its state, the screen size and orientation, the channel, the two log collectors,
 * aspect, display and install modes, the play button and record-status overlays, capture results,
 * and toasts given either as a string resource or as text, short or long. It also covers the
 * aspect and channel dialogs and the display-mode window anchored to a view.
 */
package com.bravora.modulemain.mvpdisplay.view;

import android.support.annotation.StringRes;
import android.view.View;

import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.modulemain.helper.log.CloudRecordCollector;
import com.bravora.modulemain.helper.log.DisplayLogCollector;

/**
 * What the live view and playback parts ask of the screen that shows the video: its surface,
 * channel, loggers, the overlays and the toasts and dialogs over it.
 */
public interface IDisplayView {

    boolean isLandscapeDisplay();

    Size getScreenSize();

    GLSurfaceViewOrg getGLSurfaceView();

    boolean isSurfaceCreated();

    int getChannel();

    DisplayLogCollector getLogger();

    CloudRecordCollector getCloudLogger();

    void setDisplayAspect(float aspect);

    void setDisplayMode(int displayMode);

    void setInstallMode(int mode);

    void showPlayButton();

    void hidePlayButton();

    boolean isPlayButtonShowing();

    void showThumbCaptureResult();

    void showCaptureResult(boolean result, String path, boolean isCloudSpace);

    void showRecordStatus(int recordType);

    void hideRecordStatus();

    void showToast(@StringRes int stringRes);

    void showToast(String toastString);

    void showToast(int stringRes, boolean isLong);

    void showToast(String toastString, boolean isLong);

    void showAspectDialog();

    void showChannelDialog();

    void showDisplayModeWindow(View targetView);

    void dismissDisplayModeWindow();

    int getScene4PanoramaDoubleTap();
}
