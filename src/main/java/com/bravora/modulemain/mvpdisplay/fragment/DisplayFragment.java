/*
 * Serves as the abstract base for display fragments. It answers the IDisplayView and
 * OnRenderChangedListener calls mostly by forwarding them to the SurfaceConfigContact.IView held
 * in mIDisplayView. For page lifecycle hooks and gesture callbacks it gives empty or fixed default
 * answers that subclasses override. The owner must call setIDisplayView before any forwarding
 * method runs, since each of them dereferences mIDisplayView and throws NullPointerException while
 * it is still null. setViewHelper hands subclasses a DisplayFunctionViewHelper through the
 * protected mViewHelper field, and setEnabled turns a feature-control command into the fragment's
 * user-visible hint.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.StringRes;
import android.view.View;

import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.bussiness.player.listener.OnRenderChangedListener;
import com.bravora.commonutils.mvpbase.BaseMVPFragment;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.modulemain.helper.display.DisplayFunctionViewHelper;
import com.bravora.modulemain.helper.log.CloudRecordCollector;
import com.bravora.modulemain.helper.log.DisplayLogCollector;
import com.bravora.modulemain.mvpdisplay.contact.SurfaceConfigContact;
import com.bravora.modulemain.mvpdisplay.view.IDisplayView;

/**
 * <p>
 * 根 碎片，定义一些通用的方法<br>
 * 实现了{@link OnRenderChangedListener}
 * 实现了{@link IDisplayView}，大部分调用转发给 {@link SurfaceConfigContact.IView}
 * </p>
 */
public abstract class DisplayFragment extends BaseMVPFragment implements OnRenderChangedListener, IDisplayView {

    /**
     * 观察者View 见{@link SurfaceConfigContact.IView}
     */
    protected SurfaceConfigContact.IView mIDisplayView;

    /**
     * 功能辅助ViewHelper
     * 见 {@link DisplayFunctionViewHelper}
     */
    protected DisplayFunctionViewHelper mViewHelper;

    //---------------------------------------------------
    // 启动相关
    //---------------------------------------------------

    /**
     * 是否允许执行离开页面的操作
     *
     * @param exitNow 是否马上退出
     * @return 是否允许离开
     */
    public boolean back(boolean exitNow) {
        // The default answer allows leaving in every case, whatever exitNow is; a subclass that
        // needs to block or delay leaving must override this.
        return true;
    }

    /**
     * 退出页面
     *
     * @param isBack 是否已经返回
     */
    public void exit(boolean isBack) {

    }

    /**
     * 开始播放
     */
    public void start() {

    }

    /**
     * 离开页面
     */
    public boolean leave() {
        // Like back, the base always permits leaving; a subclass overrides this to veto.
        return true;
    }

    /**
     * 更新窗口比例
     *
     * @param aspect 窗口比率
     */
    public void updateAspect(float aspect) {

    }

    /**
     * 是否正在 回放
     */
    public boolean isPlayback() {
        // The base reports false regardless of state, so a subclass must override this for callers
        // ever to see true.
        return false;
    }

    //---------------------------------------------------
    // IDisplayView 各种 显示相关
    //---------------------------------------------------

    /**
     * 是否是横向 显示
     */
    @Override
    public boolean isLandscapeDisplay() {
        // Forwards to the observer; like every forwarding method below, this throws
        // NullPointerException if setIDisplayView has not been called yet.
        return mIDisplayView.isLandscapeDisplay();
    }

    /**
     * 获取 窗口 大小
     */
    @Override
    public Size getScreenSize() {
        return mIDisplayView.getScreenSize();
    }

    // 回调函数 ------------------------------------------------
    @Override
    public void onRenderInit(RenderPipe renderPipe) {
        // The render pipe is passed on unchanged; this fragment keeps no reference to it.
        mIDisplayView.onRenderInit(renderPipe);
    }

    /**
     * Frame size changes are ignored here, and width goes unused unless a subclass overrides this.
     */
    @Override
    public void onFrameSizeChange(int width) {

    }

    @Override
    public GLSurfaceViewOrg getGLSurfaceView() {
        return mIDisplayView.getGLSurfaceView();
    }

    @Override
    public boolean isSurfaceCreated() {
        return mIDisplayView.isSurfaceCreated();
    }

    @Override
    public int getChannel() {
        return mIDisplayView.getChannel();
    }

    @Override
    public DisplayLogCollector getLogger() {
        return mIDisplayView.getLogger();
    }

    @Override
    public CloudRecordCollector getCloudLogger() {
        return mIDisplayView.getCloudLogger();
    }

    @Override
    public void setDisplayAspect(float aspect) {
        mIDisplayView.setDisplayAspect(aspect);
    }

    @Override
    public void setDisplayMode(int displayMode) {
        mIDisplayView.setDisplayMode(displayMode);
    }

    @Override
    public void setInstallMode(int mode) {
        mIDisplayView.setInstallMode(mode);
    }

    @Override
    public void showPlayButton() {
        mIDisplayView.showPlayButton();
    }

    @Override
    public void hidePlayButton() {
        mIDisplayView.hidePlayButton();
    }

    @Override
    public boolean isPlayButtonShowing() {
        return mIDisplayView.isPlayButtonShowing();
    }

    @Override
    public void showThumbCaptureResult() {
        mIDisplayView.showThumbCaptureResult();
    }

    @Override
    public void showCaptureResult(boolean result, String path, boolean isCloudSpace) {
        mIDisplayView.showCaptureResult(result, path, isCloudSpace);
    }

    @Override
    public void showRecordStatus(int recordType) {
        mIDisplayView.showRecordStatus(recordType);
    }

    @Override
    public void hideRecordStatus() {
        mIDisplayView.hideRecordStatus();
    }

    // Toast 通用 接口 ---------------------------------------
    @Override
    public void showToast(@StringRes int stringRes) {
        // Only this overload checks isResumed, so a toast requested while the fragment is paused
        // or stopped is silently dropped; the other three overloads forward unconditionally.
        if (!isResumed()) {
            return;
        }

        mIDisplayView.showToast(stringRes);
    }

    @Override
    public void showToast(String toastString) {
        mIDisplayView.showToast(toastString);
    }

    @Override
    public void showToast(int stringRes, boolean isLong) {
        mIDisplayView.showToast(stringRes, isLong);
    }

    @Override
    public void showToast(String toastString, boolean isLong) {
        mIDisplayView.showToast(toastString, isLong);
    }

    // 弹出的 各种对话框 ----------------------------------
    @Override
    public void showAspectDialog() {
        mIDisplayView.showAspectDialog();
    }

    @Override
    public void showChannelDialog() {
        mIDisplayView.showChannelDialog();
    }

    @Override
    public void showDisplayModeWindow(View targetView) {
        mIDisplayView.showDisplayModeWindow(targetView);
    }

    @Override
    public void dismissDisplayModeWindow() {
        mIDisplayView.dismissDisplayModeWindow();
    }

    /**
     * Returns 0 unless a subclass overrides it.
     */
    @Override
    public int getScene4PanoramaDoubleTap() {
        return 0;
    }

    /**
     * 设置观察者  见{@link SurfaceConfigContact.IView}
     *
     * @param displayView 观察者
     */
    public final void setIDisplayView(SurfaceConfigContact.IView displayView) {
        // Final, so subclasses cannot change how the observer is stored; replacing it at runtime
        // redirects every forwarding method to the new view, and passing null makes them throw.
        mIDisplayView = displayView;
    }

    /**
     * 设置功能模块ViewHelper
     */
    public void setViewHelper(DisplayFunctionViewHelper viewHelper) {
        // Stored only in the protected field for subclasses to read; nothing here checks it for
        // null.
        mViewHelper = viewHelper;
    }

    /**
     * This and the following screen, page, scroll, zoom and click callbacks are empty defaults; a
     * subclass overrides only those it reacts to.
     */
    @Override
    public void onScreenVisibilityChanged(int screenMode, int[] index, int[] deviceId, int[] channel) {

    }

    @Override
    public void onSelectScreenChanged(boolean hasMore, int index, int channel) {

    }

    @Override
    public void onCruiseStop() {

    }

    @Override
    public void onPageChanged(int index, int channel, int latticeCount, int totalPage) {

    }

    @Override
    public void onScroll(int direction) {

    }

    @Override
    public void onScaleZoomBack(float fromScale, float toScale, float displayAspect) {

    }

    @Override
    public void onSingleClicked(int screenMode, int index, int channel, int visibleCount) {

    }

    @Override
    public void onDoubleClicked(int screenMode, int index, int channel, int latticeCount) {

    }

    /**
     * 功能控制命令生效的通用回调接口。
     *
     * @param enabled 是否生效某个功能控制命令
     */
    @CallSuper
    public void setEnabled(boolean enabled, boolean isPControl) {
        // Maps enabled straight onto setUserVisibleHint and ignores isPControl here; because of
        // CallSuper, an override that skips super would leave the visible hint out of step with
        // the command.
        setUserVisibleHint(enabled);
    }
}
