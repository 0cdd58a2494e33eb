/*
 * Bottom-anchored, full-width dialog that shows caller-supplied strings as a vertical list with
 * cancel and confirm buttons. Callers append rows with addContentItem, and the adapter reads the
 * shared mData list by position. Tapping a row sends its text through the internal
 * OnItemSelectedListener into mContent. Confirm passes mContent to the caller's
 * OnListSelectedListener and closes the dialog only when that listener returns true.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;

public class ListSelcetTimeDialog extends CommonDialog {

    @BindView(R2.id.dialog_cancel_btn)
    Button mCancelBtn;
    @BindView(R2.id.dialog_confirm_btn)
    Button mConfirmBtn;
    @BindView(R2.id.recyclerview)
    JARecyclerView mRecyclerView;
    /**
     * Receives the chosen text on confirm; while it is null, the confirm button does nothing.
     */
    private OnListSelectedListener mOnListSelectedListener;
    private ItemRecyclerAdapter mAdapter;
    /**
     * Backing list shared by the adapter, the row click handler and addContentItem; adapter
     * positions index straight into it.
     */
    private ArrayList<ItemInfo> mData = new ArrayList<>();
    /**
     * Set only by initView, to a listener that records the tapped row's text in mContent.
     */
    private OnItemSelectedListener mListener;
    /**
     * Text of the most recently tapped row, or null if no row has been tapped on this instance;
     * clearAdapter does not reset it.
     */
    private String mContent;

    public ListSelcetTimeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dialog_list_select);
        // Binding must come before initView, because initView dereferences the bound buttons and
        // RecyclerView.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mCancelBtn.setText(mContext.getResources().getString(SrcStringManager.SRC_cancel));
        mCancelBtn.setTextColor(mContext.getResources().getColor(com.dalvafen.device.R.color.common_utils_black_20_transparent));
        mConfirmBtn.setText(mContext.getResources().getString(SrcStringManager.SRC_confirm));
        mConfirmBtn.setTextColor(mContext.getResources().getColor(com.dalvafen.device.R.color.src_c11));
        // A default LinearLayoutManager lays the rows out vertically, one per line.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ItemRecyclerAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // This is the link between row taps and confirm: a tap only stores the text here, and
        // nothing reaches the caller until confirm is pressed.
        setItemSelectedListener(new OnItemSelectedListener(){

            @Override
            public void onItemSelected(String content) {
                mContent = content;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        // Modifying the existing attributes keeps the window's other settings; only gravity and
        // width change, so the dialog spans the screen width at the bottom.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // A colour of 0 is fully transparent ARGB, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @OnClick(R2.id.dialog_cancel_btn)
    public void onViewClicked() {
        dismiss();
    }

    @OnClick(R2.id.dialog_confirm_btn)
    public void onConfirmClicked() {
        if (mOnListSelectedListener != null) {
            // Receives the last tapped row's text, or null if the user confirms without tapping a
            // row.
            boolean processed = mOnListSelectedListener.onListSelected(mContent);
            // A false return keeps the dialog open, for example so the caller can reject the
            // choice and let the user pick again.
            if (processed) {
                dismiss();
            }
        }
    }

    public void setOnListSelectedListener(OnListSelectedListener listener) {
        mOnListSelectedListener = listener;
    }

    /**
     * Each call appends a new unchecked entry, so duplicate strings become separate rows. Only
     * mData changes; the adapter sees the new entry the next time it reads the list.
     */
    public void addContentItem(String content) {
        ItemInfo info = new ItemInfo();
        info.setContent(content);
        mData.add(info);
    }

    private class ItemRecyclerAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Log.e("height", "" + parent.getHeight() + parent.getMeasuredHeight());
            final View itemView = LayoutInflater.from(mContext).inflate(R.layout.common_utils_item_content_dialog_fragment, parent, false);
            MyViewHolder holder = new MyViewHolder(itemView);
            int height = parent.getHeight();
            int width = parent.getWidth();
            // each item takes a third of the list height
            holder.itemView.getLayoutParams().height = height / 3;
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder)holder;
            ItemInfo itemInfo = mData.get(position);
            // Only entries whose isChecked flag is true get the highlight colour; other rows keep
            // the layout's background.
            if (itemInfo.isChecked) {
                myViewHolder.itemBgLl.setBackgroundColor(getContext().getResources().getColor(R.color.login_esee_color_04));
            }
            myViewHolder.contentTitleTv.setText(itemInfo.getContent());
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }

    private void setItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.item_content_title_tv)
        TextView contentTitleTv;
        @BindView(R2.id.item_bg_ll)
        LinearLayout itemBgLl;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemBgLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns a negative value (NO_POSITION) while the holder
                    // is not bound to an item, and the next check ignores such clicks rather than
                    // indexing mData with it.
                    int position = getAdapterPosition();
                    if (position < 0){
                        return;
                    }
                    if (mListener != null) {
                        mListener.onItemSelected(mData.get(position).getContent());
                    }
                }
            });
        }
    }

    private class ItemInfo {
        private boolean isChecked;
        private String content;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * The boolean return decides whether confirm dismisses the dialog: true closes it.
     */
    public interface OnListSelectedListener {
        boolean onListSelected(String item);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String content);
    }

    /**
     * Empties the backing list only; the stored selection in mContent is left as it was.
     */
    public void clearAdapter() {
        mData.clear();
    }
}
