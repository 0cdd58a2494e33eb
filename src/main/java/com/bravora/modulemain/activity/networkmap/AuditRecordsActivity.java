/*
 * Shows one service-provider application and its review state, from one of two sources. If the
 * launching extras hold a ServiceProviderInfo under "service_provider_info_from_reg", the views
 * are filled straight from it and marked as under review. Otherwise the record for the
 * "service_id" extra is fetched with viewServiceProvider, and handleAuditRecordsInfo fills the
 * same views plus the parts that depend on status. The fetched record and its integer status are
 * kept in fields so the edit/view button and the become-repairman dialog can act on them later.
 */
package com.bravora.modulemain.activity.networkmap;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.networkmap.MapBaseInfo;
import com.dalvafen.http.pojo.networkmap.ServiceProviderInfo;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.base.CommonV2Activity;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Other screens open this one with Router.build and this same string.
 */
@Route("com.bravora.modulemain.activity.networkmap.AuditRecordsActivity")
public class AuditRecordsActivity extends CommonV2Activity {

    /**
     * Bundle key under which onClickEditOrView passes mServiceProviderInfo to the next screen.
     */
    public static final String SERVICE_PROVIDER_INFO_FROM_AUDIT = "_service_provider_info_from_audit";
    /**
     * Builds each "label : value" row; for example the label "Address" with the value "X" gives
     * "Address : X".
     */
    private static final String MATCH_SYMBOL = "%1$s : %2$s";

    @BindView(R2.id.common_title_back_fl)
    FrameLayout backFl;
    @BindView(R2.id.common_title_back_iv)
    ImageView commonTitleBackIv;

    @BindView(R2.id.type_image_iv)
    ImageView typeImageIv;
    @BindView(R2.id.name_tv)
    TextView nameTv;
    @BindView(R2.id.address_tv)
    TextView addressTv;
    @BindView(R2.id.phone_tv)
    TextView phoneTv;
    @BindView(R2.id.desp_content_tv)
    TextView despContentTv;
    @BindView(R2.id.time_tv)
    TextView timeTv;
    @BindView(R2.id.work_year_tv)
    TextView workYearTv;
    @BindView(R2.id.remark_tv)
    TextView remarkTv;
    @BindView(R2.id.become_man_tv)
    TextView becomeManTv;
    @BindView(R2.id.become_man_tips_tv)
    TextView becomeMmanTipsTv;
    @BindView(R2.id.store_picture_iv)
    ImageView storePictureIv;
    @BindView(R2.id.status_tv)
    TextView statusTv;
    @BindView(R2.id.waiting_ll)
    LinearLayout waitingLl;
    @BindView(R2.id.create_time_tv)
    TextView createTimeTv;
    @BindView(R2.id.reply_content_ll)
    LinearLayout replyContentLl;
    @BindView(R2.id.reply_content_tv)
    TextView replyContentTv;
    @BindView(R2.id.edit_or_view_tv)
    TextView editOrViewTv;
    //展示审核信息
    @BindView(R2.id.audit_records_ll)
    LinearLayout auditRecordsLl;
    @BindView(R2.id.commit_tips_tv)
    TextView commitTipsTv;
    @BindView(R2.id.repy_tv)
    TextView repyTv;

    /**
     * Created on the first tap of becomeManTv and reused on later taps.
     */
    private AlertDialog mBecomeManDialog;

    private LoadingDialog mLoadingDialog;

    /**
     * Read from the extras and used only when no registration info was passed; if the key is
     * absent, getInt yields 0.
     */
    private int serviceId;
    /**
     * Set only on the network path. On the registration path it stays null, so onClickEditOrView
     * would pass null on.
     */
    private MapBaseInfo.DataInfo mServiceProviderInfo;
    private ServiceProviderInfo fromRegistInfo;
    /**
     * handleAuditRecordsInfo acts on 0, 1 and 2. Any other value leaves the status views as they
     * were. On the registration path it keeps its default 0, so the edit/view click does nothing.
     */
    private int status;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_audit_records_layout);
        // Must come after setContentView and before initView and initData, because both use the
        // bound views.
        ButterKnife.bind(this);
        setBaseTitle(getSourceString(SrcStringManager.SRC_Service_map_Auditing_record));
        initView();
        initData();
        // Status-bar setup runs only when the ODM_STYLE flag is on.
        if (ListConstants.ODM_STYLE){
            initStatusBar();
        }
    }

    private void initView() {
        // Created here because the network path in initData shows it.
        mLoadingDialog = new LoadingDialog(this);

        commonTitleBackIv.setImageResource(R.mipmap.arrow_left);
        // In right-to-left locales the back arrow is turned 180 degrees so it points toward the
        // start edge.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            commonTitleBackIv.setRotation(180f);
        }
        commitTipsTv.setText(getSourceString(SrcStringManager.SRC_Service_map_wait_Auditing));
        repyTv.setText(getSourceString(SrcStringManager.SRC_service_Customer_service_reply));
        editOrViewTv.setText(getSourceString(SrcStringManager.SRC_Service_map_go_to_edit));
    }

    private void initData() {
        // With no extras, nothing is loaded and every view keeps its layout defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //来源于注册服务商页面
            fromRegistInfo = (ServiceProviderInfo) bundle.getSerializable("service_provider_info_from_reg");
            serviceId = bundle.getInt("service_id");
            // Registration path: no request is made, and the status text is fixed to "under
            // review" below.
            if (fromRegistInfo != null) {
                auditRecordsLl.setVisibility(View.VISIBLE);
                waitingLl.setVisibility(View.VISIBLE);
                int role_type = fromRegistInfo.getRole_type();
                // The remark row is hidden when the remark is empty or is the literal text "null".
                if (TextUtils.isEmpty(fromRegistInfo.getRemark()) || "null".equals(fromRegistInfo.getRemark())) {
                    remarkTv.setVisibility(View.GONE);
                } else {
                    remarkTv.setVisibility(View.VISIBLE);
                }
                //商户
                if (SelectServiceRegTypeActivity.ROLE_MERCHANT == role_type) {
                    typeImageIv.setImageResource(R.mipmap.icon_merchant_list);
                    if (!TextUtils.isEmpty(fromRegistInfo.getRemark())) {
                        remarkTv.setText(String.format(MATCH_SYMBOL, getString(SrcStringManager.SRC_service_Facilitator_profile), fromRegistInfo.getRemark()));
                    }
                }
                //维修员
                if (SelectServiceRegTypeActivity.ROLE_REPAIRMAN == role_type) {
                    typeImageIv.setImageResource(R.mipmap.icon_repairman_list);
                    if (!TextUtils.isEmpty(fromRegistInfo.getRemark())) {
                        remarkTv.setText(String.format(MATCH_SYMBOL, getString(SrcStringManager.SRC_service_maintenance_work_introduce), fromRegistInfo.getRemark()));
                    }
                }
                //名称 地址 手机号 内容 时间 时长
                nameTv.setText(fromRegistInfo.getName());
                addressTv.setText(String.format(MATCH_SYMBOL, getSourceString(SrcStringManager.SRC_Service_map_Addresss), fromRegistInfo.getAddress()));
                phoneTv.setText(String.format(MATCH_SYMBOL, getSourceString(SrcStringManager.SRC_Service_map_Telephone), fromRegistInfo.getMobile()));
                despContentTv.setText(String.format(MATCH_SYMBOL, getSourceString(SrcStringManager.SRC_Service_map_Service_Content), fromRegistInfo.getDescription()));
                timeTv.setText(String.format(MATCH_SYMBOL, getSourceString(SrcStringManager.SRC_Service_map_Business_hours), fromRegistInfo.getOperate_time()));
                // The year count is joined to a unit string; for example 5 becomes "5" followed by
                // the unit text.
                workYearTv.setText(String.format(MATCH_SYMBOL, getSourceString(SrcStringManager.SRC_Service_map_security_experience), fromRegistInfo.getWork_year() + getString(SrcStringManager.SRC_deviceSetting_videoBackup_startTimeYY)));
                //审核中 审核时间 图片 备注
                statusTv.setText(getString(SrcStringManager.SRC_Service_map_Under_review));
                createTimeTv.setText(fromRegistInfo.getCreate_time());

                // Only the first URL is shown; a null or empty list, or an empty first entry,
                // hides the picture.
                List<String> image_url = fromRegistInfo.getImage_url();
                if (image_url != null && image_url.size() > 0 && !TextUtils.isEmpty(image_url.get(0))) {
                    storePictureIv.setVisibility(View.VISIBLE);
                    //加载图片
                    Glide.with(this)
                            .load(image_url.get(0))
                            .placeholder(R.mipmap.icon_service_loading) // 图片加载出来前，显示的图片
                            .error(R.mipmap.icon_service_loading_fail) // 图片加载失败后，显示的图片
                            .diskCacheStrategy(DiskCacheStrategy.NONE) //不进行本地缓存
                            .into(storePictureIv);
                } else {
                    storePictureIv.setVisibility(View.GONE);
                }
            } else { ////展示审批信息的时候服务商资料的信息
                // Network path: the dialog stays up until the listener answers.
                mLoadingDialog.show();
                // Views are touched only inside runOnUiThread, because the listener may run off
                // the main thread.
                OpenAPIManager.getInstance().getNetworkMapController().viewServiceProvider(
                        UserCache.getInstance().getAccessToken(), serviceId, MapBaseInfo.class,
                        new JAResultListener<Integer, MapBaseInfo>() {
                            @Override
                            public void onResultBack(Integer resultCode, MapBaseInfo result, IOException ioException) {
                                mLoadingDialog.dismiss();
                                // Success needs a positive result code, a non-null result and the
                                // ack "200". Success with null data changes nothing. Any other
                                // outcome hides the record block and shows a toast.
                                if (resultCode > 0 && result != null && "200".equals(result.getAck())) {
                                    mServiceProviderInfo = result.getData();
                                    if (mServiceProviderInfo != null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                auditRecordsLl.setVisibility(View.VISIBLE);
                                                handleAuditRecordsInfo(mServiceProviderInfo);
                                            }
                                        });
                                    }
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            auditRecordsLl.setVisibility(View.GONE);
                                            Toast.makeText(AuditRecordsActivity.this,getString(SrcStringManager.SRC_network_anomalies),
                                                 Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        });
            }
        }
    }

    //处理服务商的详细信息和审核信息
    private void handleAuditRecordsInfo(MapBaseInfo.DataInfo info) {
        // Guards against a null record; nothing is changed in that case.
        if (info == null) {
            return;
        }
        int role_type = info.getRole_type();
        // Same remark rules as the registration path: hidden when empty or "null".
        if (TextUtils.isEmpty(info.getRemark()) || "null".equals(info.getRemark())) {
            remarkTv.setVisibility(View.GONE);
        } else {
            remarkTv.setVisibility(View.VISIBLE);
        }
        //商户
        if (SelectServiceRegTypeActivity.ROLE_MERCHANT == role_type) {
            typeImageIv.setImageResource(R.mipmap.icon_merchant_list);
            if (!TextUtils.isEmpty(info.getRemark())) {
                remarkTv.setText(String.format(MATCH_SYMBOL, getString(SrcStringManager.SRC_service_Facilitator_profile), info.getRemark()));
            }
        }
        //维修员
        if (SelectServiceRegTypeActivity.ROLE_REPAIRMAN == role_type) {
            typeImageIv.setImageResource(R.mipmap.icon_repairman_list);
            if (!TextUtils.isEmpty(info.getRemark())) {
                remarkTv.setText(String.format(MATCH_SYMBOL, getString(SrcStringManager.SRC_service_maintenance_work_introduce), info.getRemark()));
            }
        }
        List<String> image_url = info.getImage_url();
        if (image_url != null && image_url.size() > 0 && !TextUtils.isEmpty(image_url.get(0))) {
            storePictureIv.setVisibility(View.VISIBLE);
            //加载图片
            Glide.with(this)
                    .load(image_url.get(0))
                    .placeholder(R.mipmap.icon_service_loading) // 图片加载出来前，显示的图片
                    .error(R.mipmap.icon_service_loading_fail) // 图片加载失败后，显示的图片
                    .diskCacheStrategy(DiskCacheStrategy.NONE) //不进行本地缓存
                    .into(storePictureIv);
        } else {
            storePictureIv.setVisibility(View.GONE);
        }
        nameTv.setText(info.getName());
        addressTv.setText(String.format(MATCH_SYMBOL, getSourceString(SrcStringManager.SRC_Service_map_Addresss), info.getAddress()));
        phoneTv.setText(String.format(MATCH_SYMBOL, getSourceString(SrcStringManager.SRC_Service_map_Telephone), info.getMobile()));
        despContentTv.setText(String.format(MATCH_SYMBOL, getSourceString(SrcStringManager.SRC_Service_map_Service_Content), info.getDescription()));
        timeTv.setText(String.format(MATCH_SYMBOL, getSourceString(SrcStringManager.SRC_Service_map_Business_hours), info.getOperate_time()));
        workYearTv.setText(String.format(MATCH_SYMBOL, getSourceString(SrcStringManager.SRC_Service_map_security_experience), info.getWork_year() + getString(SrcStringManager.SRC_deviceSetting_videoBackup_startTimeYY)));
        createTimeTv.setText(info.getCreate_time());
        // The status arrives as a Double and is cut down to an int, so 2.0 becomes 2.
        status = ((Double) info.getStatus()).intValue();

        // Both are hidden first and shown again only for a merchant whose status is 2.
        becomeManTv.setVisibility(View.GONE);
        becomeMmanTipsTv.setVisibility(View.GONE);
        // Status 0 only sets the text; waitingLl and editOrViewTv keep their layout visibility.
        if (status == 0) { //审核中
            statusTv.setText(getString(SrcStringManager.SRC_Service_map_Under_review));
        } else if (1 == status) { //通过
            waitingLl.setVisibility(View.GONE);
            editOrViewTv.setVisibility(View.VISIBLE);
            replyContentLl.setVisibility(View.GONE);
            editOrViewTv.setText(getString(SrcStringManager.SRC_Service_map_View_store_info));
            statusTv.setText(getString(SrcStringManager.SRC_Service_map_pass));
        } else if (2 == status) {
            waitingLl.setVisibility(View.GONE);
            editOrViewTv.setVisibility(View.VISIBLE);
            replyContentLl.setVisibility(View.VISIBLE);
            replyContentTv.setText(info.getReply_content());
            editOrViewTv.setText(getString(SrcStringManager.SRC_Service_map_go_to_edit));
            statusTv.setText(getString(SrcStringManager.SRC_Service_map_not_pass));
            // Only merchants get the option to apply again as a repairman.
            if (SelectServiceRegTypeActivity.ROLE_MERCHANT == role_type) { //商户
                becomeManTv.setVisibility(View.VISIBLE);
                becomeMmanTipsTv.setVisibility(View.VISIBLE);
                becomeManTv.setText(getString(SrcStringManager.SRC_service_Transfer_application_as_maintenance));
                // UNDERLINE_TEXT_FLAG is added to the existing paint flags.
                becomeManTv.getPaint().setFlags(becomeManTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                becomeMmanTipsTv.setText("* " + getString(SrcStringManager.SRC_service_not_have_physical_store));
            } else {
                becomeManTv.setVisibility(View.GONE);
                becomeMmanTipsTv.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R2.id.common_title_back_fl)
    void onClickBack() {
        finish();
    }

    //修改或者查看商户
    @OnClick(R2.id.edit_or_view_tv)
    void onClickEditOrView() {
        // The bundle always carries the fetched record under SERVICE_PROVIDER_INFO_FROM_AUDIT.
        Bundle bundle = new Bundle();
        bundle.putSerializable(SERVICE_PROVIDER_INFO_FROM_AUDIT, mServiceProviderInfo);
        // Status 1 opens the detail screen and keeps this one open. Status 2 opens the
        // registration screen in edit mode and closes this one. Other values do nothing.
        if (1 == status) {
            Router.build("com.bravora.modulemain.activity.networkmap.ServiceProviderDetailActivity").with(bundle).go(this);
        }
        if (2 == status) {
            //通过编辑
            bundle.putBoolean("is_edit", true);
            Router.build("com.bravora.modulemain.activity.networkmap.ServiceProviderRegestActivity").with(bundle).go(this);
            finish();
        }
    }

    //转为维修员
    @OnClick(R2.id.become_man_tv)
    void onClickBecomeMan() {
        showBecomeManDialog();
    }

    private void showBecomeManDialog() {
        // Built once. Its texts and listener are set again on every show.
        if (mBecomeManDialog == null) {
            mBecomeManDialog = new AlertDialog(this);
        }
        mBecomeManDialog.show();
        mBecomeManDialog.titleTv.setVisibility(View.VISIBLE);
        mBecomeManDialog.titleTv.setText(getString(SrcStringManager.SRC_service_Transfer_application_as_maintenance));
        mBecomeManDialog.contentTv.setText(getString(SrcStringManager.SRC_service_Transfer_application_detail));
        mBecomeManDialog.confirmBtn.setText(getString(SrcStringManager.SRC_confirm));
        mBecomeManDialog.cancelBtn.setText(getString(SrcStringManager.SRC_cancel));
        // The confirm colour is parsed from the theme colour string; Color.parseColor throws
        // IllegalArgumentException if that string is not a valid colour.
        mBecomeManDialog.confirmBtn.setTextColor(Color.parseColor(JAODMManager.mJAODMManager.getJaodmConfigInfo().getThemeColor()));
        mBecomeManDialog.setOnAlertDialogClickListener(new AlertDialog.OnAlertDialogClickListener() {
            @Override
            public void onAlertDialogClick(View view) {
                // Both buttons dismiss the dialog; only confirm goes on to navigate.
                if (view.getId() == R.id.dialog_cancel_btn) {
                    mBecomeManDialog.dismiss();
                }
                if (view.getId() == R.id.dialog_confirm_btn) {
                    mBecomeManDialog.dismiss();
                    Bundle bundle = new Bundle();
                    // Starts a new repairman registration (is_edit false, torn_to_man true) and
                    // then closes this screen.
                    bundle.putInt(ServiceProviderRegestActivity.BUNDLE_ROLE_TYPE, SelectServiceRegTypeActivity.ROLE_REPAIRMAN);
                    bundle.putBoolean("is_edit", false);
                    bundle.putBoolean("torn_to_man", true);
                    Router.build("com.bravora.modulemain.activity.networkmap.ServiceProviderRegestActivity").with(bundle).go(AuditRecordsActivity.this);
                    finish();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before super.onDestroy so their windows do not outlive the
        // activity.
        if (mBecomeManDialog != null && mBecomeManDialog.isShowing()) {
            mBecomeManDialog.dismiss();
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
