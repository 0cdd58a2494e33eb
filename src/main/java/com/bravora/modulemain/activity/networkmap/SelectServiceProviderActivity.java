package com.bravora.modulemain.activity.networkmap;

import com.bravora.modulemain.base.BaseActivity;

/**
 * Named only by the main route table; nothing in the app describes it yet, so it opens empty.
 */
public class SelectServiceProviderActivity extends BaseActivity {
}
