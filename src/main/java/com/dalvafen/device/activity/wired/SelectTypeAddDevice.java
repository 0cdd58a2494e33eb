/*
 * An empty screen: a BaseActivity subclass that adds no members.
 */
package com.dalvafen.device.activity.wired;

import com.dalvafen.device.activity.base.BaseActivity;

public class SelectTypeAddDevice extends BaseActivity {
}
