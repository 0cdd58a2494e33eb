package com.bravora.commonutils.mvpbase;

import android.support.v4.app.Fragment;

/**
 * The fragment that the model-view-presenter screens build on.
 */
public abstract class BaseMVPFragment extends Fragment {
}
