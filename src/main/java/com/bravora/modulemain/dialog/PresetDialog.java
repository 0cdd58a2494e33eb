/*
 * The dialog keeps its own copy of the presets, filled by setPresets, which both the adapter and
 * cruise read. Every action goes to the presenter. A row tap or a number-mode call sends go, and
 * the delete paths send removePreset. A number-mode save sends addPreset, add sends
 * capture4Preset, and the arrow frames send a move on press and stop on release. mConvenientMode
 * switches between the list frame with its add button and the number panel. The view fields must
 * be bound by onCreate before updateMode or setPresets touch them.
 */
package com.bravora.modulemain.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvafen.bussiness.device.ptz.PTZPreset;
import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.contact.PTZControlContact;

import java.util.ArrayList;
import java.util.List;

/**
 * The preset panel of the live view. In list mode it lists the camera's presets (tap calls one,
 * a long press offers to delete it, "add" saves the current position under a name); in number
 * mode a typed preset number is deleted, saved or called. The arrows move the head while held;
 * "cruise" calls the presets one after another.
 */
public class PresetDialog extends CommonDialog {

    LinearLayout mPresetRootLl;
    LinearLayout mPresetContentLl;
    LinearLayout mPresetDisplayModeLl;
    FrameLayout mPresetNormalFl;
    LinearLayout mPresetConvenientLl;
    TextView mPresetDisplayModeTv;
    EditText mPresetNumEt;
    TextView mPresetConvenientDelTv;
    TextView mPresetConvenientSetTv;
    TextView mPresetConvenientCallTv;
    RelativeLayout mPresetRl;
    TextView mPresetCancelTv;
    TextView mPresetAddTv;
    ImageView mDisplayPtzUpIv;
    ImageView mDisplayPtzDownIv;
    ImageView mDisplayPtzLeftIv;
    ImageView mDisplayPtzRightIv;
    ImageView mDisplayPtzCruiseIv;
    FrameLayout mDisplayPtzUpFl;
    FrameLayout mDisplayPtzDownFl;
    FrameLayout mDisplayPtzLeftFl;
    FrameLayout mDisplayPtzRightFl;
    RelativeLayout mPtrRl;
    JARecyclerView mPresetListJaRv;

    /**
     * Receives every camera command the dialog issues.
     */
    private final PTZControlContact.Presenter mPresenter;
    /**
     * Read by index both by the adapter's rows and by cruise.
     */
    private final List<PTZPreset> mPresets = new ArrayList<>();
    private final PresetAdapter mAdapter = new PresetAdapter();
    /**
     * false is list mode, true is number mode; onClickDisplayMode flips it.
     */
    private boolean mConvenientMode;
    /**
     * The next preset cruise calls, wrapped to the list size before each use.
     */
    private int mCruiseIndex;

    public PresetDialog(@NonNull Context context, PTZControlContact.Presenter presenter) {
        super(context);
        mPresenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dialog_preset);
        // Binding has to come before any of the view fields below are used, or they are still
        // null.
        ButterKnife.bind(this);
        mPresetCancelTv.setText(com.bravora.modulesrc.SrcStringManager.SRC_cancel);
        mPresetAddTv.setText(R.string.main_display_preset_add);
        mPresetConvenientDelTv.setText(R.string.main_display_preset_delete);
        mPresetConvenientSetTv.setText(R.string.main_display_preset_save);
        mPresetConvenientCallTv.setText(R.string.main_display_preset_call);
        mPresetListJaRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mPresetListJaRv.setAdapter(mAdapter);
        // Direction codes read by bindMove: 0 up, 1 down, 2 left, 3 right.
        bindMove(mDisplayPtzUpFl, 0);
        bindMove(mDisplayPtzDownFl, 1);
        bindMove(mDisplayPtzLeftFl, 2);
        bindMove(mDisplayPtzRightFl, 3);
        // Applies the starting mode, which is list mode because mConvenientMode starts false.
        updateMode();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindMove(View view, final int direction) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getActionMasked drops the pointer index, so multi-touch events still match DOWN,
                // UP and CANCEL.
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    if (direction == 0) {
                        mPresenter.moveUp();
                    } else if (direction == 1) {
                        mPresenter.moveDown();
                    } else if (direction == 2) {
                        mPresenter.moveLeft();
                    } else {
                        // Any code other than 0 to 2 moves right.
                        mPresenter.moveRight();
                    }
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // CANCEL counts as a release too, so a gesture taken over by a parent still
                    // stops the head.
                    mPresenter.stop();
                }
                // Consuming every event, DOWN included, is what makes the view receive the later
                // UP or CANCEL. Returning false on DOWN would leave the head moving.
                return true;
            }
        });
    }

    @Override
    public void dismiss() {
        // Stops the head first, in case the dialog closes while an arrow is still held.
        mPresenter.stop();
        super.dismiss();
    }

    public void setPresets(List<PTZPreset> presets) {
        // The incoming list is copied, so later changes to the caller's list do not reach the
        // rows; null gives an empty list.
        mPresets.clear();
        if (presets != null) {
            mPresets.addAll(presets);
        }
        mAdapter.notifyDataSetChanged();
        // Cruise has nothing to call without presets, so its icon is disabled then.
        mDisplayPtzCruiseIv.setEnabled(!mPresets.isEmpty());
    }

    public List<PTZPreset> getPresets() {
        // Returns a copy, so callers cannot change the rows behind the adapter's back.
        return new ArrayList<>(mPresets);
    }

    private void updateMode() {
        mPresetDisplayModeTv.setText(mConvenientMode ? R.string.main_display_preset_number : R.string.main_display_preset_list);
        // Number mode hides the list frame and the add button and shows the number panel; list
        // mode does the reverse.
        mPresetNormalFl.setVisibility(mConvenientMode ? View.GONE : View.VISIBLE);
        mPresetAddTv.setVisibility(mConvenientMode ? View.GONE : View.VISIBLE);
        mPresetConvenientLl.setVisibility(mConvenientMode ? View.VISIBLE : View.GONE);
    }

    void onClickDisplayMode() {
        mConvenientMode = !mConvenientMode;
        updateMode();
    }

    /**
     * @return the typed preset number, or -1 (with a hint) when it is not one
     */
    private int typedPosition() {
        try {
            // Spaces are trimmed, and empty or non-numeric text throws and ends at the hint. For
            // example, " 7 " gives 7, while "-2" parses but fails the range test.
            int position = Integer.parseInt(mPresetNumEt.getText().toString().trim());
            // Both ends are allowed: 0 and MAX_PTZ_PRESET_NUMBER.
            if (position >= 0 && position <= PTZControlContact.MAX_PTZ_PRESET_NUMBER) {
                return position;
            }
        } catch (NumberFormatException e) {
            // falls through to the hint
        }
        // The hint is shown on the field itself, and -1 tells the callers to send nothing.
        mPresetNumEt.setError(getContext().getString(R.string.main_display_preset_hint));
        return -1;
    }

    void onClickConvenientDel() {
        int position = typedPosition();
        if (position >= 0) {
            mPresenter.removePreset(position);
        }
    }

    void onClickConvenientSetting() {
        int position = typedPosition();
        if (position >= 0) {
            mPresenter.addPreset(position);
        }
    }

    void onClickConvenientCall() {
        int position = typedPosition();
        if (position >= 0) {
            mPresenter.go(position);
        }
    }

    void onClickCancel() {
        dismiss();
    }

    void onClickAddPreset() {
        mPresenter.capture4Preset();
    }

    void onClickCruise() {
        if (mPresets.isEmpty()) {
            return;
        }
        // Wrapping before use keeps the index valid if the list has shrunk. With 3 presets, clicks
        // call presets 0, 1, 2, 0. If the index is 3 and the list now holds 2, then 3 % 2 = 1
        // calls the second. After the increment the index is at most the list size, so it cannot
        // overflow.
        mCruiseIndex = mCruiseIndex % mPresets.size();
        // Sends the preset's stored position, not its row index.
        mPresenter.go(mPresets.get(mCruiseIndex++).getPosition());
    }

    /**
     * The usage icon: explains what presets are for.
     */
    void onClickCancelItem() {
        new PresetHelpDialog(mContext).show();
    }

    private void confirmDelete(final PTZPreset preset) {
        // Asks before deleting; only a confirmed answer sends removePreset.
        PresetHintDialog dialog = new PresetHintDialog(mContext, PresetHintDialog.DEL_PRESET);
        dialog.setDialogItemListener(new PresetHintDialog.DialogItemListener() {
            @Override
            public boolean onClickItem(int event, boolean hasConfirm, String title, String path) {
                if (hasConfirm) {
                    mPresenter.removePreset(preset.getPosition());
                }
                return true;
            }
        });
        dialog.showDialog();
        // The title is replaced and the name field hidden, because a delete needs no name.
        dialog.setTitleText(getContext().getString(R.string.main_display_preset_delete_title));
        dialog.setEditVisible(false);
    }

    private class PresetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.main_item_preset, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; each bind
            // finds the row's texts by id.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final PTZPreset preset = mPresets.get(position);
            ((TextView) holder.itemView.findViewById(R.id.main_item_preset_position_tv)).setText(String.valueOf(preset.getPosition()));
            ((TextView) holder.itemView.findViewById(R.id.main_item_preset_name_tv)).setText(preset.getName());
            // Listeners are set again on every bind, so a recycled row acts on the preset it now
            // shows, which is captured as final.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.go(preset.getPosition());
                }
            });
            // Returning true consumes the long press, so no click follows it.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    confirmDelete(preset);
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return mPresets.size();
        }
    }
}
