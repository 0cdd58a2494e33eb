/*
 * Shows a centered confirmation dialog for a preset, either for deletion (DEL_PRESET) or for
 * editing a preset's name (SETTING_PRESET), with a preset image, an optional name field, and
 * confirm and cancel texts. The caller sets the event, image, texts and a DialogItemListener.
 * Views are bound in onCreate, so setters that touch views need the dialog to be created first.
 * Confirm and cancel report the event, the trimmed name (setting only) and the image path to the
 * listener, whose return value decides whether the dialog closes.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.text.TextUtilsCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;

import java.util.Locale;

public class PresetHintDialog extends CommonDialog {
    private static final String TAG = "PresetHintDialog";
    public static final int DEL_PRESET = 1;
    public static final int SETTING_PRESET = 2;
    private static final int DEFAULT_IMG_RES_ID = R.mipmap.icon_preset_photo;
    @BindView(2131494497)
    TextView mConfirmTv;
    @BindView(2131494495)
    TextView mCancelTv;
    @BindView(2131494496)
    ImageView mPresetClearIv;
    @BindView(2131494498)
    EditText mPresetEditEt;
    @BindView(2131494500)
    LinearLayout mPresetEditLl;
    @BindView(2131494499)
    ImageView mPresetIv;
    @BindView(2131494501)
    TextView mTitleTv;
    @BindView(2131494908)
    TextView presetTipsTv;

    private int mEvent;
    private String mImagePath;
    private DialogItemListener mListener;
    /**
     * Padding values and screen size are read once in the constructor, so a later rotation does
     * not change the width computed in onStart.
     */
    private final int SETTING_PADDING_TOP;
    private final int DEL_PADDING_TOP;

    private final int SCREEN_HEIGHT;
    private final int SCREEN_WIDTH;


    public PresetHintDialog(@NonNull Context context, int event) {
        super(context);
        mEvent = event;

        SETTING_PADDING_TOP = mContext.getResources().getDimensionPixelSize(R.dimen.main_preset_setting_dialog_title_padding);
        DEL_PADDING_TOP = mContext.getResources().getDimensionPixelSize(R.dimen.main_preset_del_dialog_padding_top);

        SCREEN_HEIGHT = context.getResources().getDisplayMetrics().heightPixels;
        SCREEN_WIDTH = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dialog_preset_setting);
        ButterKnife.bind(this);

        mCancelTv.setText(mContext.getResources().getString(SrcStringManager.SRC_cancel));
        presetTipsTv.setText(SrcStringManager.SRC_preview_frequently_viewed_Description);

        // In a right-to-left locale the layout mirrors the two buttons, so their backgrounds are
        // swapped to stay on their original screen sides. Any failure is only printed and leaves
        // the backgrounds as they were.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            try {
                Drawable confirmBackground = mConfirmTv.getBackground();
                Drawable cancelBackground = mCancelTv.getBackground();
                mConfirmTv.setBackground(cancelBackground);
                mCancelTv.setBackground(confirmBackground);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        //调整窗口大小
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            int h = SCREEN_HEIGHT;
            int w = SCREEN_WIDTH;
            // Width is 80% of the shorter screen side, so portrait and landscape get the same
            // width: 1080×1920 gives (int)(1080×0.8)=864. Assigning flags replaces any other
            // window flags with dimming alone.
            int minValue = Math.min(w, h);
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.width = (int) (minValue * 0.8);
            window.setAttributes(params);
        }

        updateTitlePadding();
    }

    private void updateTitlePadding() {
        // Setting dialogs get SETTING_PADDING_TOP above the title and any other event gets
        // DEL_PADDING_TOP; the bottom padding is SETTING_PADDING_TOP in both cases.
        int topPadding = mEvent == SETTING_PRESET ? SETTING_PADDING_TOP : DEL_PADDING_TOP;

        if (mTitleTv != null) {
            mTitleTv.setPadding(0, topPadding, 0, SETTING_PADDING_TOP);
        }
    }

    @OnClick(2131494497)
    void onClickConfirm() {
        // Only setting events pass the name to the listener; for deletion the title argument is
        // null. A listener returning false keeps the dialog open, and without a listener confirm
        // simply closes it.
        String title = mPresetEditEt.getText().toString().trim();

        if (mListener != null) {
            if (mListener.onClickItem(mEvent, true, mEvent == SETTING_PRESET ? title : null, mImagePath)) {
                dismiss();
            }
        } else {
            dismiss();
        }

    }

    @OnClick(2131494496)
    void onClickClear() {
        mPresetEditEt.setText("");
    }

    @OnClick(2131494495)
    void onClickCancel() {
        // Cancel reports hasConfirm as false with no title, and still needs the listener's consent
        // to close.
        if (mListener != null) {
            if (mListener.onClickItem(mEvent, false, null, mImagePath)) {
                dismiss();
            }
        } else {
            dismiss();
        }
    }

    private void setDefaultImage() {
        Bitmap defaultImage = BitmapFactory.decodeResource(mContext.getResources(), DEFAULT_IMG_RES_ID);
        setImage(defaultImage);
    }

    public void showDialog() {
        show();

        // Re-applies the title padding after show(), so an event changed with setEvent also takes
        // effect when show() does not pass through onStart.
        updateTitlePadding();
    }

    private void setImage(Bitmap bitmap) {

        if (bitmap == null) {
            return;
        }

        // The image is fitted to the view's current width with its aspect ratio kept, multiplying
        // before dividing to limit integer truncation. For example, a 1920×1080 bitmap in an
        // 800-wide view gives 1080×800/1920=450, which is above the 400 cap, so the height becomes
        // 400 and the image is center-cropped.
        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();

        int displayWidth = mPresetIv.getWidth();
        int displayHeight = imgHeight * displayWidth / imgWidth;

        int maxHeight = (int) (displayWidth * 0.5f);

        if (displayHeight > maxHeight) {
            displayHeight = maxHeight;
            // CENTER_CROP is never reset here, so it remains for later images that fit.
            mPresetIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // The cast assumes the image view sits in a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mPresetIv.getLayoutParams();
        params.height = displayHeight;
        params.width = displayWidth;
        mPresetIv.setLayoutParams(params);
        mPresetIv.setImageBitmap(bitmap);
    }

    public void setEvent(int event) {
        mEvent = event;
    }

    public void setPresetImage(String path) {
        if (!TextUtils.isEmpty(path)) {

            // A non-empty path is remembered for the listener and loaded with Glide's memory and
            // disk caches both skipped, so the file is read anew on every call.
            mImagePath = path;

            Glide.with(mContext).load(path).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).listener(new RequestListener<String, Bitmap>() {
                @Override
                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                    // On failure the bundled default picture is decoded and sized instead;
                    // returning true stops Glide from applying its own failure handling to the
                    // view.
                    setDefaultImage();
                    return true;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    // setImage resizes the view first; returning false lets Glide then put the
                    // bitmap into mPresetIv itself.
                    setImage(resource);
                    return false;
                }
            }).into(mPresetIv);
        } else {
            // An empty or null path loads the default resource and leaves mImagePath unchanged, so
            // a path from an earlier call is still reported to the listener.
            Glide.with(mContext).load(Integer.valueOf(DEFAULT_IMG_RES_ID)).asBitmap().listener(new RequestListener<Integer, Bitmap>() {
                @Override
                public boolean onException(Exception e, Integer model, Target<Bitmap> target, boolean isFirstResource) {
                    setDefaultImage();
                    return true;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Integer model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    setImage(resource);
                    return false;
                }
            }).into(mPresetIv);
        }
    }

    public void setDialogItemListener(DialogItemListener listener) {
        mListener = listener;
    }

    public void setEditVisible(boolean visible) {
        if (visible) {
            mPresetEditLl.setVisibility(View.VISIBLE);
        } else {
            mPresetEditLl.setVisibility(View.GONE);
        }
    }

    public void setTitleText(String title) {
        mTitleTv.setText(title);
    }

    public void setEditHint(String hint) {
        mPresetEditEt.setHint(hint);
    }

    public void setEditHint(int resid) {
        mPresetEditEt.setHint(resid);
    }

    public void setEditText(String text) {
        mPresetEditEt.setText(text);

        // The cursor moves to the end only for text of at most 32 characters; longer text keeps
        // whatever selection setText leaves.
        if (text.length() <= 32) {
            mPresetEditEt.setSelection(text.length());
        }
    }

    public void setConfirmText(String text) {
        mConfirmTv.setText(text);
    }

    public void setConfirmTextColor(@ColorRes int res) {
        mConfirmTv.setTextColor(ContextCompat.getColor(mContext, res));
    }

    /**
     * Returning true from onClickItem lets the dialog dismiss itself; returning false keeps it
     * open.
     */
    public interface DialogItemListener {
        boolean onClickItem(int event, boolean hasConfirm, String title, String path);
    }
}
