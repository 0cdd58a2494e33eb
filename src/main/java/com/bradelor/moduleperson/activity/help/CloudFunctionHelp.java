package com.bradelor.moduleperson.activity.help;

import com.bradelor.moduleperson.base.BaseActivity;

/**
 * Named only by the person route table; nothing in the app describes it yet, so it opens empty.
 */
public class CloudFunctionHelp extends BaseActivity {
}
