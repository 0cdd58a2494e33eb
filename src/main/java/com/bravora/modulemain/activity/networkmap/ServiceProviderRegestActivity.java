/*
 * Collects a service map registration and sends it. initView sets the layout for mRoleType. The
 * address comes back from SelectAddressActivity and the picture from the system content picker;
 * hours and years of work come from dialogs. onClickSubmit clears the field messages, checks each
 * required field, builds a ServiceProviderInfo and registers it with the user's access token
 * through OpenAPIManager's network map controller. On an accepted answer, the returned service_id
 * is stored in private shared preferences under a key per user name, which NetWorkMapActivity
 * reads to offer the user's own registration, and the audit record screen opens.
 */
package com.bravora.modulemain.activity.networkmap;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.utils.RegularUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.CommonV2Activity;
import com.bravora.modulemain.widget.AutoNextLineLinearlayout;
import com.bravora.modulemain.widget.LinesEditView;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.networkmap.MapBaseInfo;
import com.dalvafen.http.pojo.networkmap.ServiceProviderInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 服务商注册: the form a merchant (role 1) or a repairman (role 2) fills in to be shown on the
 * service map. Each required field left empty, or a bad phone number, shows its message under the
 * field and nothing is sent. A registration sent goes under review; the audit record screen opens
 * with it. Opened with "is_edit" and the audit record ("_service_provider_info_from_audit"), the
 * form starts from that record and sends it again under its id.
 */
@Route("com.bravora.modulemain.activity.networkmap.ServiceProviderRegestActivity")
public class ServiceProviderRegestActivity extends CommonV2Activity {

    /**
     * Role passed in by SelectServiceRegTypeActivity. When it is absent, the audit record's role
     * is used, and failing that the merchant role.
     */
    static final String BUNDLE_ROLE_TYPE = "_role_type";
    /**
     * True when the form is opened from the audit record to change a registration.
     */
    static final String BUNDLE_IS_EDIT = "is_edit";

    private static final int REQUEST_ADDRESS = 1;
    private static final int REQUEST_PICTURE = 2;
    /**
     * Length of the years list; the choices run from 1 to 30.
     */
    private static final int MAX_WORK_YEAR = 30;
    private static final String PREFS = "netmap_service_map";
    /**
     * Prefix of the preference key. The signed-in user name is appended, so each user on the
     * device has their own stored id.
     */
    private static final String KEY_SERVICE_ID = "service_id_";

    FrameLayout backFl;
    RelativeLayout registRl;
    ImageView commonTitleBackIv;
    TextView nameTv;
    EditText editNameEv;
    TextView addressTv;
    TextView editAddressTv;
    TextView timeTv;
    TextView editTimeTv;
    TextView phoneTv;
    EditText editPhoneEv;
    TextView despTv;
    TextView workYearTv;
    TextView editWorkYearTv;
    TextView submitTv;
    TextView bottomTipTv;
    CheckBox desp1Cb;
    CheckBox desp2Cb;
    CheckBox desp3Cb;
    CheckBox desp4Cb;
    TextView promiseTipstv;
    AutoNextLineLinearlayout mAutoNextLinell;
    FrameLayout storePictureFl;
    ImageView storePictureIv;
    TextView useNameTv;
    EditText useNameEv;
    TextView descpTv;
    TextView numbTipsTv;
    LinearLayout nameLl;
    LinesEditView mLinesEditView;
    LinearLayout storePictureLl;
    TextView storePictureTv;
    TextView storePictureTipsTv;
    TextView editTv;
    TextView errorNameTipsTv;
    TextView errorAddressTipsTv;
    TextView errorTimeTipsTv;
    TextView errorUsenameTipsTv;
    TextView errorPhoneTipsTv;
    TextView errorWorkYearTipsTv;
    TextView errorDespTipsTv;

    private int mRoleType;
    /**
     * 0 for a new registration. In edit mode it is taken from the audit record and sent back, so
     * the registration is sent again under that id.
     */
    private int mServiceId;
    /**
     * 0 until a year is picked or loaded; submit requires it to be above 0.
     */
    private int mWorkYear;
    /**
     * Kept as strings, as the request takes them: from the record in edit mode, or turned from the
     * address screen's doubles.
     */
    private String mLatitude;
    private String mLongitude;
    /**
     * Either a content URI from the picker or the record's first image URL; it is sent only for
     * merchants.
     */
    private String mPictureUri;
    private LoadingDialog mLoadingDialog;

    /**
     * The service_id of the signed-in user's own registration, 0 when they have none.
     */
    static int getMyServiceId(Context context) {
        // Example: the user name u1 reads the key service_id_u1, and a user who never registered
        // gets 0.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getInt(KEY_SERVICE_ID + UserCache.getInstance().getUserName(), 0);
    }

    private static void saveMyServiceId(Context context, int serviceId) {
        // apply writes to disk in the background, but the new value is visible at once to
        // getMyServiceId, for instance when the map screen resumes.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt(KEY_SERVICE_ID + UserCache.getInstance().getUserName(), serviceId).apply();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_service_provider_regest);
        ButterKnife.bind(this);
        setBaseTitle(getString(R.string.netmap_register_title));
        if (ListConstants.ODM_STYLE) {
            initStatusBar();
        }
        mLoadingDialog = new LoadingDialog(this);

        MapBaseInfo.DataInfo info = null;
        boolean isEdit = false;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isEdit = bundle.getBoolean(BUNDLE_IS_EDIT);
            // Null when no record is passed, as when SelectServiceRegTypeActivity opens a new
            // form.
            info = (MapBaseInfo.DataInfo) bundle.getSerializable(AuditRecordsActivity.SERVICE_PROVIDER_INFO_FROM_AUDIT);
            // An explicit role wins over the record's, and the merchant role is the last default;
            // with no extras at all, the merchant role is used as well.
            mRoleType = bundle.getInt(BUNDLE_ROLE_TYPE, info != null ? info.getRole_type() : SelectServiceRegTypeActivity.ROLE_MERCHANT);
        } else {
            mRoleType = SelectServiceRegTypeActivity.ROLE_MERCHANT;
        }
        // initView runs before fillFrom so the role's layout is in place before the fields are
        // filled.
        initView();
        // The edit label shows in edit mode even when no record came with it; the form then stays
        // empty.
        editTv.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if (isEdit && info != null) {
            fillFrom(info);
        }
    }

    private void initView() {
        boolean merchant = mRoleType == SelectServiceRegTypeActivity.ROLE_MERCHANT;
        // A merchant registers a store (its name and picture); a repairman registers by their own
        // name.
        nameLl.setVisibility(merchant ? View.VISIBLE : View.GONE);
        storePictureLl.setVisibility(merchant ? View.VISIBLE : View.GONE);
        useNameTv.setVisibility(merchant ? View.GONE : View.VISIBLE);
        useNameEv.setVisibility(merchant ? View.GONE : View.VISIBLE);
        timeTv.setText(merchant ? SrcStringManager.SRC_Service_map_Business_hours : SrcStringManager.SRC_Service_map_Operating_hours);
        descpTv.setText(merchant ? SrcStringManager.SRC_service_Facilitator_profile : SrcStringManager.SRC_service_maintenance_work_introduce);
        // All field messages start hidden; each one is shown only by a failed submit.
        for (TextView error : errorViews()) {
            error.setVisibility(View.GONE);
        }
        // The counter starts at 0 of the LinesEditView maximum and follows each edit of the
        // remark.
        numbTipsTv.setText(getString(R.string.netmap_count_of_max, 0, LinesEditView.MAX_LENGTH));
        mLinesEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                numbTipsTv.setText(getString(R.string.netmap_count_of_max, s.length(), LinesEditView.MAX_LENGTH));
            }
        });
        promiseTipstv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the platform terms screen that the promise tip names.
                Router.build("com.bravora.modulemain.activity.networkmap.PlatformInActivity").go(ServiceProviderRegestActivity.this);
            }
        });
    }

    private List<TextView> errorViews() {
        return Arrays.asList(errorNameTipsTv, errorAddressTipsTv, errorTimeTipsTv, errorUsenameTipsTv,
                errorPhoneTipsTv, errorWorkYearTipsTv, errorDespTipsTv);
    }

    private List<CheckBox> despBoxes() {
        return Arrays.asList(desp1Cb, desp2Cb, desp3Cb, desp4Cb);
    }

    private void fillFrom(MapBaseInfo.DataInfo info) {
        mServiceId = info.getService_id();
        if (mRoleType == SelectServiceRegTypeActivity.ROLE_MERCHANT) {
            editNameEv.setText(info.getName());
        } else {
            useNameEv.setText(info.getName());
        }
        editAddressTv.setText(info.getAddress());
        mLatitude = info.getLatitude();
        mLongitude = info.getLongitude();
        editTimeTv.setText(info.getOperate_time());
        editPhoneEv.setText(info.getMobile());
        setWorkYear(info.getWork_year());
        String description = info.getDescription() == null ? "" : info.getDescription();
        // The description is a comma-joined list of service labels, the format onClickSubmit
        // writes. Example: A,B checks the boxes labelled A and B and clears the rest; an empty or
        // null description clears all four.
        List<String> services = Arrays.asList(description.split(","));
        for (CheckBox box : despBoxes()) {
            box.setChecked(services.contains(box.getText().toString()));
        }
        // A remark stored as the text null is skipped, so that word does not appear in the box.
        if (!"null".equals(info.getRemark())) {
            mLinesEditView.setText(info.getRemark());
        }
        // Only the first image is used; a null or empty list leaves the picture unset.
        if (info.getImage_url() != null && !info.getImage_url().isEmpty()) {
            mPictureUri = info.getImage_url().get(0);
        }
    }

    private void setWorkYear(int years) {
        mWorkYear = years;
        // Years above 0 are shown followed by the year suffix, for example 5 and the suffix; 0 or
        // less shows nothing.
        editWorkYearTv.setText(years > 0 ? years + getString(SrcStringManager.SRC_deviceSetting_videoBackup_startTimeYY) : "");
    }

    void onClickBack() {
        finish();
    }

    void onClickAddress() {
        Router.build("com.bravora.modulemain.activity.networkmap.SelectAddressActivity")
                .requestCode(REQUEST_ADDRESS).go(this);
    }

    /**
     * Business hours: the opening time, then the closing time, as "HH:mm-HH:mm".
     */
    void onClickTime() {
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Locale.ENGLISH keeps the digits ASCII whatever the device language. The
                // closing-time dialog opens only after an opening time is set; it starts at 18:00,
                // the first one at 9:00, and both use the 24-hour clock.
                final String start = String.format(Locale.ENGLISH, "%02d:%02d", hourOfDay, minute);
                new TimePickerDialog(ServiceProviderRegestActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Example: 9:00 and then 18:30 gives 09:00-18:30. Cancelling the second
                        // dialog leaves the previous text.
                        editTimeTv.setText(String.format(Locale.ENGLISH, "%s-%02d:%02d", start, hourOfDay, minute));
                    }
                }, 18, 0, true).show();
            }
        }, 9, 0, true).show();
    }

    void onClickWorkYear() {
        String[] years = new String[MAX_WORK_YEAR];
        for (int i = 0; i < MAX_WORK_YEAR; i++) {
            years[i] = (i + 1) + getString(SrcStringManager.SRC_deviceSetting_videoBackup_startTimeYY);
        }
        new AlertDialog.Builder(this)
                .setTitle(SrcStringManager.SRC_Service_map_security_experience)
                .setItems(years, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is 0-based, so the first item is 1 year and the last is 30.
                        setWorkYear(which + 1);
                    }
                }).show();
    }

    void onClickStorePicture() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or a missing intent changes nothing, for both requests.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_ADDRESS) {
            editAddressTv.setText(data.getStringExtra(SelectAddressActivity.RESULT_ADDRESS));
            // A missing coordinate defaults to 0 and becomes the string 0.0.
            mLatitude = String.valueOf(data.getDoubleExtra(SelectAddressActivity.RESULT_LATITUDE, 0));
            mLongitude = String.valueOf(data.getDoubleExtra(SelectAddressActivity.RESULT_LONGITUDE, 0));
        } else if (requestCode == REQUEST_PICTURE && data.getData() != null) {
            Uri uri = data.getData();
            // The URI is stored as text for the request and shown in the picture frame at once.
            mPictureUri = uri.toString();
            storePictureIv.setImageURI(uri);
        }
    }

    /**
     * Checks every required field, showing the message of each one that fails; sends the
     * registration only when all pass.
     */
    void onClickSubmit() {
        // Hiding all messages first means only the current failures are shown.
        for (TextView error : errorViews()) {
            error.setVisibility(View.GONE);
        }
        boolean merchant = mRoleType == SelectServiceRegTypeActivity.ROLE_MERCHANT;
        // Read from the store name field for merchants and from the user name field for repairmen,
        // matching initView's layout.
        String name = (merchant ? editNameEv : useNameEv).getText().toString().trim();
        String address = editAddressTv.getText().toString().trim();
        String time = editTimeTv.getText().toString().trim();
        String phone = editPhoneEv.getText().toString().trim();
        List<String> services = new ArrayList<>();
        for (CheckBox box : despBoxes()) {
            if (box.isChecked()) {
                services.add(box.getText().toString());
            }
        }

        // Every check runs instead of stopping at the first, so each failing field gets its
        // message in one pass. showError always returns false, so valid can only turn from true to
        // false.
        boolean valid = true;
        if (TextUtils.isEmpty(name)) {
            valid = showError(merchant ? errorNameTipsTv : errorUsenameTipsTv,
                    getString(merchant ? R.string.netmap_error_store_name : R.string.netmap_error_user_name));
        }
        if (TextUtils.isEmpty(address)) {
            valid = showError(errorAddressTipsTv, getString(R.string.netmap_error_address));
        }
        if (TextUtils.isEmpty(time)) {
            valid = showError(errorTimeTipsTv, getString(R.string.netmap_error_time));
        }
        if (TextUtils.isEmpty(phone)) {
            valid = showError(errorPhoneTipsTv, getString(R.string.netmap_error_phone));
        } else if (!RegularUtil.isMobilePhoneNumber(phone)) {
            valid = showError(errorPhoneTipsTv, getString(SrcStringManager.SRC_register_error_numberFormatFail));
        }
        if (mWorkYear <= 0) {
            valid = showError(errorWorkYearTipsTv, getString(R.string.netmap_error_work_year));
        }
        if (services.isEmpty()) {
            valid = showError(errorDespTipsTv, getString(R.string.netmap_error_service_content));
        }
        if (!valid) {
            return;
        }

        final ServiceProviderInfo info = new ServiceProviderInfo();
        info.setService_id(mServiceId);
        info.setRole_type(mRoleType);
        info.setName(name);
        info.setAddress(address);
        info.setLatitude(mLatitude);
        info.setLongitude(mLongitude);
        info.setOperate_time(time);
        info.setMobile(phone);
        info.setWork_year(mWorkYear);
        // Joined with commas, the format fillFrom splits on; for example, the boxes A and B
        // checked give A,B.
        info.setDescription(TextUtils.join(",", services));
        info.setRemark(mLinesEditView.getContentText());
        List<String> images = new ArrayList<>();
        // Only merchants send a picture; a repairman's list stays empty even when a picture URI
        // was loaded.
        if (merchant && mPictureUri != null) {
            images.add(mPictureUri);
        }
        info.setImage_url(images);

        // The dialog stays up until the answer arrives, and the callback dismisses it first on
        // both paths.
        mLoadingDialog.show();
        OpenAPIManager.getInstance().getNetworkMapController().registerServiceProvider(
                UserCache.getInstance().getAccessToken(), info, MapBaseInfo.class,
                new JAResultListener<Integer, MapBaseInfo>() {
                    @Override
                    public void onResultBack(Integer resultCode, MapBaseInfo result, IOException e) {
                        mLoadingDialog.dismiss();
                        // Success needs a positive result code, an answer, ack 200 and data.
                        // Anything else shows the network error toast and keeps the form open.
                        if (resultCode > 0 && result != null && "200".equals(result.getAck()) && result.getData() != null) {
                            // The id and create time from the server replace the sent ones, so the
                            // audit record shows the stored registration.
                            info.setService_id(result.getData().getService_id());
                            info.setCreate_time(result.getData().getCreate_time());
                            // Stored per user, so the map screen switches to the user's own
                            // registration when it resumes.
                            saveMyServiceId(ServiceProviderRegestActivity.this, info.getService_id());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("service_provider_info_from_reg", info);
                            bundle.putInt("service_id", info.getService_id());
                            Router.build("com.bravora.modulemain.activity.networkmap.AuditRecordsActivity")
                                    .with(bundle).go(ServiceProviderRegestActivity.this);
                            // The form closes, so going back from the audit record does not return
                            // to it.
                            finish();
                        } else {
                            Toast.makeText(ServiceProviderRegestActivity.this,
                                    getString(SrcStringManager.SRC_network_anomalies), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private boolean showError(TextView errorTv, String message) {
        errorTv.setText(message);
        errorTv.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before the activity goes, in case a request is still
        // pending.
        mLoadingDialog.dismiss();
        super.onDestroy();
    }
}
