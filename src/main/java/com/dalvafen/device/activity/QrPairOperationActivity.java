/*
 * Shows the steps for pairing by QR code. On create it reads the DeviceSetupInfo extra, fills
 * three step texts and plays an animated scanning GIF. One step text holds two coloured phrases,
 * and the underlined one opens a reusable tip dialog about backlight. Tapping next routes to
 * QrPairCodeActivity and passes the same setup info under the same extra key. The dialog is
 * dismissed when the activity is destroyed.
 */
package com.dalvafen.device.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.dalvafen.device.R;
import com.dalvafen.device.R2;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.modulesrc.SrcStringManager;

@SuppressWarnings("ALL")
@Route("com.dalvafen.device.activity.QrPairOperationActivity")
public class QrPairOperationActivity extends BaseActivity {

    /**
     * Extra key that is read here and reused unchanged when routing to the next screen.
     */
    public static final String BUNDLE_DEVICE_SETUP_INFO = "bundle_device_setup_info";

    private static final String TAG = "QrPairOperationActivity";

    @BindView(R2.id.scan_qr_iv)
    ImageView mScanQrIv;
    @BindView(R2.id.operation_1_tv)
    TextView mOperation1Tv;
    @BindView(R2.id.operation_2_tv)
    TextView mOperation2Tv;
    @BindView(R2.id.operation_3_tv)
    TextView mOperation3Tv;
    @BindView(R2.id.next_tv)
    TextView mNextTv;

    /**
     * Null if the launching intent lacked the extra; it is forwarded as is in either case.
     */
    private DeviceSetupInfo mSetupInfo;
    /**
     * Built on the first backlight tap and reused afterwards, so later taps only replace its
     * content and listener.
     */
    private CommonTipDialog mTipsDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_activity_qr_pair_operatrion);
        // Binding must follow setContentView so the R2 ids resolve inside the inflated layout;
        // after this the @BindView fields are non-null.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        bindBack();
        setBaseTitle(getSourceString(SrcStringManager.SRC_addDevice_Operation_instructions));
        mOperation1Tv.setText(getSourceString(SrcStringManager.SRC_addDevice_device_sacn_steps));
        multiTv(mOperation2Tv);
        mOperation3Tv.setText(getSourceString(SrcStringManager.SRC_addDevice_scan_success_sound));
        mNextTv.setText(SrcStringManager.SRC_next);
        Glide.with(this)
                .load(R.mipmap.icon_device_scan_qr)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mScanQrIv);
    }

    /**
     * Colours two phrases inside the localized distance sentence, finding each with a plain
     * substring search that takes the first match. Example: if content is "Keep 20cm, face the
     * lens, avoid backlight" and the phrases are "face the lens" and "avoid backlight", the spans
     * cover offsets 11 to 24 and 26 to 41.
     */
    private void multiTv(TextView view) {
        String content = getSourceString(SrcStringManager.SRC_addDevice_qr_code_distance);
        String src_main_tv2_content = getSourceString(SrcStringManager.SRC_adddevice_face_device_lens);
        String src_main_tv3_content = getSourceString(SrcStringManager.SRC_adddevice_backlight_environment);
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        int src_main_tv2_start_index = content.indexOf(src_main_tv2_content);
        int src_main_tv3_start_index = content.indexOf(src_main_tv3_content);
        // If either phrase is absent from the sentence in the current language, the text is shown
        // plain, with no spans and no link handling.
        if (src_main_tv2_start_index == -1 || src_main_tv3_start_index == -1) {
            view.setText(content);
            return;
        }
        // Only recolours its phrase; its click does nothing.
        ClickableSpan src_main_tv2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.src_c11));
            }
            @Override
            public void onClick(View widget) {
            }
        };

        // Coloured and underlined, and a tap loads the backlight title and description and shows
        // them in the tip dialog.
        ClickableSpan src_main_tv3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String title = getSourceString(SrcStringManager.SRC_addevice_Backlight_environment);
                String content = getSourceString(SrcStringManager.SRC_addevice_Backlight_environment_description);
                showBackLightDialog(title, content);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.src_c11));
                ds.setUnderlineText(true);
            }
        };
        // The end index is the start plus the phrase length. SPAN_EXCLUSIVE_INCLUSIVE means text
        // inserted at the end would join the span, but text inserted at the start would not.
        sb.setSpan(src_main_tv2,
                src_main_tv2_start_index,
                src_main_tv2_start_index + src_main_tv2_content.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.setSpan(src_main_tv3,
                src_main_tv3_start_index,
                src_main_tv3_start_index + src_main_tv3_content.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        view.setText(sb);
        // A transparent highlight hides the background that LinkMovementMethod draws behind a
        // pressed span.
        view.setHighlightColor(getResources().getColor(R.color.src_trans));
        // Without a LinkMovementMethod, taps on a ClickableSpan are not delivered to onClick.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initData() {
        mSetupInfo = (DeviceSetupInfo) getIntent().getSerializableExtra(BUNDLE_DEVICE_SETUP_INFO);
    }

    @OnClick(R2.id.next_tv)
    public void onNextClicked() {
        Router.build("com.dalvafen.device.activity.QrPairCodeActivity")
                .with(BUNDLE_DEVICE_SETUP_INFO, mSetupInfo)
                .go(this);
    }

    /**
     * The first call creates, shows and styles the dialog, and the title is set only then. Every
     * call sets the content text and the confirm listener, then shows the dialog if it is hidden.
     */
    private void showBackLightDialog(String title, String content) {
        if (null == mTipsDialog) {
            mTipsDialog = new CommonTipDialog(this);
            mTipsDialog.show();
            mTipsDialog.mTitleTv.setVisibility(View.VISIBLE);
            mTipsDialog.mTitleTv.setText(title);
            mTipsDialog.mTitleTv.setTextSize(16);
            mTipsDialog.mTitleTv.setTextColor(getResources().getColor(R.color.src_text_c12));
            mTipsDialog.setTitleTopMargin(14);
            mTipsDialog.setCanceledOnTouchOutside(false);
            mTipsDialog.mContentTv.setTextColor(getResources().getColor(R.color.src_text_c12));
            mTipsDialog.mContentTv.setTextSize(16);
            mTipsDialog.setContentMargins(10, 15, 10, 15);
            mTipsDialog.hideCancelBtn();
            mTipsDialog.mConfirmBtn.setText(SrcStringManager.SRC_newbie_guide_text_1);
        }
        mTipsDialog.mContentTv.setText(content);
        // The confirm button only dismisses the dialog, so the same instance is kept for the next
        // tap.
        mTipsDialog.mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTipsDialog.isShowing()) {
                    mTipsDialog.dismiss();
                }
            }
        });

        if (!mTipsDialog.isShowing()) {
            mTipsDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is not left attached to a
        // finishing activity.
        if (mTipsDialog != null && mTipsDialog.isShowing()) {
            mTipsDialog.dismiss();
        }
        super.onDestroy();
    }
}
