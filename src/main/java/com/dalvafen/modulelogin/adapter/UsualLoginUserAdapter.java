/*
 * Shows a list of remembered login users in a RecyclerView, one name per row, and reports row taps
 * and remove-icon taps to an OnItemOperationListener. The caller must supply the list through
 * setData before the adapter is displayed, because getItemCount and binding read it directly. The
 * adapter works on that same list object, so removeData also shrinks the caller's list. Rows bind
 * through ButterKnife in LoginUserViewHolder, an inner class that reads the adapter's data and
 * listener.
 */
package com.dalvafen.modulelogin.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvafen.http.pojo.user.UsualLoginUserInfo;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.R2;

import java.util.List;

public class UsualLoginUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<UsualLoginUserInfo> mData;
    private OnItemOperationListener mOnItemOperationListener;

    public UsualLoginUserAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.login_item_username, null);
        return new LoginUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LoginUserViewHolder usualViewHolder = (LoginUserViewHolder) holder;
        UsualLoginUserInfo usualLoginUserInfo = mData.get(position);
        usualViewHolder.mUserNameTv.setText(usualLoginUserInfo.getName());
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if setData has not been called or was given null.
        return mData.size();
    }

    /**
     * Removes the first element equal to the argument, redraws every row, and returns the new
     * first user, or null when the list is empty. For example, removing B from [A, B, C] returns
     * A, and removing the only entry returns null.
     */
    public UsualLoginUserInfo removeData(UsualLoginUserInfo usualLoginUserInfo) {
        mData.remove(usualLoginUserInfo);
        notifyDataSetChanged();
        if (mData.size() > 0) {
            return mData.get(0);
        }
        return null;
    }

    public void setData(List<UsualLoginUserInfo> data) {
        // Stores the reference without copying it and without calling any notify method.
        mData = data;
    }

    class LoginUserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.item_name_tv)
        TextView mUserNameTv;

        public LoginUserViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R2.id.item_login_user_ll,
            R2.id.item_remove_iv})
        void onItemClicked(View view) {
            // getAdapterPosition returns -1 while the row is being removed or laid out again. The
            // range check ignores such taps instead of indexing out of bounds.
            int position = getAdapterPosition();
            if (position < 0 || position >= mData.size()) {
                return;
            }
            UsualLoginUserInfo usualLoginUserInfo = mData.get(position);
            // With no listener set, taps are ignored.
            if (null != mOnItemOperationListener) {
                // Both views share this handler. Only the remove icon's id selects onItemRemove;
                // any other id counts as a row click.
                if (view.getId() == R.id.item_remove_iv) {
                    mOnItemOperationListener.onItemRemove(usualLoginUserInfo);
                } else {
                    mOnItemOperationListener.onItemClicked(usualLoginUserInfo);
                }
            }
        }
    }

    public void setOnItemOperationListener(OnItemOperationListener onItemOperationListener) {
        this.mOnItemOperationListener = onItemOperationListener;
    }

    public interface OnItemOperationListener {

        void onItemRemove(UsualLoginUserInfo usualLoginUserInfo);

        void onItemClicked(UsualLoginUserInfo usualLoginUserInfo);

        void onItemUpdate(UsualLoginUserInfo usualLoginUserInfo, boolean noRemind);
    }
}
