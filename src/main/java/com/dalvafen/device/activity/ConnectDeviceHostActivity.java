/*
 * An add-device screen that adds nothing to BaseActivity and carries no @Route key.
 */
package com.dalvafen.device.activity;

import com.dalvafen.device.activity.base.BaseActivity;

public class ConnectDeviceHostActivity extends BaseActivity {
}
