/*
 * An add-device screen with only BaseActivity's behaviour, routed under its full class name.
 */
package com.dalvafen.device.activity;

import com.chenenyu.router.annotation.Route;
import com.dalvafen.device.activity.base.BaseActivity;

@Route("com.dalvafen.device.activity.QrPairCodeActivity")
public class QrPairCodeActivity extends BaseActivity {
}
