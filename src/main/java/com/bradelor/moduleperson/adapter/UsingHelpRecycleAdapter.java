/*
 * Shows a list of help entries whose titles are resolved through ResFormatUtil, with at most one
 * row highlighted by selectIndex. setData copies the given list into mHelpBeanList, which backs
 * counting, binding and click handling. setSelectIndex moves the highlight and refreshes all rows.
 * Taps reach HelpHolder.onClickHelpItem, which calls the listener set with
 * setOnClickItemHelpListener for entries of help type 1, and for other entries only when their
 * resolved name is not "-".
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.pojo.UsingHelpInfo;
import com.bradelor.moduleperson.utils.ResFormatUtil;
import com.bravora.commonutils.odm.JAHelp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UsingHelpRecycleAdapter extends RecyclerView.Adapter {
    /**
     * NONE_SELECT (-1) matches no adapter position, so no row is highlighted until setSelectIndex
     * is given a real position.
     */
    private int selectIndex = NONE_SELECT;
    private List<String> mUsingHelpList;
    private List<UsingHelpInfo> mHelpInfoList;
    private List<JAHelp.HelpsBean> mHelpBeanList;
    private static final int NONE_SELECT = -1;

    private Context context;
    public UsingHelpRecycleAdapter(Context context) {
        this.context = context;
        mHelpBeanList = new ArrayList<>();
        mUsingHelpList = new ArrayList<>();
        mHelpInfoList = new ArrayList<>();
    }

    public void setSelectIndex(int position) {
        // Selecting the row that is already selected skips the full refresh.
        if (selectIndex != position) {
            selectIndex = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public HelpHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.person_item_ll, parent, false);
        return new HelpHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HelpHolder mHelpHolder = (HelpHolder) holder;
        mHelpHolder.mHelpTitleTv.setText(ResFormatUtil.getResString(context,mHelpBeanList.get(position).getName()));
       // Both branches set the background because holders are recycled; without the else, a reused
       // holder would keep the highlight colour on an unselected row.
       if (selectIndex == position){
           mHelpHolder.mItemLL.setBackgroundColor(context.getResources().getColor(R.color.src_c5));
       }else{
           mHelpHolder.mItemLL.setBackground(context.getResources().getDrawable(R.drawable.src_selector_item_white_bg));
       }
    }

    @Override
    public int getItemCount() {
        return mHelpBeanList.size();
    }

    /**
     * Returns the live backing list, so changes made through it reach the adapter without any
     * notify call.
     */
    public List<JAHelp.HelpsBean> getData() {
        return mHelpBeanList;
    }

    public void setData(List<JAHelp.HelpsBean> helpBeanList) {
        // The copy is taken before clear, so passing the list from getData() back in keeps its
        // entries; with no copy, clear would empty the source first. A null or empty input leaves
        // the adapter empty.
        List<JAHelp.HelpsBean> newList = helpBeanList == null ? null : new ArrayList<>(helpBeanList);
        mHelpBeanList.clear();
        if (newList != null && newList.size() > 0){
            mHelpBeanList.addAll(newList);
        }
        notifyDataSetChanged();
    }

    public List<String> getData(int position) {
        return mUsingHelpList;
    }

    public class HelpHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.help_title_tv)
        TextView mHelpTitleTv;
        @BindView(R.id.help_item_ll)
        LinearLayout mItemLL;
        public HelpHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Mirror the arrow for right-to-left locales
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                view.findViewById(R.id.help_arrow_iv).setRotation(180);
            }
        }

        @OnClick(R.id.help_item_ll)
        void onClickHelpItem(View view) {
            if (mOnClickItemHelpListener != null) {
                // A holder with no adapter position, such as one being removed, sends no callback.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Type 1 entries are always forwarded. Any other entry is forwarded only when its
                // name, resolved through ResFormatUtil, is not "-".
                if(mHelpBeanList.get(getAdapterPosition()).getHelpType() == 1){
                    mOnClickItemHelpListener.onClickItemHelp(view, mHelpBeanList.get(getAdapterPosition()), getAdapterPosition());
                }else if(!ResFormatUtil.getResString(UsingHelpRecycleAdapter.this.context, mHelpBeanList.get(getAdapterPosition()).getName()).equals("-")){
                    mOnClickItemHelpListener.onClickItemHelp(view, mHelpBeanList.get(getAdapterPosition()), getAdapterPosition());
                }
            }
        }
    }

    /**
     * While null, taps on help rows do nothing.
     */
    private OnClickItemHelpListener mOnClickItemHelpListener;

    public void setOnClickItemHelpListener(OnClickItemHelpListener onClickItemHelpListener) {
        mOnClickItemHelpListener = onClickItemHelpListener;
    }

    public interface OnClickItemHelpListener {
        void onClickItemHelp(View view, JAHelp.HelpsBean helpsBean, int position);
    }
}
