/*
 * Lists recordings on a download screen from RecordItemInfoV3 entries. Each row shows a start
 * time, a duration, a thumbnail, a type icon and one of three states: downloaded (tag image),
 * selected (download index plus progress ring) or selectable (select image). A full bind draws all
 * of these. A bind with any payload redraws only the state through showTagOrSelectView, so
 * progress can be refreshed with notifyItemChanged(position, payload) without reloading
 * thumbnails. Clicks reach the OnClickItemSelectListener only while edit mode is on. Selection and
 * progress live in the record objects, which the adapter only reads.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.pojo.RecordItemInfoV3;
import com.bravora.modulemain.widget.DownloadProgressImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 视频下载模块 - 下载字段以及状态的处理
 */
public class ItemVideoDownloadRecycleAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own list, filled with the references passed to setData; the caller's list is
     * not kept.
     */
    private List<RecordItemInfoV3> mResourceList;
    private Context mContext;
    private OnClickItemSelectListener mOnClickItemListener;
    /**
     * While false, taps on items are ignored.
     */
    private boolean mIsEditMode;

    public ItemVideoDownloadRecycleAdapter(Context context) {
        mContext = context;
        mResourceList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ItemVideoDownloadHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.main_item_video_download, viewGroup, false);
        return new ItemVideoDownloadHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ItemVideoDownloadHolder holder = (ItemVideoDownloadHolder) viewHolder;
        RecordItemInfoV3 recordItemInfo = mResourceList.get(i);

        // 时间
        holder.mTimeTv.setText(formatTimeGMT(recordItemInfo.getStartTime() * 1000L));

        int duration = 0;
        // Type 0 uses the stored duration and a remote thumbnail. Type 1 computes the duration
        // from end minus start and loads a local file. Any other type keeps a duration of 0 and
        // leaves the thumbnail as it is.
        if (recordItemInfo.getRecordType() == 0) {
            duration = recordItemInfo.getDuration();
            if (!TextUtils.isEmpty(recordItemInfo.getThumbnail())) {
                Glide.with(mContext).load(recordItemInfo.getThumbnail()).placeholder(new ColorDrawable(mContext.getResources().getColor(R.color.src_c54))).into(holder.mThumIv);
            } else {
                // Clearing cancels any pending load into this reused view, so an earlier request
                // cannot replace the plain colour set next.
                Glide.clear(holder.mThumIv);
                holder.mThumIv.setImageResource(R.color.src_c54);
            }
        } else if (recordItemInfo.getRecordType() == 1) {
            // Both times are in seconds, so the difference is a duration in seconds for
            // getDurationStr.
            duration = recordItemInfo.getEndTime() - recordItemInfo.getStartTime();
            Glide.with(mContext)
                    .load(recordItemInfo.getLocalPath())
                    .placeholder(R.mipmap.tf_vertical_screen_icon)
                    .centerCrop()
                    .into(holder.mThumIv);
        }

        // 视频时长
        holder.mDurationTv.setText(getDurationStr(duration));

        //类型
        if (recordItemInfo.getType() == 1) {
            holder.motionDetectionIv.setImageResource(R.mipmap.tf_videotape_icon);
        } else {
            holder.motionDetectionIv.setImageResource(R.mipmap.mobile_detective_icon);
        }

        // 显示逻辑
        showTagOrSelectView(recordItemInfo, holder);
    }

    // 时长（秒、分）
    private String getDurationStr(int duration) {
        StringBuffer buffer = new StringBuffer();

        // Splits seconds into minutes and seconds, marking seconds with " and minutes with '.
        // Examples: 45 gives 45", 120 gives 2', 125 gives 2'5", and 0 gives 0". Seconds are not
        // zero-padded.
        int min = duration / 60;
        int sec = duration % 60;

        String formatStr;
        if (min == 0) {
            formatStr = buffer.append("%1$d\"").toString();
            return String.format(formatStr, sec);
        } else if (sec == 0) {
            formatStr = buffer.append("%1$d'").toString();
            return String.format(formatStr, min);
        } else {
            formatStr = buffer.append("%1$d'%2$d\"").toString();
            return String.format(formatStr, min, sec);
        }
    }

    // 带payload时只刷新选择状态
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        ItemVideoDownloadHolder downloadHolder = (ItemVideoDownloadHolder) holder;

        // Empty payloads come from a plain notify or a fresh bind, so the full bind runs; any
        // payload content is ignored and only the state views are redrawn.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            RecordItemInfoV3 recordItemInfo = mResourceList.get(position);

            // 选择显示View
            showTagOrSelectView(recordItemInfo, downloadHolder);
        }
    }

    // 选择显示View
    public void showTagOrSelectView(RecordItemInfoV3 recordItemInfo, ItemVideoDownloadHolder holder) {
        // Downloaded takes precedence over selection: the selected flag and progress are not read
        // for downloaded records.
        if (recordItemInfo.isDownloaded()) {
            // 视频录音是否已下载成功
            holder.mSelectIv.setVisibility(View.GONE);
            holder.mSelectTv.setVisibility(View.GONE);
            holder.mTagIv.setVisibility(View.VISIBLE);
            holder.mProgressIv.setVisibility(View.GONE);
        } else {
            // 视频录音在下载列表中标记被选中
            boolean isSelect = recordItemInfo.isSelected();
            holder.mTagIv.setVisibility(View.GONE);
            if (isSelect) {
                holder.mSelectTv.setVisibility(View.VISIBLE); // 显示文字view
                // The download index is shown as text; concatenating it with "" turns the int into
                // a String so setText does not treat it as a resource id.
                holder.mSelectTv.setText("" + recordItemInfo.getDownloadIndex());
                holder.mSelectIv.setVisibility(View.GONE);

                holder.mProgressIv.setVisibility(View.VISIBLE);

                // 进度显示
                if (recordItemInfo.getDownloadProcess() > 0) {
                    holder.mProgressIv.setProgressValue(recordItemInfo.getDownloadProcess());
                } else {
                    holder.mProgressIv.setProgressValue(0);
                }
            } else {
                // 显示选择项view
                holder.mSelectTv.setVisibility(View.GONE);
                holder.mSelectIv.setVisibility(View.VISIBLE);

                holder.mProgressIv.setVisibility(View.GONE);
            }
        }
    }

    // 时间格式化（返回GMT时间）
    private String formatTimeGMT(long millSec) {
        // A new formatter is built per call. Formatting in GMT turns the seconds value straight
        // into a clock reading, e.g. startTime 3661 shows "01:01:01".
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat.format(new Date(millSec));
    }

    // 元素总数
    @Override
    public int getItemCount() {
        return mResourceList.size();
    }

    // 设置数据
    public void setData(List<RecordItemInfoV3> resourceData) {
        // Clearing comes first, so null or empty input leaves the list empty. No notify is issued
        // here; the caller must refresh the view.
        mResourceList.clear();
        if (resourceData == null || resourceData.size() == 0) {
            return;
        }
        mResourceList.addAll(resourceData);
    }

    public void setOnClickItemListener(OnClickItemSelectListener listener) {
        this.mOnClickItemListener = listener;
    }

    // 设置编辑模式
    public void setEditMode(boolean isEditMode) {
        // Triggers no rebind; it only changes how later clicks are handled.
        this.mIsEditMode = isEditMode;
    }

    public class ItemVideoDownloadHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_video_download_thumbnail_iv)
        ImageView mThumIv;
        @BindView(R2.id.item_video_download_progress_iv)
        DownloadProgressImageView mProgressIv;
        @BindView(R2.id.item_video_download_select_iv)
        ImageView mSelectIv;
        @BindView(R2.id.item_video_download_select_tv)
        TextView mSelectTv;
        @BindView(R2.id.item_video_download_tag_iv)
        ImageView mTagIv;
        @BindView(R2.id.item_video_download_motion_detection)
        ImageView motionDetectionIv;
        @BindView(R2.id.item_video_download_time_tv)
        TextView mTimeTv;
        @BindView(R2.id.item_video_download_duration_tv)
        TextView mDurationTv;
        @BindView(R2.id.item_layout)
        FrameLayout mItemLayout;

        public ItemVideoDownloadHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        // 选择
        @OnClick(R2.id.item_layout)
        void onClickSelect(View view) {
            if (!mIsEditMode) {
                return;
            }

            // Passed on without a range check; it is -1 (RecyclerView.NO_POSITION) when the holder
            // has no current adapter position.
            int adapterPosition = getAdapterPosition();
            if (mOnClickItemListener != null) {
                mOnClickItemListener.onClickItem(view, adapterPosition);
            }
        }
    }

    // 选择监听器
    public interface OnClickItemSelectListener {
        /**
         * Receives the clicked item view and that item's adapter position.
         */
        void onClickItem(View view, int position);
    }
}
