/*
 * Builds a popup menu of up to three pan-tilt rows (cruise, self-check, speed), each turned on by
 * a bit flag added through the Builder. build inflates the layout on the first call, colors the
 * row text and icons with the content color, and hides each row whose flag is absent along with
 * its divider. It then wires each remaining row to report the window and its flag to the
 * OnItemClickListener, and places a bottom arrow if one was requested. The window is cached after
 * the first build, so setter calls made later have no effect on it. The private constructor means
 * windows come only from the Builder.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravora.commonutils.utils.DisplayUtil;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;

public class PtzMorePopupWindow extends PopupWindow{
    private PtzMorePopupWindow(Context context) {
        super(context);
    }

    public interface OnItemClickListener {
        void onItemClick(PopupWindow popupWindow, int item);
    }

    public static class Builder {
        /**
         * The flags are distinct bits and combine with OR: adding cruise and speed gives 1 | 4 =
         * 5.
         */
        public static final int ITEM_PTZ_CRUISE = 1;
        public static final int ITEM_PTZ_SELF_CHECK = 1 << 1;
        public static final int ITEM_PTZ_SPEED = 1 << 2;

        private final Context mContext;

        private PtzMorePopupWindow mPopupWindow;

        private Drawable mBgDrawable;
        /**
         * Zero means no rows, so a builder with no addItem call yields a menu whose three rows are
         * all hidden.
         */
        private int mItem = 0;
        /**
         * Opaque gray in ARGB form, used for row text and icon tint.
         */
        private int mContentColor = 0xff999999;

        /**
         * -1 means no arrow; updateArrow only acts on Gravity.BOTTOM.
         */
        private int mArrowGravity = -1;
        /**
         * WRAP_CONTENT is negative, and updateArrow treats any negative arrow size as a request
         * for its default size.
         */
        private int mArrowWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mArrowHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mArrowOffset = 0;
        private int mArrowColor = Color.WHITE;

        /**
         * The same size goes to the content view's layout params and to the PopupWindow itself.
         */
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        private OnItemClickListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setBackground(Drawable drawable) {
            mBgDrawable = drawable;
            return this;
        }

        /**
         * 设置当前弹出窗口的宽和高
         * @param width 宽
         * @param height 高
         */
        public Builder setSize(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public Builder setContentColor(int color) {
            mContentColor = color;
            return this;
        }

        public Builder addItem(int item) {
            // Setting a bit is idempotent, so adding the same item twice changes nothing, and
            // adding 0 has no effect.
            mItem = mItem | item;
            return this;
        }

        public Builder setArrowGravity(int gravity) {
            mArrowGravity = gravity;
            return this;
        }

        public Builder setArrowSize(int width, int height) {
            mArrowWidth = width;
            mArrowHeight = height;
            return this;
        }

        public Builder setArrowOffset(int offset) {
            mArrowOffset = offset;
            return this;
        }

        public Builder setArrowColor(int color) {
            mArrowColor = color;
            return this;
        }

        public Builder addItemClickListener(OnItemClickListener listener) {
            // Only one listener is held; a later call replaces the earlier one.
            mListener = listener;
            return this;
        }

        /**
         * 生成弹出窗口
         */
        public PtzMorePopupWindow build() {
            // The first call creates and caches the window, and later calls return that same
            // instance.
            if (mPopupWindow == null) {
                initPopView();
            }
            return mPopupWindow;
        }

        private void initPopView() {
            mPopupWindow = new PtzMorePopupWindow(mContext);
            // With a null parent the inflated root gets no layout params, so the builder's size is
            // applied explicitly on the next line.
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.main_live_ctrl_ptz_more_layout, null, false);
            contentView.setLayoutParams(new FrameLayout.LayoutParams(mWidth, mHeight));
            LinearLayout rootLl = contentView.findViewById(R.id.ll_ptz_more);
            rootLl.setBackground(mBgDrawable);

            mPopupWindow.setContentView(contentView);
            mPopupWindow.setWidth(mWidth);
            mPopupWindow.setHeight(mHeight);
            // A ColorDrawable made with no color is transparent, so only rootLl's background is
            // visible.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable());

            LinearLayout llCruise = contentView.findViewById(R.id.ll_ptz_more_cruise);
            LinearLayout llCheck = contentView.findViewById(R.id.ll_ptz_more_check);
            LinearLayout llSpeed = contentView.findViewById(R.id.ll_ptz_more_speed);

            TextView tvCruise = llCruise.findViewById(R.id.tv_ptz_more_cruise);
            TextView tvCheck = llCheck.findViewById(R.id.tv_ptz_more_check);
            TextView tvSpeed = llSpeed.findViewById(R.id.tv_ptz_more_speed);
            ImageView ivCruise = llCruise.findViewById(R.id.iv_ptz_more_cruise);
            ImageView ivCheck = llCheck.findViewById(R.id.iv_ptz_more_check);
            ImageView ivSpeed = llSpeed.findViewById(R.id.iv_ptz_more_speed);

            // The SrcStringManager values are passed as string resource ids, which TextView
            // resolves.
            tvCheck.setText(SrcStringManager.SRC_devicesetting_ptz_self_check);
            tvCruise.setText(SrcStringManager.SRC_devicesetting_timing_cruise);
            tvSpeed.setText(SrcStringManager.SRC_preview_ptz_speed_grade);

            tvCruise.setTextColor(mContentColor);
            tvCheck.setTextColor(mContentColor);
            tvSpeed.setTextColor(mContentColor);

            ivCruise.setImageTintList(ColorStateList.valueOf(mContentColor));
            ivCheck.setImageTintList(ColorStateList.valueOf(mContentColor));
            ivSpeed.setImageTintList(ColorStateList.valueOf(mContentColor));

            // A row with its flag set becomes clickable; without it, the row and the divider after
            // it are hidden so no stray line remains.
            if (hasItem(ITEM_PTZ_CRUISE)) {
                bindItemClick(llCruise, ITEM_PTZ_CRUISE);
            } else {
                contentView.findViewById(R.id.view_01).setVisibility(View.GONE);
                llCruise.setVisibility(View.GONE);
            }

            if (hasItem(ITEM_PTZ_SELF_CHECK)) {
                bindItemClick(llCheck, ITEM_PTZ_SELF_CHECK);
            } else {
                contentView.findViewById(R.id.view_02).setVisibility(View.GONE);
                llCheck.setVisibility(View.GONE);
            }

            if (hasItem(ITEM_PTZ_SPEED)) {
                bindItemClick(llSpeed, ITEM_PTZ_SPEED);
            } else {
                // The speed row is last and has no divider of its own to hide.
                llSpeed.setVisibility(View.GONE);
            }

            updateArrow(contentView, rootLl);
        }

        private void bindItemClick(View target, final int item) {
            target.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postListener(item);
                }
            });
        }

        private void postListener(int item) {
            // The flag is checked again before dispatch; because addItem only sets bits, a row
            // wired at build time stays enabled.
            if (hasItem(item)) {
                if (mListener != null) {
                    mListener.onItemClick(mPopupWindow, item);
                }
            }
        }

        /**
         * All bits of item must be present: with mItem 5, item 2 gives 5 & 2 = 0 (false) and item
         * 4 gives 4 (true).
         */
        private boolean hasItem(int item) {
            return (mItem & item) == item;
        }

        private void updateArrow(View contentView, View rootView) {
            int newWidth = mWidth;
            int newHeight = mHeight;
            // Default arrow sizes of 24 by 14 dp replace negative values only when an arrow
            // gravity was set.
            if (mArrowGravity > 0) {
                if (mArrowWidth < 0) {
                    mArrowWidth = (int) DisplayUtil.dip2px(contentView.getContext(), 24);
                }
                if (mArrowHeight < 0) {
                    mArrowHeight = (int) DisplayUtil.dip2px(contentView.getContext(), 14);
                }
            }

            switch (mArrowGravity) {
                case Gravity.BOTTOM:
                    ImageView ivBottomArrow = contentView.findViewById(R.id.iv_ptz_more_arrow_bottom);

                    // The root layout's height shrinks by the arrow height so the menu and arrow
                    // share the window height: 300 px minus 42 px leaves 258 px. A negative (wrap
                    // or match) height is left as it is.
                    newHeight = mHeight >= 0 ? mHeight - mArrowHeight : mHeight;

                    ivBottomArrow.setImageTintList(ColorStateList.valueOf(mArrowColor));
                    ivBottomArrow.setVisibility(View.VISIBLE);

                    FrameLayout.LayoutParams imgLp = (FrameLayout.LayoutParams) ivBottomArrow.getLayoutParams();
                    // The start margin places the arrow horizontally along the bottom edge.
                    imgLp.setMarginStart(mArrowOffset);

                    FrameLayout.LayoutParams llLp = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                    llLp.height = newHeight;
                    llLp.width = newWidth;
                    rootView.setLayoutParams(llLp);
                    break;

                // Any other gravity, including the default -1, leaves the arrow hidden and the
                // layout unchanged.
                default:
                    break;
            }
        }
    }
}
