/*
 * An empty screen: a BaseActivity subclass that adds no members.
 */
package com.dalvafen.device.activity.discover;

import com.dalvafen.device.activity.base.BaseActivity;

public class AddCommonDeviceActivity extends BaseActivity {
}
