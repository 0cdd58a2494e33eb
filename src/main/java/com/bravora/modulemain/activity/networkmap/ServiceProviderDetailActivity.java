/*
 * Shows one service outlet's details, including name, experience, hours, address, phone,
 * description, remark and picture, and offers map navigation to it or dialing it. onCreate binds
 * the views, and initData then reads up to two Serializable extras. A record from the audit list
 * is shown at once. A network entry starts a viewServiceProvider request, and
 * setServiceProviderData applies the result on the UI thread. Both paths fill the same views and
 * the coordinate, address and phone fields that the click handlers read later, and the role type
 * chooses the titles, the experience text and the fallback pictures.
 */
package com.bravora.modulemain.activity.networkmap;

import android.content.Intent;
import android.net.Uri;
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

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chenenyu.router.annotation.Route;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.networkmap.MapBaseInfo;
import com.dalvafen.http.pojo.networkmap.ServiceProviderInfo;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.ListDialogFragment;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.CommonV2Activity;
import com.bravora.modulemain.helper.log.ServiceMapLogger;
import com.bravora.modulemain.utils.MapUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

@Route("com.bravora.modulemain.activity.networkmap.ServiceProviderDetailActivity")
public class ServiceProviderDetailActivity extends CommonV2Activity {

    /**
     * Also the tag under which the navigation picker dialog is shown.
     */
    private static final String TAG = "ServiceProviderDetailActivity";

    /**
     * 获取服务商的基本信息 - 网络实体
     */
    private ServiceProviderInfo mInfoFromNetWork;
    /**
     * 获取服务商的基本信息 - 审核记录实体
     */
    private MapBaseInfo.DataInfo mInfoFromAuditRecord;

    /**
     * Created in initView and reused on every "go here" tap. onClickGoMap clears and refills it
     * each time.
     */
    private ListDialogFragment mDialogFragment;
    /**
     * Coordinates kept as strings from whichever data source filled the screen last. Navigation
     * does nothing while either one is null.
     */
    private String latitudeStr;
    private String longitudeStr;
    private String address;
    private String mobile;
    /**
     * Every use of this logger is guarded by a null check.
     */
    private ServiceMapLogger mServiceMapLogger;

    /**
     * Created only when a network entry was passed, and null otherwise, hence the check in
     * onDestroy.
     */
    private LoadingDialog mLoadingDialog;
    @BindView(com.generalcomp.yunshiyun.R.layout.main_fragment_ptz_preset_layout)
    FrameLayout backFl;
    @BindView(R.layout.design_navigation_item_header)
    LinearLayout addressLi;
    @BindView(R.layout.design_navigation_menu)
    TextView addressTv;
    @BindView(R.layout.design_navigation_item_subheader)
    TextView addressTitleTv;
    @BindView(2131494817)
    LinearLayout phoneLi;
    @BindView(2131494825)
    TextView phoneTv;
    @BindView(2131494822)
    TextView phoneTitleTv;
    @BindView(com.generalcomp.yunshiyun.R.layout.main_item_service_type_content)
    TextView descriptionTv;
    @BindView(com.generalcomp.yunshiyun.R.layout.main_item_service_provider)
    TextView descriptionTitleTv;
    @BindView(2131495523)
    ImageView typeSmallImageIv;
    @BindView(2131495518)
    ImageView typeImageIv;
    @BindView(2131494607)
    TextView nameTv;
    @BindView(com.generalcomp.yunshiyun.R.layout.main_fragment_store_layout)
    ImageView commonTitleBackIv;
    @BindView(2131493899)
    TextView gohereTv;
    @BindView(2131495660)
    TextView workYearTv;
    @BindView(2131495658)
    TextView workTimeTv;
    @BindView(2131495657)
    TextView workTimeTitleTv;
    @BindView(2131495085)
    TextView remarkTv;
    @BindView(2131495084)
    TextView remarkTitleTv;
    @BindView(2131493898)
    TextView gocallTv;
    @BindView(2131495083)
    LinearLayout remarkLl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Views must be bound before initData, because the audit-record path of setServiceProvider
        // writes to them synchronously.
        setContentView(R.layout.main_activity_service_provider_detail_layout);
        ButterKnife.bind(this);
        setBaseTitle(getString(SrcStringManager.SRC_Service_map_Service_outlets));
        initData();
        initView();
        if (ListConstants.ODM_STYLE) {
            initStatusBar();
        }
        mServiceMapLogger = ServiceMapLogger.restoreFromMemory();

    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the loading window from outliving the activity if it closes while
        // the request is still pending.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

        super.onDestroy();
    }

    /**
     * 初始化data数据
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Either extra may be absent, and each cast assumes its key holds the stated type.
            mInfoFromNetWork = (ServiceProviderInfo) bundle.getSerializable("_service_provider_info");
            mInfoFromAuditRecord = (MapBaseInfo.DataInfo) bundle.getSerializable("_service_provider_info_from_audit");
        }
        setServiceProvider();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Must exist before any "go here" tap, because onClickGoMap uses it without a null check.
        mDialogFragment = new ListDialogFragment();
        commonTitleBackIv.setImageResource(R.mipmap.arrow_left);
        addressTitleTv.setText(getString(SrcStringManager.SRC_Service_map_Addresss));
        gohereTv.setText(getString(SrcStringManager.SRC_Service_map_Go_to_here));
        phoneTitleTv.setText(getString(SrcStringManager.SRC_Service_map_Telephone));
        gocallTv.setText(getString(SrcStringManager.SRC_Service_map_make_a_reservation));
        descriptionTitleTv.setText(getString(SrcStringManager.SRC_Service_map_Service_Content));
        // In a right-to-left locale the back control is turned 180 degrees, so its arrow points
        // the way back for that reading direction.
        final boolean isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(Locale
                .getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
        if (isRTL) {
            backFl.setRotation(180);
        }
    }

    /**
     * 根据mInfo的信息，设置详情
     */
    private void setServiceProvider() {
        // If both extras were passed, the audit record fills the views immediately and the network
        // response overwrites them when it arrives.
        if (mInfoFromNetWork != null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.show();
            //服务商详情
            OpenAPIManager.getInstance().getNetworkMapController().viewServiceProvider(UserCache.getInstance().getAccessToken(), mInfoFromNetWork.getService_id(), MapBaseInfo.class, new JAResultListener<Integer, MapBaseInfo>() {
                @Override
                public void onResultBack(Integer code, final MapBaseInfo result, IOException exception) {
                    // Success needs a positive result code, a non-null body and the ack "200".
                    // Anything else falls through to the network error toast.
                    if (code > 0 && result != null && "200".equals(result.getAck())) {
                        final MapBaseInfo.DataInfo data = result.getData();
                        // View updates are posted to the UI thread. On success they are skipped if
                        // the activity was destroyed while the request ran.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isDestroyed()) {
                                    return;
                                }
                                mLoadingDialog.dismiss();
                                setServiceProviderData(data);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mLoadingDialog.dismiss();
                                Toast.makeText(ServiceProviderDetailActivity.this, getString(SrcStringManager.SRC_network_anomalies), Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                }
            });
        }
        if (mInfoFromAuditRecord != null) {
            nameTv.setText(mInfoFromAuditRecord.getName());
            String exprience = String.valueOf(mInfoFromAuditRecord.getWork_year());
            // Default experience text: a work_year of 5 becomes "5" and is placed into the generic
            // years template. A merchant swaps in the security-experience template below.
            String yearsStr = String.format(getSourceString(SrcStringManager.SRC_service_map_year_experience), exprience);
            // An empty remark, or the literal text "null", hides the whole remark row, though
            // remarkTv below still receives the value.
            if (!TextUtils.isEmpty(mInfoFromAuditRecord.getRemark()) && !"null".equals(mInfoFromAuditRecord.getRemark())){
                remarkLl.setVisibility(View.VISIBLE);
            } else {
                remarkLl.setVisibility(View.GONE);
            }
            workTimeTv.setText(mInfoFromAuditRecord.getOperate_time());
            addressTv.setText(mInfoFromAuditRecord.getAddress());
            phoneTv.setText(mInfoFromAuditRecord.getMobile());
            descriptionTv.setText(mInfoFromAuditRecord.getDescription());
            int server_role = mInfoFromAuditRecord.getRole_type();
            // Roles other than merchant and repairman keep the titles and small icon already in
            // the layout.
            if (SelectServiceRegTypeActivity.ROLE_MERCHANT == server_role) {
                yearsStr = String.format(getSourceString(SrcStringManager.SRC_service_map_security_experience_number), exprience);
                typeSmallImageIv.setImageResource(R.mipmap.icon_security_experience);
                workTimeTitleTv.setText(getString(SrcStringManager.SRC_Service_map_Business_hours));
                remarkTitleTv.setText(getString(SrcStringManager.SRC_service_Facilitator_profile));
            }
            if (SelectServiceRegTypeActivity.ROLE_REPAIRMAN == server_role) {
                typeSmallImageIv.setImageResource(R.mipmap.icon_repair_experience);
                workTimeTitleTv.setText(getString(SrcStringManager.SRC_Service_map_Operating_hours));
                remarkTitleTv.setText(getString(SrcStringManager.SRC_service_maintenance_work_introduce));
            }
            workYearTv.setText(yearsStr);
            remarkTv.setText(mInfoFromAuditRecord.getRemark());
            // Saved for the navigation and call handlers, so both act on the data currently
            // displayed.
            latitudeStr = mInfoFromAuditRecord.getLatitude();
            longitudeStr = mInfoFromAuditRecord.getLongitude();
            address = mInfoFromAuditRecord.getAddress();
            mobile = mInfoFromAuditRecord.getMobile();
            List<String> listImage = mInfoFromAuditRecord.getImage_url();
            // Only the first image URL is shown. Glide shows a loading placeholder, shows a
            // failure image on error, and stores nothing in its disk cache.
            if (listImage != null && listImage.size() > 0 && !TextUtils.isEmpty(listImage.get(0))) {
                Glide.with(this).load(listImage.get(0))
                        .placeholder(R.mipmap.icon_service_loading)
                        .error(R.mipmap.icon_service_loading_fail)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(typeImageIv);
            } else {
                // With no usable URL a role-specific stock picture is used, and any other role
                // keeps whatever the image view already shows.
                if (SelectServiceRegTypeActivity.ROLE_MERCHANT == server_role) {
                    typeImageIv.setImageResource(R.mipmap.icon_stores_wit_pictures);
                } else if (SelectServiceRegTypeActivity.ROLE_REPAIRMAN == server_role) {
                    typeImageIv.setImageResource(R.mipmap.icon_repairman_with_pictures);
                }
            }
        }
    }

    /**
     * Applies the server response with the same field mapping as the audit-record branch of
     * setServiceProvider, so a change to how one field is shown must be made in both places.
     */
    private void setServiceProviderData(MapBaseInfo.DataInfo data) {
        nameTv.setText(data.getName());
        String exprience = String.valueOf(data.getWork_year());
        String yearsStr = String.format(getSourceString(SrcStringManager.SRC_service_map_year_experience), exprience);
        if (!TextUtils.isEmpty(data.getRemark()) && !"null".equals(data.getRemark())){
            remarkLl.setVisibility(View.VISIBLE);
        } else {
            remarkLl.setVisibility(View.GONE);
        }
        workTimeTv.setText(data.getOperate_time());
        addressTv.setText(data.getAddress());
        phoneTv.setText(data.getMobile());
        descriptionTv.setText(data.getDescription());
        int server_role = data.getRole_type();
        if (SelectServiceRegTypeActivity.ROLE_MERCHANT == server_role) {
            yearsStr = String.format(getSourceString(SrcStringManager.SRC_service_map_security_experience_number), exprience);
            typeSmallImageIv.setImageResource(R.mipmap.icon_security_experience);
            workTimeTitleTv.setText(getString(SrcStringManager.SRC_Service_map_Business_hours));
            remarkTitleTv.setText(getString(SrcStringManager.SRC_service_Facilitator_profile));
        } else if (SelectServiceRegTypeActivity.ROLE_REPAIRMAN == server_role) {
            typeSmallImageIv.setImageResource(R.mipmap.icon_repair_experience);
            workTimeTitleTv.setText(getString(SrcStringManager.SRC_Service_map_Operating_hours));
            remarkTitleTv.setText(getString(SrcStringManager.SRC_service_maintenance_work_introduce));
        }
        workYearTv.setText(yearsStr);
        remarkTv.setText(data.getRemark());
        latitudeStr = data.getLatitude();
        longitudeStr = data.getLongitude();
        address = data.getAddress();
        mobile = data.getMobile();
        List<String> listImage = data.getImage_url();
        if (listImage != null && listImage.size() > 0 && !TextUtils.isEmpty(listImage.get(0))) {
            Glide.with(this).load(listImage.get(0))
                    .placeholder(R.mipmap.icon_service_loading)
                    .error(R.mipmap.icon_service_loading_fail)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(typeImageIv);
        } else {
            if (SelectServiceRegTypeActivity.ROLE_MERCHANT == server_role) {
                typeImageIv.setImageResource(R.mipmap.icon_stores_wit_pictures);
            } else if (SelectServiceRegTypeActivity.ROLE_REPAIRMAN == server_role) {
                typeImageIv.setImageResource(R.mipmap.icon_repairman_with_pictures);
            }
        }
    }

    /**
     * 去这里
     */
    @OnClick(2131492960)
    void onClickGoMap() {
        // The list is rebuilt on each tap so that repeated taps do not stack duplicate entries.
        mDialogFragment.clearAdapter();
        mDialogFragment.addContentItem(getSourceString(SrcStringManager.SRC_service_map_baidu));
        mDialogFragment.addContentItem(getSourceString(SrcStringManager.SRC_service_map_gaode));
        mDialogFragment.setOnItemClickListener(new ListDialogFragment.OnItemDialogFragmentListener() {
            @Override
            public void onItemDialogFragment(View view, ListDialogFragment.ItemInfo itemInfo, int position) {
                // baidu 导航
                String key = itemInfo.getItemKey();
                // Without coordinates from either data source, choosing a map app does nothing.
                if (latitudeStr == null || longitudeStr == null) {
                    return;
                }
                if (getSourceString(SrcStringManager.SRC_service_map_baidu).equals(key)) {
                    if (MapUtil.isBaiduMapInstalled()) {
                        if (mServiceMapLogger != null) {
                            mServiceMapLogger.navigate();
                        }
                        // Both strings must parse as decimal numbers. The stored point goes
                        // through MapUtil.BD09ToGCJ02 before it is handed over, and the origin is
                        // passed as 0,0 with no name.
                        double latitudeD = Double.valueOf(latitudeStr);
                        double longitudeD = Double.valueOf(longitudeStr);
                        LatLng bdLatLng = new LatLng(latitudeD, longitudeD);
                        LatLng gcjLatLng = MapUtil.BD09ToGCJ02(bdLatLng);
                        latitudeD = gcjLatLng.latitude;
                        longitudeD = gcjLatLng.longitude;
                        MapUtil.openBaiDuNavi(ServiceProviderDetailActivity.this, 0.0d, 0.0d, null, latitudeD, longitudeD, address);
                    } else {// baiduMap未安装；
                        Toast.makeText(ServiceProviderDetailActivity.this, getSourceString(SrcStringManager.SRC_service_map_baidu_not_install), Toast.LENGTH_SHORT).show();
                    }
                }

                // gaode 导航
                if (getSourceString(SrcStringManager.SRC_service_map_gaode).equals(key)) {
                    if (MapUtil.isGdMapInstalled()) {
                        if (mServiceMapLogger != null) {
                            mServiceMapLogger.navigate();
                        }
                        // Same conversion as the Baidu branch before the point and address go to
                        // MapUtil.openGaoDeNavi.
                        double latitudeD = Double.valueOf(latitudeStr);
                        double longitudeD = Double.valueOf(longitudeStr);
                        LatLng bdLatLng = new LatLng(latitudeD, longitudeD);
                        LatLng gcjLatLng = MapUtil.BD09ToGCJ02(bdLatLng);
                        latitudeD = gcjLatLng.latitude;
                        longitudeD = gcjLatLng.longitude;
                        MapUtil.openGaoDeNavi(ServiceProviderDetailActivity.this, 0.0d, 0.0d, null, latitudeD, longitudeD, address);
                    } else {// 高德 map 未安装
                        Toast.makeText(ServiceProviderDetailActivity.this, getSourceString(SrcStringManager.SRC_service_map_gaode_not_install), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        mDialogFragment.show(getSupportFragmentManager(), TAG);
    }


    /**
     * Bound to the same id as phoneLi, so tapping the phone row opens the dialer with the saved
     * mobile number filled in. ACTION_DIAL does not place the call itself.
     */
    @OnClick(2131494817)
    void onClickCallPhone() {
        if (mServiceMapLogger != null) {
            mServiceMapLogger.reserve();
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mobile);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Closes the screen, which runs onDestroy and dismisses any pending loading dialog.
     */
    @OnClick(2131493236)
    void onClickBack() {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
