/*
 * Shows two role cards. Tapping one stores the role in mRoleType, highlights only that card and
 * enables the register button. onClickRegest then opens the registration form with that role and
 * is_edit set to false, and closes this screen.
 */
package com.bravora.modulemain.activity.networkmap;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bravora.commonutils.odm.ListConstants;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.CommonV2Activity;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;

/**
 * 选择注册类型: register on the service map as a merchant (role 1, a physical store) or a repairman
 * (role 2); the choice goes on to the registration form.
 */
@Route("com.bravora.modulemain.activity.networkmap.SelectServiceRegTypeActivity")
public class SelectServiceRegTypeActivity extends CommonV2Activity {

    /**
     * Passed to the form under BUNDLE_ROLE_TYPE and compared there to choose the merchant or
     * repairman layout.
     */
    static final int ROLE_MERCHANT = 1;
    static final int ROLE_REPAIRMAN = 2;

    TextView regestTv;
    TextView contentTitle;
    FrameLayout backFl;
    ImageView commonTitleBackIv;
    LinearLayout providerLl;
    LinearLayout maintainerLl;
    TextView nameTv;
    TextView merchantTv;
    TextView merchantContentTv;
    TextView maintainerTv;
    TextView maintainerContentTv;

    /**
     * 0 until a card is tapped; onClickRegest treats 0 as no choice made.
     */
    private int mRoleType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_select_service_reg_type);
        ButterKnife.bind(this);
        setBaseTitle(getString(R.string.netmap_register_title));
        if (ListConstants.ODM_STYLE) {
            initStatusBar();
        }
    }

    void onClickProvider() {
        selectRole(ROLE_MERCHANT);
    }

    void onClickMaintainer() {
        selectRole(ROLE_REPAIRMAN);
    }

    private void selectRole(int roleType) {
        mRoleType = roleType;
        // Both cards are set on every choice, so only one stays highlighted when the user switches
        // roles.
        providerLl.setSelected(roleType == ROLE_MERCHANT);
        maintainerLl.setSelected(roleType == ROLE_REPAIRMAN);
        regestTv.setEnabled(true);
    }

    /**
     * Goes on to the registration form for the chosen role; without a choice it says so.
     */
    void onClickRegest() {
        if (mRoleType == 0) {
            Toast.makeText(this, R.string.netmap_choose_role, Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(ServiceProviderRegestActivity.BUNDLE_ROLE_TYPE, mRoleType);
        // False marks a new registration, so the form starts empty and has no service id.
        bundle.putBoolean(ServiceProviderRegestActivity.BUNDLE_IS_EDIT, false);
        Router.build("com.bravora.modulemain.activity.networkmap.ServiceProviderRegestActivity").with(bundle).go(this);
        // This screen closes, so going back from the form skips past it.
        finish();
    }

    void onClickBack() {
        finish();
    }
}
