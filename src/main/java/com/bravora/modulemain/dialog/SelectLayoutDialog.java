/*
 * Offers layout choices as tappable text items, sends the chosen one as a type code in a local
 * broadcast within the app process, then closes. onCreate hides the staggered item and its
 * divider, so as shown only linear, grid, card and developer can be picked. Receivers must
 * register for DIALOG_ACTION and read the int stored under DIALOG_CONTENT.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;

public class SelectLayoutDialog extends CommonDialog {

    private static final String TAG = "SelectLayoutDialog";

    /**
     * Type codes sent under DIALOG_CONTENT; receivers compare against these values.
     */
    public static final int TYPE_CARD = 0;
    public static final int TYPE_LINEAR = 1;
    public static final int TYPE_GRID = 2;
    public static final int TYPE_STAGGERED = 3;
    public static final int TYPE_DEVELOPER = 4;

    public static final String DIALOG_ACTION = "dialog_select_item";
    public static final String DIALOG_CONTENT = "dialog_content";

    @BindView(R2.id.dialog_staggered_tv)
    TextView dialogStaggeredTv;
    @BindView(R2.id.dialog_staggered_line_view)
    View lineStaggeredView;

    public SelectLayoutDialog(@NonNull Context context) {
        super(context);
    }

    public SelectLayoutDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dialog_select_layout);
        ButterKnife.bind(this);
        // The view is hidden after binding, so it still exists and its click binding stays valid.
        dialogStaggeredTv.setVisibility(View.GONE);
        lineStaggeredView.setVisibility(View.GONE);
    }

    @OnClick({R2.id.dialog_linear_tv, R2.id.dialog_developer_tv,
            R2.id.dialog_staggered_tv, R2.id.dialog_card_tv, R2.id.dialog_grid_tv})
    void onClickItem(View view) {
        int id = view.getId();
        Intent intent = new Intent(DIALOG_ACTION);
        Bundle bundle = new Bundle();
        int type;
        // Maps the tapped view id to a type. For example, tapping dialog_grid_tv puts 2 under
        // DIALOG_CONTENT, and an unknown id falls back to TYPE_CARD.
        if (id == R.id.dialog_linear_tv) {
            type = TYPE_LINEAR;
        } else if (id == R.id.dialog_staggered_tv) {
            type = TYPE_STAGGERED;
        } else if (id == R.id.dialog_grid_tv) {
            type = TYPE_GRID;
        } else if (id == R.id.dialog_card_tv) {
            type = TYPE_CARD;
        } else if (id == R.id.dialog_developer_tv){
            type = TYPE_DEVELOPER;
        }else {
            type = TYPE_CARD;
        }

        bundle.putInt(DIALOG_CONTENT, type);
        intent.putExtras(bundle);
        // Reaches only receivers registered with LocalBroadcastManager in this process. The dialog
        // closes right after sending.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        dismiss();
    }
}
