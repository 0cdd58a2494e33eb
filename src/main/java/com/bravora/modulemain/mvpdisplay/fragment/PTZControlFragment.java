/*
 * Drives a camera's live-view control panel. It inflates the panel, fills two function rows
 * through the shared view helper, and sends pad, zoom, focus and function taps to the presenter.
 * Live functions other than presets and the More menu go out through OnLiveFunctionListener. The
 * presenter must be set with setPresenter before the view is created, because onCreateView
 * attaches it straight away; onDestroyView detaches it. Dialogs and the talk popup are built on
 * first use and kept for reuse. Preset lists reported by the presenter are cached, so the preset
 * dialog opens with the latest one.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvafen.bussiness.device.ptz.PTZPreset;
import com.bravora.commonutils.dialog.ListDialogFragment;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.dialog.PresetDialog;
import com.bravora.modulemain.dialog.PresetHintDialog;
import com.bravora.modulemain.dialog.PresetPositionDialog;
import com.bravora.modulemain.dialog.PtzMorePopupWindow;
import com.bravora.modulemain.dialog.TalkPopupWindow;
import com.bravora.modulemain.helper.display.DisplayFunctionViewHelper;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulemain.mvpdisplay.contact.PTZControlContact;
import com.bravora.modulemain.mvpdisplay.presenter.PTZControlPresenter;
import com.bravora.modulemain.widget.JARemoteSensorV2;

import java.util.List;

/**
 * The live view's control panel: the live functions (snapshot, record, talk, sound, playback), the
 * pan/tilt pad, zoom and focus, and the presets.
 */
public class PTZControlFragment extends DisplayFragment implements PTZControlContact.IView,
        JARemoteSensorV2.OnSensorListener, DisplayFunctionViewHelper.OnFunctionClickListener {

    /**
     * First row. Taps reach onFunctionClick, which handles talk here and passes the other four to
     * the listener.
     */
    static final int[] LIVE_FUNCTIONS = {DisplayFunctionViewHelper.FUNC_SCREENSHOT, DisplayFunctionViewHelper.FUNC_RECORD,
            DisplayFunctionViewHelper.FUNC_TALK, DisplayFunctionViewHelper.FUNC_SOUND, DisplayFunctionViewHelper.FUNC_PLAYBACK};
    /**
     * Second row. All three entries are handled inside this fragment and never reach the listener.
     */
    static final int[] PTZ_FUNCTIONS = {DisplayFunctionViewHelper.FUNC_PRESET, DisplayFunctionViewHelper.FUNC_PRESET_POSITION,
            DisplayFunctionViewHelper.FUNC_PTZ_MORE};

    /**
     * Panel views. onCreateView dereferences both rows, the pad and the zoom and focus frames
     * right after ButterKnife.bind, so those must be non-null by then.
     */
    JARecyclerView mDisplayPtzControlRv;
    JARecyclerView mDisplayPtzControl2Rv;
    JARemoteSensorV2 mDisplayPtzControlSensorV;
    ScrollView mDisplayPtzAdjustSv;
    FrameLayout mDisplayPtzAdjustZoomFl;
    ImageView mDisplayPtzAdjustZoomDecIv;
    TextView mDisplayPtzAdjustZoomTv;
    ImageView mDisplayPtzAdjustZoomSubIv;
    FrameLayout mDisplayPtzAdjustFocusFl;
    ImageView mDisplayPtzAdjustFocusDecIv;
    TextView mDisplayPtzAdjustFocusTv;
    ImageView mDisplayPtzAdjustFocusSubIv;
    ImageView mDisplayPtzAdjustScaleDecIv;
    TextView mDisplayPtzAdjustScaleTv;
    ImageView mDisplayPtzAdjustScaleSubIv;
    ImageView mDisplayPtzControlIv;
    FrameLayout mDisplayPtzPresetFl;

    /**
     * Taken in onCreateView and released in onDestroyView, after the presenter is detached.
     */
    private Unbinder mUnbinder;
    private PTZControlContact.Presenter mPresenter;
    private OnLiveFunctionListener mLiveFunctionListener;
    /**
     * This and the next three fields are created on first use and kept, so later opens reuse the
     * same instance.
     */
    private PresetDialog mPresetDialog;
    private PresetPositionDialog mPresetPositionDialog;
    private PresetHintDialog mPresetHintDialog;
    private TalkPopupWindow mTalkPopupWindow;
    /**
     * Latest list from showPresetResult. It stays null until the presenter first reports one, and
     * it is handed to the preset dialog on every open.
     */
    private List<PTZPreset> mPresets;
    /**
     * Read only when the More popup is built, so a change takes effect the next time that popup
     * opens.
     */
    private boolean mShowSelfCheck;

    /**
     * Must be called before onCreateView, which calls attachView on this presenter with no null
     * check.
     */
    public void setPresenter(PTZControlContact.Presenter presenter) {
        mPresenter = presenter;
    }

    public PTZControlContact.Presenter getPresenter() {
        return mPresenter;
    }

    public void setOnLiveFunctionListener(OnLiveFunctionListener listener) {
        mLiveFunctionListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment_ptz_control, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Pairs with detachView in onDestroyView. The presenter gets the fragment's arguments
        // before it is asked which features are supported.
        mPresenter.attachView(this);
        mPresenter.setArguments(getArguments());
        mViewHelper.bind(mDisplayPtzControlRv, LIVE_FUNCTIONS, this);
        mViewHelper.bind(mDisplayPtzControl2Rv, PTZ_FUNCTIONS, this);
        mDisplayPtzControlSensorV.setOnSensorListener(this);
        // GONE takes an unsupported control out of the layout, not just out of sight.
        mDisplayPtzAdjustZoomFl.setVisibility(mPresenter.isSupportZoom() ? View.VISIBLE : View.GONE);
        mDisplayPtzAdjustFocusFl.setVisibility(mPresenter.isSupportFocus() ? View.VISIBLE : View.GONE);
        // Self-check support is only recorded here. It surfaces as an item in the More popup.
        showHideSelfCheck(mPresenter.isSupportSelfCheck());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing runs the popup's onDismiss override. If talk is still on, that override turns
        // it off and tells the listener before the presenter is detached.
        if (mTalkPopupWindow != null) {
            mTalkPopupWindow.dismiss();
        }
        mPresenter.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void setEnabled(boolean enabled, boolean isPControl) {
        super.setEnabled(enabled, isPControl);
        mPresenter.setEnabled(enabled);
    }

    // ---- pad, zoom, focus ----

    @Override
    public void onSensorDirection(int direction) {
        getLogger().ptzControl();
        // Any direction other than up, down or left falls to default and moves right.
        switch (direction) {
            case JARemoteSensorV2.DIRECTION_UP:
                mPresenter.moveUp();
                break;
            case JARemoteSensorV2.DIRECTION_DOWN:
                mPresenter.moveDown();
                break;
            case JARemoteSensorV2.DIRECTION_LEFT:
                mPresenter.moveLeft();
                break;
            default:
                mPresenter.moveRight();
        }
    }

    @Override
    public void onSensorStop() {
        mPresenter.stop();
    }

    /**
     * Pressing a zoom or focus button steps it; lifting the finger stops the head.
     */
    boolean onPTZAdjustTouch(View v, MotionEvent event) {
        // getActionMasked strips the pointer index, so the DOWN and UP checks also hold during
        // multi-touch.
        int action = event.getActionMasked();
        // A single command is sent on press and is not repeated while the finger is held; the head
        // keeps going until UP or CANCEL sends stop.
        if (action == MotionEvent.ACTION_DOWN) {
            v.setPressed(true);
            getLogger().ptzControl();
            int id = v.getId();
            // Going by the ids, the dec buttons zoom out and focus near, and the sub buttons zoom
            // in and focus far.
            if (id == R.id.display_ptz_adjust_zoom_dec_iv) {
                mPresenter.zoomOut();
            } else if (id == R.id.display_ptz_adjust_zoom_sub_iv) {
                mPresenter.zoomIn();
            } else if (id == R.id.display_ptz_adjust_focus_dec_iv) {
                mPresenter.focusNear();
            } else if (id == R.id.display_ptz_adjust_focus_sub_iv) {
                mPresenter.focusFar();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            v.setPressed(false);
            mPresenter.stop();
        }
        // Consuming the whole gesture is what makes UP and CANCEL come back to this method.
        return true;
    }

    /**
     * Shows or hides the zoom and focus buttons under the pad.
     */
    void onPTZAreaClicked() {
        mDisplayPtzAdjustSv.setVisibility(mDisplayPtzAdjustSv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    // ---- functions ----

    @Override
    public void onFunctionClick(View view, int function) {
        // Any function not named below goes to the listener. With no listener set, those taps do
        // nothing.
        switch (function) {
            case DisplayFunctionViewHelper.FUNC_PRESET:
                showPresetDialog();
                break;
            case DisplayFunctionViewHelper.FUNC_PRESET_POSITION:
                showPresetPositionDialog();
                break;
            case DisplayFunctionViewHelper.FUNC_PTZ_MORE:
                showMoreWindow(view);
                break;
            case DisplayFunctionViewHelper.FUNC_TALK:
                toggleTalk();
                break;
            default:
                if (mLiveFunctionListener != null) {
                    mLiveFunctionListener.onLiveFunction(function);
                }
        }
    }

    /**
     * Flips the talk state in the view helper, shows or dismisses the popup to match, and then
     * reports FUNC_TALK, so the listener runs after the new state is set.
     */
    private void toggleTalk() {
        if (mTalkPopupWindow == null) {
            mTalkPopupWindow = new TalkPopupWindow(getActivity()) {
                @Override
                public void onDismiss() {
                    super.onDismiss();
                    // Closed some other way than a second tap on Talk (the back key): the talk ends too.
                    if (mViewHelper.isFunctionOn(DisplayFunctionViewHelper.FUNC_TALK)) {
                        toggleTalk();
                    }
                }
            };
        }
        // The new state is the opposite of the current one.
        boolean talking = !mViewHelper.isFunctionOn(DisplayFunctionViewHelper.FUNC_TALK);
        mViewHelper.setFunctionOn(DisplayFunctionViewHelper.FUNC_TALK, talking);
        if (talking) {
            getLogger().talk();
            mTalkPopupWindow.show();
        } else {
            mTalkPopupWindow.dismiss();
        }
        if (mLiveFunctionListener != null) {
            mLiveFunctionListener.onLiveFunction(DisplayFunctionViewHelper.FUNC_TALK);
        }
    }

    public TalkPopupWindow getTalkPopupWindow() {
        return mTalkPopupWindow;
    }

    private void showPresetDialog() {
        if (mPresetDialog == null) {
            mPresetDialog = new PresetDialog(getContext(), mPresenter);
        }
        mPresetDialog.show();
        // The dialog is shown before the reload, so a result that arrives later finds it showing
        // and refreshes it through showPresetResult. A synchronous result has already updated
        // mPresets before the next line runs.
        mPresenter.loadPresetIfChanged();
        mPresetDialog.setPresets(mPresets);
    }

    public PresetDialog getPresetDialog() {
        return mPresetDialog;
    }

    private void showPresetPositionDialog() {
        if (mPresetPositionDialog == null) {
            mPresetPositionDialog = new PresetPositionDialog(getContext());
            mPresetPositionDialog.setDialogItemListener(new PresetPositionDialog.DialogItemListener() {
                @Override
                public void onClickDialogItem(View v, String text) {
                    int position;
                    try {
                        // Text that is not a number becomes -1 and is then rejected by the range
                        // check below.
                        position = Integer.parseInt(text.trim());
                    } catch (NumberFormatException e) {
                        position = -1;
                    }
                    // Accepts 0 to MAX_PTZ_PRESET_NUMBER inclusive. For example, "abc" gives -1, a
                    // toast appears and the dialog stays open.
                    if (position < 0 || position > PTZControlContact.MAX_PTZ_PRESET_NUMBER) {
                        showToast(R.string.main_display_preset_hint);
                        return;
                    }
                    // Left removes, middle adds, and any other button moves to the position.
                    if (v.getId() == R.id.dialog_left_btn) {
                        mPresenter.removePreset(position);
                    } else if (v.getId() == R.id.dialog_middle_btn) {
                        mPresenter.addPreset(position);
                    } else {
                        mPresenter.go(position);
                    }
                    // Reached only with a valid position, so bad input leaves the dialog open for
                    // correction.
                    mPresetPositionDialog.dismiss();
                }
            });
        }
        mPresetPositionDialog.show();
    }

    public PresetPositionDialog getPresetPositionDialog() {
        return mPresetPositionDialog;
    }

    private void showMoreWindow(View anchor) {
        // The builder is made anew on each open, so the cruise and self-check items follow the
        // current state. Speed is added first, then cruise and self-check when they apply.
        PtzMorePopupWindow.Builder builder = new PtzMorePopupWindow.Builder(getContext())
                .addItem(PtzMorePopupWindow.Builder.ITEM_PTZ_SPEED)
                .addItemClickListener(new PtzMorePopupWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(PopupWindow popupWindow, int item) {
                        // The popup closes before any action, including for an item that ends up
                        // doing nothing.
                        popupWindow.dismiss();
                        if (item == PtzMorePopupWindow.Builder.ITEM_PTZ_SELF_CHECK) {
                            mPresenter.selfCheck();
                        } else if (item == PtzMorePopupWindow.Builder.ITEM_PTZ_SPEED) {
                            mPresenter.speedLevelSetting();
                        } else if (item == PtzMorePopupWindow.Builder.ITEM_PTZ_CRUISE && mLiveFunctionListener != null) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean(FloatWidgetContact.BUNDLE_CRUISE_SHOW, true);
                            mLiveFunctionListener.onFloatUpdate(bundle);
                        }
                    }
                });
        if (mPresenter.isSupportCruise()) {
            builder.addItem(PtzMorePopupWindow.Builder.ITEM_PTZ_CRUISE);
        }
        if (mShowSelfCheck) {
            builder.addItem(PtzMorePopupWindow.Builder.ITEM_PTZ_SELF_CHECK);
        }
        builder.build().showAsDropDown(anchor);
    }

    // ---- PTZControlContact.IView ----

    @Override
    public void updateSpeedDialog(int speed) {
        showToast(getString(R.string.main_display_ptz_speed, speed));
    }

    @Override
    public void showSpeedLevelDialog() {
        ListDialogFragment dialog = new ListDialogFragment();
        // Adds one entry per speed from MIN_SPEED to MAX_SPEED inclusive. A click parses the item
        // key back into the speed it sends.
        for (int speed = PTZControlPresenter.MIN_SPEED; speed <= PTZControlPresenter.MAX_SPEED; speed++) {
            dialog.addContentItem(String.valueOf(speed));
        }
        dialog.setOnItemClickListener(new ListDialogFragment.OnItemDialogFragmentListener() {
            @Override
            public void onItemDialogFragment(View view, ListDialogFragment.ItemInfo itemInfo, int position) {
                mPresenter.setSpeed(Integer.parseInt(itemInfo.getItemKey()));
            }
        });
        dialog.show(getChildFragmentManager(), "ptz_speed");
    }

    @Override
    public void showNewPresetCapture(boolean isModify, String number) {
        // A negative next position means no preset slot is free, so the name dialog is never
        // shown.
        if (mPresenter.genNextPresetPosition() < 0) {
            showToast(R.string.main_display_preset_full);
            return;
        }
        if (mPresetHintDialog == null) {
            mPresetHintDialog = new PresetHintDialog(getContext(), PresetHintDialog.SETTING_PRESET);
        }
        // The dialog is reused, so its event and listener are set again on every call.
        mPresetHintDialog.setEvent(PresetHintDialog.SETTING_PRESET);
        mPresetHintDialog.setDialogItemListener(new PresetHintDialog.DialogItemListener() {
            @Override
            public boolean onClickItem(int event, boolean hasConfirm, String title, String path) {
                // Cancel returns true with nothing done. An empty or duplicate name shows a toast
                // and returns false; any other name is added and returns true.
                if (!hasConfirm) {
                    return true;
                }
                if (title == null || title.isEmpty()) {
                    showToast(R.string.main_display_preset_name_hint);
                    return false;
                }
                if (mPresenter.checkPresetNameExit(title)) {
                    showToast(R.string.main_display_preset_name_exists);
                    return false;
                }
                // A null from addPreset is reported as the preset list being full.
                if (mPresenter.addPreset(title) == null) {
                    showToast(R.string.main_display_preset_full);
                }
                return true;
            }
        });
        mPresetHintDialog.showDialog();
        // Fills in the default name built from the caller's number, after the dialog is shown.
        mPresetHintDialog.setEditText(getString(R.string.main_display_preset_default_name, number));
    }

    public PresetHintDialog getPresetHintDialog() {
        return mPresetHintDialog;
    }

    @Override
    public void showPresetResult(List<PTZPreset> presets, String selectId) {
        // Cached even while the dialog is closed, so the next showPresetDialog starts from this
        // list.
        mPresets = presets;
        if (mPresetDialog != null && mPresetDialog.isShowing()) {
            mPresetDialog.setPresets(presets);
        }
    }

    @Override
    public void showHideSelfCheck(boolean isSupportGuard) {
        mShowSelfCheck = isSupportGuard;
    }

    /**
     * The live functions the panel leaves to the screen; talk comes once its popup is shown or closed.
     */
    public interface OnLiveFunctionListener {

        /**
         * Receives snapshot, record, sound and playback on a row tap, and talk after every toggle.
         */
        void onLiveFunction(int function);

        /**
         * Passes a state change (FloatWidgetContact's BUNDLE_ keys) to the overlay over the video.
         */
        void onFloatUpdate(Bundle bundle);
    }
}
