/*
 * Drives a RecyclerView of personal-center rows built from ItemInfo objects of five kinds: a user
 * header, a horizontal strip of four shortcuts, vertical click rows, version rows and
 * system-message rows. Callers append rows through the add methods, each of which creates an
 * ItemInfo, puts it in mItemList and notifies the insert. getItemViewType reads each row's type,
 * so onCreateViewHolder inflates the matching holder and onBindViewHolder fills it. The user,
 * cloud and version setters mutate a remembered ItemInfo and call notifyItemChanged with a key,
 * which reaches the payload overload for a partial refresh. Holder clicks are reported through
 * OnClickPersonItemListener.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.text.TextUtilsCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.weight.HorizontalProgressBar;
import com.bravora.commonutils.weight.MultiShapeView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.fragment.PersonCenterFragment02;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive untyped. Each bind branch casts the
 * holder to the class that onCreateViewHolder made for that view type.
 */
public class PersonItemRecyclerAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Rows in display order. Positions passed to the notify calls and reported by clicks are
     * indices into this list.
     */
    private List<ItemInfo> mItemList;
    /**
     * View-type codes stored in ItemInfo.type. getItemViewType returns them unchanged, and both
     * bind methods switch on them.
     */
    public static final int TYPE_PERSON_INFO = 0;
    public static final int TYPE_CLICK_ITEM_HORIZON = 1;
    public static final int TYPE_CLICK_ITEM_VERTICAL = 2;
    public static final int TYPE_VERSION_UPDATE = 3;
    public static final int TYPE_SYSTEM_MESSAGE = 4;
    /**
     * These five fields point at ItemInfo objects that are also held in mItemList, so the set
     * methods can change a row in place and locate it with indexOf. Each add call replaces the
     * reference with a new row, leaving any earlier row in the list but no longer reachable
     * through the field.
     */
    private ItemInfo mUserItemInfo;
    private ItemInfo mHorizontalItemInfo;
    private ItemInfo mVersionItemInfo;
    private ItemInfo mTrialVersionItemInfo;
    private ItemInfo mBit32VersionItemInfo;
    /**
     * Fixed at construction. It selects the alternate layouts for header, vertical and version
     * rows, and changes text colours and arrow visibility during binding.
     */
    private boolean isDifferentStyle;

    /**
     * Payload keys passed to notifyItemChanged. The payload bind compares only against KEY_CLOUD,
     * so the other keys just make the payload list non-empty.
     */
    private final static String KEY_USER_INFO = "userInfo";
    private final static String KEY_VERSION = "version";
    private final static String KEY_TRIAL_VERSION = "trial_version";
    private final static String KEY_BIT_32_VERSION = "bit_32_version";
    private final static String KEY_CLOUD = "enableCloudStore";
    private boolean mIsLogined;
    private OnClickPersonItemListener mOnClickPersonItemListener;
    private JAODMManager mOdmManager;
    /**
     * Static flags shared by every adapter instance. Both bind methods reload them from the
     * JAODMManager.mJAODMManager configuration before use, so the initial true holds only until
     * the first bind.
     */
    private static boolean isSupportHistoryDate = true;
    private static boolean isSupportHserHeaderImage = true;

    /**
     * Layout direction of the default locale, read once in the constructor. Holders created later
     * compare it with View.LAYOUT_DIRECTION_RTL to mirror their arrow icons, so a locale change
     * needs a new adapter to take effect.
     */
    private final int mDirection;

    public PersonItemRecyclerAdapter(Context context, boolean isDifferentStyle) {
        this.context = context;
        this.isDifferentStyle = isDifferentStyle;
        mItemList = new ArrayList<>();
        mDirection = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_PERSON_INFO:
                if (isDifferentStyle) {
                    holder = new ItemInfoHolder(LayoutInflater.from(context).inflate(R.layout.main_item_different_type_person_info, parent, false));
                } else {
                    holder = new ItemInfoHolder(LayoutInflater.from(context).inflate(R.layout.main_item_person_info, parent, false));
                }

                break;
            case TYPE_CLICK_ITEM_HORIZON:
                holder = new ItemHorizontalHolder(LayoutInflater.from(context).inflate(R.layout.main_item_person_horizontal, parent, false));
                break;
            case TYPE_CLICK_ITEM_VERTICAL:
                if (isDifferentStyle) {
                    holder = new ItemVerticalHolder(LayoutInflater.from(context).inflate(R.layout.main_item_different_type_person_vertical, parent, false));
                } else {
                    holder = new ItemVerticalHolder(LayoutInflater.from(context).inflate(R.layout.main_item_person_vertical, parent, false));
                }

                break;
            case TYPE_VERSION_UPDATE:
                if (isDifferentStyle) {
                    holder = new ItemVersionHolder(LayoutInflater.from(context).inflate(R.layout.main_item_different_type_person_update, parent, false));
                } else {
                    holder = new ItemVersionHolder(LayoutInflater.from(context).inflate(R.layout.main_item_person_update, parent, false));
                }

                break;
            case TYPE_SYSTEM_MESSAGE:
                holder = new ItemSystemMessageHolder(LayoutInflater.from(context).inflate(R.layout.main_item_person_system_message, parent, false));
                break;
            // An unknown type falls back to a vertical row, so a row with a type outside 0 to 4
            // still gets a holder, though onBindViewHolder's switch leaves it unfilled.
            default:
                if (isDifferentStyle) {
                    holder = new ItemVerticalHolder(LayoutInflater.from(context).inflate(R.layout.main_item_different_type_person_vertical, parent, false));
                } else {
                    holder = new ItemVerticalHolder(LayoutInflater.from(context).inflate(R.layout.main_item_person_vertical, parent, false));
                }

                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The feature flags are re-read on every bind, so a configuration change shows on the next
        // bind. A null manager here would throw NullPointerException from the chained getJaMe
        // call.
        mOdmManager = JAODMManager.mJAODMManager;
        isSupportHistoryDate =mOdmManager.getJaMe().isHistoryDateEnable();
        isSupportHserHeaderImage = mOdmManager.getJaMe().isHserHeaderImageEnable();

        final ItemInfo info = mItemList.get(position);
        switch (info.getType()) {
            case TYPE_PERSON_INFO:
                final ItemInfoHolder itemInfoHolder = (ItemInfoHolder) holder;
                Log.d("personOdm", "onBindViewHolder: -->" + info.getImgUrl());
                /*设备支持头像展示配置项*/
                if (isSupportHserHeaderImage) {
                    // With header images enabled, Glide loads a non-empty URL as a Bitmap into an
                    // anonymous SimpleTarget, whose callback sets it on the thumbnail when ready.
                    // An empty or null URL falls back to the drawable id in imgId.
                    if (!TextUtils.isEmpty(info.getImgUrl())) {
                        Glide.with(context).load(info.getImgUrl())
                                .asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                itemInfoHolder.mThumbSv.setImageBitmap(resource);
                            }
                        });
                    } else {
                        itemInfoHolder.mThumbSv.setImageResource(info.getImgId());
                        Log.d("personOdm", "onBindViewHolder all: -->" + info.getImgId());
                    }
                } else {
                    // With the feature off, the URL is ignored and only imgId is shown.
                    itemInfoHolder.mThumbSv.setImageResource(info.getImgId());
                }


                Log.i("username", String.valueOf(info.getTitle()));
                itemInfoHolder.mUserNameTv.setText(info.getTitle());
                // Date and time are joined with one space, and null parts print as the text null.
                // For example, lastDate "Mon" and lastTime "09:30" give "Mon 09:30", while a
                // header never given data reads "null null".
                itemInfoHolder.mLastDateTv.setText(info.getLastDate() + " " + info.getLastTime());
                itemInfoHolder.mUserInformationTv.setText(SrcStringManager.SRC_userInfo);

                //如果支持历史日期显示，则就显示，如果不支持则就隐藏，但是不能gone

                if (isSupportHistoryDate) {
                    itemInfoHolder.mLastDateTv.setVisibility(View.VISIBLE);
                } else {
                    itemInfoHolder.mLastDateTv.setVisibility(View.INVISIBLE);
                }

                // isDifferentStyle is fixed per adapter, so holders from the plain style never
                // receive these colours and need no reset branch.
                if (isDifferentStyle) {
                    itemInfoHolder.mUserNameTv.setTextColor(context.getResources().getColor(R.color.src_black_light));
                    itemInfoHolder.mLastDateTv.setTextColor(context.getResources().getColor(R.color.src_black_light_80));
                }

                break;
            case TYPE_CLICK_ITEM_HORIZON:
                ItemHorizontalHolder horizontalHolder = (ItemHorizontalHolder) holder;
                // The strip's labels come from string resources rather than from the ItemInfo, so
                // the row added by addHorizontalItem carries no title of its own. The first label
                // joins two strings with a slash.
                horizontalHolder.mResourceTv.setText(context.getResources().getString(SrcStringManager.SRC_photos)
                        + "/" + context.getResources().getString(SrcStringManager.SRC_record));
                horizontalHolder.mCloudTv.setText(context.getResources().getString(SrcStringManager.SRC_my_store));
                horizontalHolder.mAlertTv.setText(context.getResources().getString(SrcStringManager.SRC_alarmMessage));
                horizontalHolder.mRecordTv.setText(context.getResources().getString(SrcStringManager.SRC_person_Backup_video));
                // The cloud shortcut and its separator line are shown or hidden together,
                // according to HabitCache.enableCloudStore at bind time. GONE also removes the
                // space they take.
                if (HabitCache.enableCloudStore()) {
                    horizontalHolder.mCloudLl.setVisibility(View.VISIBLE);
                    horizontalHolder.mCloudLineView.setVisibility(View.VISIBLE);
                } else {
                    horizontalHolder.mCloudLl.setVisibility(View.GONE);
                    horizontalHolder.mCloudLineView.setVisibility(View.GONE);
                }
                break;
            case TYPE_CLICK_ITEM_VERTICAL:
                ItemVerticalHolder verticalHolder = (ItemVerticalHolder) holder;
                // Vertical rows show their own icon and title. isShowRed toggles the red_tv badge
                // and isShowDivider toggles the divider, and GONE removes the space of whichever
                // is hidden.
                verticalHolder.mItemIv.setImageResource(info.getImgId());
                verticalHolder.mItemTv.setText(info.getTitle());
                verticalHolder.red_tv.setVisibility(info.isShowRed() ? View.VISIBLE : View.GONE);
                verticalHolder.mItemV.setVisibility(info.isShowDivider() ? View.VISIBLE : View.GONE);

                break;
            case TYPE_VERSION_UPDATE:
                ItemVersionHolder versionHolder = (ItemVersionHolder) holder;
                versionHolder.mItemIv.setImageResource(info.getImgId());
                // versionType selects one of three looks. 0 shows the title on the left, the value
                // on the right, and the arrow. 1 joins title and value with a space on the left,
                // clears the right text and shows the red dot; title "A" with value "B" reads "A
                // B". 2 drops the row background, shows the cancel frame and progress bar, and
                // resets progress. Any other value changes only the arrow below.
                if (info.getVersionType() == 0) {
                    versionHolder.mVersionLl.setBackground(context.getDrawable(R.drawable.src_selector_item_tra_bg));
                    versionHolder.mArrorIv.setVisibility(View.VISIBLE);
                    versionHolder.mCancelFl.setVisibility(View.GONE);
                    versionHolder.mProgressBar.setVisibility(View.GONE);
                    versionHolder.mRedDotIv.setVisibility(View.GONE);
                    versionHolder.mVersionTextTv.setText(info.getTitle());
                    versionHolder.mVersionTv.setText(info.getValue());
                } else if (info.getVersionType() == 1) {
                    versionHolder.mVersionLl.setBackground(context.getDrawable(R.drawable.src_selector_item_tra_bg));
                    versionHolder.mArrorIv.setVisibility(View.VISIBLE);
                    versionHolder.mCancelFl.setVisibility(View.GONE);
                    versionHolder.mProgressBar.setVisibility(View.GONE);
                    versionHolder.mRedDotIv.setVisibility(View.VISIBLE);
                    versionHolder.mVersionTextTv.setText(info.getTitle() + " " + info.getValue());
                    versionHolder.mVersionTv.setText("");
                } else if (info.getVersionType() == 2) {
                    versionHolder.mVersionLl.setBackground(null);
                    versionHolder.mArrorIv.setVisibility(View.GONE);
                    versionHolder.mCancelFl.setVisibility(View.VISIBLE);
                    versionHolder.mProgressBar.setVisibility(View.VISIBLE);
                    versionHolder.mRedDotIv.setVisibility(View.GONE);
                    versionHolder.mVersionTextTv.setText(info.getTitle() + " " + info.getValue());
                    versionHolder.mVersionTv.setText("");
                    // A full bind always starts the bar at 0; the stored progressValue is applied
                    // only by the payload path.
                    versionHolder.mProgressBar.setProgressValue(0);
                }

                // This runs after the type branches. Without the alternate style the arrow ends up
                // visible even for type 2, whose branch had hidden it; with the alternate style it
                // is hidden in every case.
                if (isDifferentStyle) {
                    versionHolder.mArrorIv.setVisibility(View.GONE);
                } else {
                    versionHolder.mArrorIv.setVisibility(View.VISIBLE);
                }
                break;
            case TYPE_SYSTEM_MESSAGE:
                ItemSystemMessageHolder systemMessageHolder = (ItemSystemMessageHolder) holder;
                // System-message rows bind the same way as vertical rows, from their own icon,
                // title, badge flag and divider flag.
                systemMessageHolder.mItemIv.setImageResource(info.getImgId());
                systemMessageHolder.mItemTv.setText(info.getTitle());
                systemMessageHolder.red_tv.setVisibility(info.isShowRed() ? View.VISIBLE : View.GONE);
                systemMessageHolder.mItemV.setVisibility(info.isShowDivider() ? View.VISIBLE : View.GONE);
                break;

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {


        // The flags are refreshed here too, because the header branch below reads them without
        // going through the full bind.
        mOdmManager = JAODMManager.mJAODMManager;
        isSupportHistoryDate =mOdmManager.getJaMe().isHistoryDateEnable();
        isSupportHserHeaderImage = mOdmManager.getJaMe().isHserHeaderImageEnable();

        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            switch (mItemList.get(position).getType()) {
                // The header refresh repeats the full bind's image, name, date and visibility
                // steps, but not the alternate-style colours, which stay from an earlier full bind
                // of this holder.
                case TYPE_PERSON_INFO://个人信息
                    Log.d("", "onBindViewHolder: ");
                    final ItemInfoHolder infoHolder = (ItemInfoHolder) holder;
                    final ItemInfo info = mItemList.get(position);

                    /*设备支持头像展示配置项*/
                    if (isSupportHserHeaderImage) {
                        if (!TextUtils.isEmpty(info.getImgUrl())) {
                            Glide.with(context).load(info.getImgUrl())
                                    .asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    infoHolder.mThumbSv.setImageBitmap(resource);
                                }
                            });
                        } else {
                            infoHolder.mThumbSv.setImageResource(info.getImgId());
                            Log.d("personOdm", "onBindViewHolder: -->" + info.getImgId());
                        }
                    } else {
                        infoHolder.mThumbSv.setImageResource(info.getImgId());
                    }


                    infoHolder.mUserNameTv.setText(info.getTitle());
                    infoHolder.mLastDateTv.setText(info.getLastDate() + " " + info.getLastTime());
                    infoHolder.mUserInformationTv.setText(SrcStringManager.SRC_userInfo);

                    //如果支持历史日期显示，则就显示，如果不支持则就隐藏，但是不能gone

                    if (isSupportHistoryDate) {
                        infoHolder.mLastDateTv.setVisibility(View.VISIBLE);
                    } else {
                        infoHolder.mLastDateTv.setVisibility(View.INVISIBLE);
                    }
                    break;
                // The version refresh uses the same three versionType looks, except that type 2
                // keeps the texts already shown and sets the bar to the stored progressValue.
                // Repeated setVersionInfo calls can therefore advance the bar without a full
                // rebind.
                case TYPE_VERSION_UPDATE:
                    final ItemVersionHolder versionHolder = (ItemVersionHolder) holder;
                    ItemInfo verionInfo = mItemList.get(position);
                    if (verionInfo.getVersionType() == 0) {
                        versionHolder.mVersionLl.setBackground(context.getDrawable(R.drawable.src_selector_item_tra_bg));
                        versionHolder.mArrorIv.setVisibility(View.VISIBLE);
                        versionHolder.mCancelFl.setVisibility(View.GONE);
                        versionHolder.mProgressBar.setVisibility(View.GONE);
                        versionHolder.mRedDotIv.setVisibility(View.GONE);
                        versionHolder.mVersionTextTv.setText(verionInfo.getTitle());
                        versionHolder.mVersionTv.setText(verionInfo.getValue());
                    } else if (verionInfo.getVersionType() == 1) {
                        versionHolder.mVersionLl.setBackground(context.getDrawable(R.drawable.src_selector_item_tra_bg));
                        versionHolder.mArrorIv.setVisibility(View.VISIBLE);
                        versionHolder.mCancelFl.setVisibility(View.GONE);
                        versionHolder.mProgressBar.setVisibility(View.GONE);
                        versionHolder.mRedDotIv.setVisibility(View.VISIBLE);
                        versionHolder.mVersionTextTv.setText(verionInfo.getTitle() + " " + verionInfo.getValue());
                        versionHolder.mVersionTv.setText("");
                    } else if (verionInfo.getVersionType() == 2) {
                        versionHolder.mVersionLl.setBackground(null);
                        versionHolder.mArrorIv.setVisibility(View.GONE);
                        versionHolder.mCancelFl.setVisibility(View.VISIBLE);
                        versionHolder.mProgressBar.setVisibility(View.VISIBLE);
                        versionHolder.mRedDotIv.setVisibility(View.GONE);
                        versionHolder.mProgressBar.setProgressValue(verionInfo.getProgressValue());
                    }
                    // This only hides the arrow for the alternate style. Unlike the full bind, no
                    // else branch makes it visible, so type 2 keeps its arrow hidden here.
                    if (isDifferentStyle) {
                        versionHolder.mArrorIv.setVisibility(View.GONE);
                    }
                    break;
                // Only the first payload is checked, and only KEY_CLOUD, as sent by
                // setEnableCloudStore, triggers the cloud visibility update; any other first
                // payload leaves the strip unchanged.
                case TYPE_CLICK_ITEM_HORIZON://支持云存储
                    final ItemHorizontalHolder horizontalHolder = (ItemHorizontalHolder) holder;
                    if (payloads.get(0).equals(KEY_CLOUD)) {
                        if (HabitCache.enableCloudStore()) {
                            horizontalHolder.mCloudLl.setVisibility(View.VISIBLE);
                            horizontalHolder.mCloudLineView.setVisibility(View.VISIBLE);
                        } else {
                            horizontalHolder.mCloudLl.setVisibility(View.GONE);
                            horizontalHolder.mCloudLineView.setVisibility(View.GONE);
                        }
                    }
                    break;


            }
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItemList.get(position).getType();
    }

    /**
     * Appends a header row with no key type and remembers it in mUserItemInfo for setUserInfo.
     * notifyItemInserted gets the new last index, for example 3 when the list already held three
     * rows.
     */
    public void addInfoItem() {
        mUserItemInfo = new ItemInfo();
        mUserItemInfo.setType(TYPE_PERSON_INFO);
        mItemList.add(mUserItemInfo);
        notifyItemInserted(mItemList.size() - 1);
    }

    /**
     * Linear scan that returns the first row whose keyType is the same enum constant, or null if
     * none matches. Passing null matches the first row with no key type, such as the header or the
     * horizontal strip.
     */
    public ItemInfo getItemForKeyType(PersonCenterFragment02.KeyType keyType) {
        for (int i = 0; i < mItemList.size(); i++) {
            if (keyType == mItemList.get(i).keyType) {
                return mItemList.get(i);
            }
        }
        return null;
    }


    /**
     * Appends the shortcut strip without a key type or title, and keeps it in mHorizontalItemInfo
     * so setEnableCloudStore can refresh it.
     */
    public void addHorizontalItem() {
        mHorizontalItemInfo = new ItemInfo();
        mHorizontalItemInfo.setType(TYPE_CLICK_ITEM_HORIZON);
        mItemList.add(mHorizontalItemInfo);
        notifyItemInserted(mItemList.size() - 1);

    }

    /**
     * Appends a vertical row. Its key type is what the row's click reports, and what
     * getItemForKeyType and getItemPositionByKeyType match against.
     */
    public void addClickItem(int imgResId, PersonCenterFragment02.KeyType keyType, String title, boolean isShowDivider, boolean isShowRed) {
        ItemInfo info = new ItemInfo();
        info.setImgId(imgResId);
        info.setKeyType(keyType);
        info.setTitle(title);
        info.setShowRed(isShowRed);
        info.setShowDivider(isShowDivider);
        info.setType(TYPE_CLICK_ITEM_VERTICAL);
        mItemList.add(info);
        notifyItemInserted(mItemList.size() - 1);
    }

    /**
     * Same fields as addClickItem, but typed TYPE_SYSTEM_MESSAGE, so the row inflates the
     * system-message layout, which has no alternate style.
     */
    public void addSystemMessageItem(int imgResId, PersonCenterFragment02.KeyType keyType, String title, boolean isShowDivider, boolean isShowRed) {
        ItemInfo info = new ItemInfo();
        info.setImgId(imgResId);
        info.setKeyType(keyType);
        info.setTitle(title);
        info.setShowRed(isShowRed);
        info.setShowDivider(isShowDivider);
        info.setType(TYPE_SYSTEM_MESSAGE);
        mItemList.add(info);
        notifyItemInserted(mItemList.size() - 1);
    }

    /**
     * Shorthand with the divider and badge both off.
     */
    public void addClickItem(int imgResId, PersonCenterFragment02.KeyType keyType, String title) {
        addClickItem(imgResId, keyType, title, false, false);
    }

    /**
     * Shorthand with the divider off and only the badge chosen by the caller.
     */
    public void addClickItem(int imgResId, PersonCenterFragment02.KeyType keyType, String title, boolean isShowRed) {
        addClickItem(imgResId, keyType, title, false, isShowRed);
    }

    /**
     * Inserts a vertical row at index 1, just after the first row, instead of appending. The list
     * must already hold at least one row, or List.add throws IndexOutOfBoundsException. isShowRed
     * stays false. notifyDataSetChanged rebinds every row, since all later positions shift by one.
     */
    public void addCloudItem(int imgResId, PersonCenterFragment02.KeyType keyType, String title, boolean isShowDivider) {
        ItemInfo info = new ItemInfo();
        info.setImgId(imgResId);
        info.setKeyType(keyType);
        info.setTitle(title);
        info.setShowDivider(isShowDivider);
        info.setType(TYPE_CLICK_ITEM_VERTICAL);
        mItemList.add(1, info);
        notifyDataSetChanged();
    }

    /**
     * The three version adders differ only in which field remembers the row; here it is
     * mVersionItemInfo, driven by setVersionInfo. Each new row starts at versionType 0, the plain
     * title-and-value look.
     */
    public void addUpdateItem(int imgResId, PersonCenterFragment02.KeyType keyType, String title, String value) {
        mVersionItemInfo = new ItemInfo();
        mVersionItemInfo.setImgId(imgResId);
        mVersionItemInfo.setKeyType(keyType);
        mVersionItemInfo.setTitle(title);
        mVersionItemInfo.setValue(value);
        mVersionItemInfo.setType(TYPE_VERSION_UPDATE);
        mVersionItemInfo.setVersionType(0);
        mItemList.add(mVersionItemInfo);
        notifyItemInserted(mItemList.size() - 1);
    }

    /**
     * Row remembered in mTrialVersionItemInfo for setTrialVersionInfo.
     */
    public void addTrialItem(int imgResId, PersonCenterFragment02.KeyType keyType, String title, String value) {
        mTrialVersionItemInfo = new ItemInfo();
        mTrialVersionItemInfo.setImgId(imgResId);
        mTrialVersionItemInfo.setKeyType(keyType);
        mTrialVersionItemInfo.setTitle(title);
        mTrialVersionItemInfo.setValue(value);
        mTrialVersionItemInfo.setType(TYPE_VERSION_UPDATE);
        mTrialVersionItemInfo.setVersionType(0);
        mItemList.add(mTrialVersionItemInfo);
        notifyItemInserted(mItemList.size() - 1);
    }

    /**
     * Row remembered in mBit32VersionItemInfo for setBit32VersionInfo.
     */
    public void addBit32VersionItem(int imgResId, PersonCenterFragment02.KeyType keyType, String title, String value) {
        mBit32VersionItemInfo = new ItemInfo();
        mBit32VersionItemInfo.setImgId(imgResId);
        mBit32VersionItemInfo.setKeyType(keyType);
        mBit32VersionItemInfo.setTitle(title);
        mBit32VersionItemInfo.setValue(value);
        mBit32VersionItemInfo.setType(TYPE_VERSION_UPDATE);
        mBit32VersionItemInfo.setVersionType(0);
        mItemList.add(mBit32VersionItemInfo);
        notifyItemInserted(mItemList.size() - 1);
    }

    /**
     * Updates the header with a drawable id and does nothing before addInfoItem. imgUrl is left as
     * it was, so a URL set earlier still wins over this id while header images are enabled. The
     * KEY_USER_INFO payload routes the refresh through the partial bind.
     */
    public void setUserInfo(String nickname, int imgRes, String lastDate, String lastTime) {
        if (mUserItemInfo != null) {
            mUserItemInfo.setTitle(nickname);
            mUserItemInfo.setImgId(imgRes);
            Log.d("personOdm", "setUserInfo: userThumb-->" + imgRes);
            mUserItemInfo.setLastDate(lastDate);
            mUserItemInfo.setLastTime(lastTime);
            notifyItemChanged(mItemList.indexOf(mUserItemInfo), KEY_USER_INFO);
        }
    }

    /**
     * Same as the int overload, but sets the image URL. Any earlier imgId is kept as the fallback
     * when the URL is empty or header images are disabled.
     */
    public void setUserInfo(String nickname, String imgUrl, String lastDate, String lastTime) {
        if (mUserItemInfo != null) {
            mUserItemInfo.setTitle(nickname);
            mUserItemInfo.setImgUrl(imgUrl);
            mUserItemInfo.setLastDate(lastDate);
            mUserItemInfo.setLastTime(lastTime);
            notifyItemChanged(mItemList.indexOf(mUserItemInfo), KEY_USER_INFO);
        }
    }

    /**
     * Asks the strip to re-read HabitCache.enableCloudStore through the partial bind. It changes
     * no row data, so the cache must hold the new state before this is called.
     */
    public void setEnableCloudStore() {
        if (mHorizontalItemInfo != null) {
            notifyItemChanged(mItemList.indexOf(mHorizontalItemInfo), KEY_CLOUD);
        }
    }

    /**
     * Switches the main version row to look 1 when isUpdateVersion is true, else to look 2.
     * Progress is stored either way but shown only in look 2; for example, (false, 40) shows the
     * bar and the payload bind sets it to 40.
     */
    public void setVersionInfo(boolean isUpdateVersion, int progressValue) {
        Log.d("personOdm", "setVersionInfo: mVersionItemInfo == null-->" + (mVersionItemInfo == null));
        if (mVersionItemInfo != null) {
            mVersionItemInfo.setVersionType(isUpdateVersion ? 1 : 2);
            mVersionItemInfo.setProgressValue(progressValue);
            Log.d("personOdm", "setVersionInfo: version refresh-->" + mItemList.indexOf(mVersionItemInfo));
            notifyItemChanged(mItemList.indexOf(mVersionItemInfo), KEY_VERSION);
        }
    }

    /**
     * Unlike setVersionInfo, a true flag returns the trial row to look 0 rather than look 1, so
     * this row never shows the red dot.
     */
    public void setTrialVersionInfo(boolean isUpdateVersion, int progressValue) {
        if (mTrialVersionItemInfo != null) {
            mTrialVersionItemInfo.setVersionType(isUpdateVersion ? 0 : 2);
            mTrialVersionItemInfo.setProgressValue(progressValue);
            notifyItemChanged(mItemList.indexOf(mTrialVersionItemInfo), KEY_TRIAL_VERSION);
        }
    }

    /**
     * Same mapping as setTrialVersionInfo: true gives look 0, and false gives look 2 with the
     * given progress.
     */
    public void setBit32VersionInfo(boolean isUpdateVersion, int progressValue) {
        if (mBit32VersionItemInfo != null) {
            mBit32VersionItemInfo.setVersionType(isUpdateVersion ? 0 : 2);
            mBit32VersionItemInfo.setProgressValue(progressValue);
            notifyItemChanged(mItemList.indexOf(mBit32VersionItemInfo), KEY_BIT_32_VERSION);
        }
    }

    /**
     * True only when the row for the given key type exists and is in look 2; other key types and
     * missing rows give false. Switching on a null enum throws NullPointerException, so keyType
     * must not be null.
     */
    public boolean isVersionInfoDownloading(PersonCenterFragment02.KeyType keyType) {
        switch (keyType) {
            case TypeVersion:
                if (mVersionItemInfo != null) {
                    return mVersionItemInfo.getVersionType() == 2;
                }
                break;
            case TypeTrialVersion:
                if (mTrialVersionItemInfo != null) {
                    return mTrialVersionItemInfo.getVersionType() == 2;
                }
                break;
            case Type32BitVersion:
                if (mBit32VersionItemInfo != null) {
                    return mBit32VersionItemInfo.getVersionType() == 2;
                }
                break;
        }
        return false;
    }



    /**
     * Every holder click checks this field for null, so clicks made before a listener is set, or
     * after null is set, are ignored.
     */
    public void setOnClickPersonItemListener(OnClickPersonItemListener listener) {
        this.mOnClickPersonItemListener = listener;
    }

    /**
     * Header holder. ButterKnife.bind fills the annotated fields, so it must run before any of
     * them is read.
     */
    public class ItemInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_person_info_ll)
        LinearLayout mPersonInfoLl;
        @BindView(R.id.user_thumb_sv)
        MultiShapeView mThumbSv;
        @BindView(R.id.user_name_tv)
        TextView mUserNameTv;
        @BindView(R.id.user_last_date_tv)
        TextView mLastDateTv;
        @BindView(R.id.user_information_tv)
        TextView mUserInformationTv;

        public ItemInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // In right-to-left locales, the arrow is turned 180 degrees for the default layout and
            // kept at 0 for the alternate one; left-to-right locales keep the layout's rotation.
            // In RTL both header layouts must contain user_arrow_iv, or findViewById returns null
            // and the call throws.
            if (mDirection == View.LAYOUT_DIRECTION_RTL) {
                if (!isDifferentStyle) {
                    itemView.findViewById(R.id.user_arrow_iv).setRotation(180);
                } else {
                    itemView.findViewById(R.id.user_arrow_iv).setRotation(0);
                }
            }
        }

        @OnClick(R.id.main_person_info_ll)
        void onClickPersonInfo(View view) {
            if (mOnClickPersonItemListener != null) {
                mOnClickPersonItemListener.onClickItem(view, getAdapterPosition(), PersonCenterFragment02.KeyType.TypeInfo, "");
            }
        }
    }

    /**
     * Shortcut strip holder. Each of its four containers reports a fixed key type and a title
     * built from the same string resources the bind shows, independent of the row's ItemInfo.
     */
    public class ItemHorizontalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_local_source_tv)
        TextView mResourceTv;
        @BindView(R.id.item_cloud_store_tv)
        TextView mCloudTv;
        @BindView(R.id.item_alert_tv)
        TextView mAlertTv;
        @BindView(R.id.item_cloud_store_line)
        View mCloudLineView;
        @BindView(R.id.item_cloud_store_ll)
        LinearLayout mCloudLl;
        @BindView(R.id.item_record_ll)
        LinearLayout mRecordLl;
        @BindView(R.id.item_record_tv)
        TextView mRecordTv;

        public ItemHorizontalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_local_source_ll)
        void onClickLocalSource(View view) {
            if (mOnClickPersonItemListener != null) {
                int position = getAdapterPosition();
                // The resource shortcut's title joins SRC_photos and SRC_record with a slash,
                // matching the label set in onBindViewHolder.
                mOnClickPersonItemListener.onClickItem(view, position, PersonCenterFragment02.KeyType.TypeResource, context.getResources().getString(SrcStringManager.SRC_photos) + "/" + context.getResources().getString(SrcStringManager.SRC_record));
            }
        }

        @OnClick(R.id.item_cloud_store_ll)
        void onClickCloudStore(View view) {
            if (mOnClickPersonItemListener != null) {
                int position = getAdapterPosition();
                mOnClickPersonItemListener.onClickItem(view, position, PersonCenterFragment02.KeyType.TypeCloud, context.getResources().getString(SrcStringManager.SRC_my_store));
            }
        }

        @OnClick(R.id.item_alert_ll)
        void onClickAlertMessage(View view) {
            if (mOnClickPersonItemListener != null) {
                int position = getAdapterPosition();
                mOnClickPersonItemListener.onClickItem(view, position, PersonCenterFragment02.KeyType.TypeMessage, context.getResources().getString(SrcStringManager.SRC_alarmMessage));
            }
        }

        @OnClick(R.id.item_record_ll)
        void onClickRecord(View view) {
            if (mOnClickPersonItemListener != null) {
                int position = getAdapterPosition();
                mOnClickPersonItemListener.onClickItem(view, position, PersonCenterFragment02.KeyType.TypeRecord, context.getResources().getString(SrcStringManager.SRC_person_Backup_video));
            }
        }

    }

    /**
     * Vertical row holder. Its click reads the key type and title from mItemList at the current
     * adapter position, so it reports the row as it is now, not as it was when bound.
     */
    public class ItemVerticalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.person_item_ll)
        LinearLayout mPersonItemLl;
        @BindView(R.id.person_item_iv)
        ImageView mItemIv;
        @BindView(R.id.person_item_title_tv)
        TextView mItemTv;
        @BindView(R.id.person_item_divider_v)
        View mItemV;
        @BindView(R.id.red_tv)
        TextView red_tv;

        public ItemVerticalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // RTL locales flip person_arrow_iv, so both vertical layouts must contain that id.
            if (mDirection == View.LAYOUT_DIRECTION_RTL) {
                itemView.findViewById(R.id.person_arrow_iv).setRotation(180);
            }
        }

        @OnClick(R.id.person_item_ll)
        void onClickItem(View view) {
            if (mOnClickPersonItemListener != null) {
                // getAdapterPosition can return NO_POSITION (-1) while an adapter update is
                // pending; such a click is ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mOnClickPersonItemListener.onClickItem(view, position, mItemList.get(position).getKeyType(), mItemList.get(position).getTitle());
            }
        }
    }

    /**
     * Uses the same view ids as ItemVerticalHolder, but only for the single system-message layout.
     * Its click follows the vertical row's rules.
     */
    public class ItemSystemMessageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.person_item_ll)
        LinearLayout mPersonItemLl;
        @BindView(R.id.person_item_iv)
        ImageView mItemIv;
        @BindView(R.id.person_item_title_tv)
        TextView mItemTv;
        @BindView(R.id.person_item_divider_v)
        View mItemV;
        @BindView(R.id.red_tv)
        TextView red_tv;

        public ItemSystemMessageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (mDirection == View.LAYOUT_DIRECTION_RTL) {
                itemView.findViewById(R.id.person_arrow_iv).setRotation(180);
            }
        }

        @OnClick(R.id.person_item_ll)
        void onClickItem(View view) {
            if (mOnClickPersonItemListener != null) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mOnClickPersonItemListener.onClickItem(view, position, mItemList.get(position).getKeyType(), mItemList.get(position).getTitle());
            }
        }
    }

    /**
     * Version row holder. Its arrow is flipped through the bound field, so unlike the other
     * holders it needs no separate findViewById lookup.
     */
    public class ItemVersionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.person_item_iv)
        ImageView mItemIv;
        @BindView(R.id.update_progressBar)
        HorizontalProgressBar mProgressBar;
        @BindView(R.id.current_version_tv)
        TextView mVersionTextTv;
        @BindView(R.id.current_version_right_tv)
        TextView mVersionTv;
        @BindView(R.id.update_red_circle_iv)
        ImageView mRedDotIv;
        @BindView(R.id.version_arrow_iv)
        ImageView mArrorIv;
        @BindView(R.id.download_cancel_fl)
        FrameLayout mCancelFl;
        @BindView(R.id.item_version_ll)
        LinearLayout mVersionLl;

        public ItemVersionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (mDirection == View.LAYOUT_DIRECTION_RTL) {
                mArrorIv.setRotation(180);
            }
        }

        /**
         * Both the row and its cancel frame report the row's key type with an empty title, so the
         * listener can tell them apart only by the view argument.
         */
        @OnClick(R.id.item_version_ll)
        void onClickVersion(View view) {
            if (mOnClickPersonItemListener != null) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mOnClickPersonItemListener.onClickItem(view, position, mItemList.get(position).getKeyType(), "");
            }
        }

        @OnClick(R.id.download_cancel_fl)
        void onClickCancel(View view) {
            if (mOnClickPersonItemListener != null) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mOnClickPersonItemListener.onClickItem(view, position, mItemList.get(position).getKeyType(), "");
            }
        }
    }

    /**
     * Mutable row model shared by all five kinds, each of which reads a subset: lastDate and
     * lastTime only for the header, versionType and progressValue only for version rows. The
     * remembered references point at these same objects, so their changes show after the next
     * notify.
     */
    public class ItemInfo {
        private String imgUrl;
        private int imgId;
        private String title;
        private String value;
        private PersonCenterFragment02.KeyType keyType;
        private int type;
        private String lastDate;
        private String lastTime;
        /**
         * Holds 0, 1 or 2, which selects the version row's look in both bind methods;
         * isVersionInfoDownloading tests for 2.
         */
        private int versionType;
        private int progressValue;
        private boolean isShowDivider = false;
        private boolean isShowRed;

        public boolean isShowRed() {
            return isShowRed;
        }

        public void setShowRed(boolean showRed) {
            isShowRed = showRed;
        }

        public int getImgId() {
            return imgId;
        }

        public void setImgId(int imgId) {
            this.imgId = imgId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public PersonCenterFragment02.KeyType getKeyType() {
            return keyType;
        }

        public void setKeyType(PersonCenterFragment02.KeyType keyType) {
            this.keyType = keyType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLastDate() {
            return lastDate;
        }

        public void setLastDate(String lastDate) {
            this.lastDate = lastDate;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public int getVersionType() {
            return versionType;
        }

        public void setVersionType(int versionType) {
            this.versionType = versionType;
        }

        public int getProgressValue() {
            return progressValue;
        }

        public void setProgressValue(int progressValue) {
            this.progressValue = progressValue;
        }

        public boolean isShowDivider() {
            return isShowDivider;
        }

        public void setShowDivider(boolean showDivider) {
            isShowDivider = showDivider;
        }
    }

    /**
     * Receives the clicked view, the adapter position, the row's key type and a title, which is
     * empty for header and version rows.
     */
    public interface OnClickPersonItemListener {
        void onClickItem(View view, int position, PersonCenterFragment02.KeyType keyType, String title);
    }

    /**
     * Returns the index of the first row whose key type matches, or -1 for an empty list or no
     * match. For TypeInfo it also accepts the header row by view type, because addInfoItem never
     * sets a key type; with rows [header, strip, vertical], TypeInfo gives 0. Null rows are
     * skipped.
     */
    public int getItemPositionByKeyType(PersonCenterFragment02.KeyType keyType) {
        if (mItemList != null && !mItemList.isEmpty() ) {
            int type = -1;
            if (keyType == PersonCenterFragment02.KeyType.TypeInfo) {
                type = TYPE_PERSON_INFO;
            }
            int count = mItemList.size();
            for (int pos = 0; pos < count; pos++) {
                ItemInfo info = mItemList.get(pos);
                if (info != null) {
                    if (info.getKeyType() == keyType) {
                        return pos;
                    } else if (type != -1 && info.getType() == type) {
                        return pos;
                    }
                }
            }
        }
        return -1;
    }
}
