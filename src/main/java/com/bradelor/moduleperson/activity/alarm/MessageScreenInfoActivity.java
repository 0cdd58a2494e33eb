/*
 * Shows an alarm message's saved pictures in a pager and fills the header from message fields the
 * base class holds: the time, the device wrapper or uid, the channel and the image paths. The
 * pager's current item drives the rest. It sets which arrows show, which page an arrow steps to,
 * and which picture save and share store. Saving inserts into the media store, and sharing saves
 * first and then sends the content address that insert returns.
 */
package com.bradelor.moduleperson.activity.alarm;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * An alarm message's pictures, one page each, with the device, channel and time it came from.
 * The pictures can be saved to the album or shared, and the message's recording opened.
 */
public class MessageScreenInfoActivity extends BaseMessageScreenInfoActivity {

    ImageView mLeftArrowIv;
    ImageView mRightArrowIv;
    TextView mDeviceTypeTv;
    TextView mMessageTimeTv;
    TextView mDeviceNameTv;
    LinearLayout mDeviceTimeLl;
    TextView mDeviceTimePromptTv;
    TextView mDeviceTimeTv;
    TextView mDeviceChannelTv;
    TextView mDeviceIdTv;
    TextView mLookOverVideoTv;
    ViewPager mImageGalleryVp;

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_message_screen_info;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindBack();

        // mAlarmTime is read as milliseconds since the epoch, and the same text fills both the
        // message time and the alarm time rows.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(mAlarmTime));
        mDeviceTypeTv.setText(getString(R.string.person_alarm_message));
        mMessageTimeTv.setText(time);
        // Falls back to the raw uid when no device wrapper is held.
        mDeviceNameTv.setText(mWrapper != null ? mWrapper.getNickname() : mUid);
        mDeviceTimePromptTv.setText(getString(R.string.person_alarm_time));
        mDeviceTimeTv.setText(time);
        // The channel is zero-based in the message and shown one-based, so channel 0 reads as
        // number 1.
        mDeviceChannelTv.setText(getString(R.string.person_channel_number, mChannel + 1));
        mDeviceIdTv.setText(mUid);

        mImageGalleryVp.setAdapter(new ImagePagerAdapter());
        mImageGalleryVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateArrows();
            }
        });
        // onPageSelected does not fire for the first page shown, so the arrows are set once here
        // by hand.
        updateArrows();
    }

    private void updateArrows() {
        int current = mImageGalleryVp.getCurrentItem();
        // INVISIBLE rather than GONE keeps the arrows' space in the layout. With three pictures,
        // page 0 hides the left arrow and page 2 hides the right. With one picture or none, both
        // are hidden, since size - 1 is then 0 or -1.
        mLeftArrowIv.setVisibility(current > 0 ? View.VISIBLE : View.INVISIBLE);
        mRightArrowIv.setVisibility(current < mImagePaths.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The arrow at an end is hidden by updateArrows, so stepping past the first or last page is
     * not offered in normal use.
     */
    void onClickLeftArrow() {
        mImageGalleryVp.setCurrentItem(mImageGalleryVp.getCurrentItem() - 1);
    }

    void onClickRightArrow() {
        mImageGalleryVp.setCurrentItem(mImageGalleryVp.getCurrentItem() + 1);
    }

    /**
     * Opens the message's recording with the same message extras.
     */
    void onClickLookOver() {
        Router.build("com.bradelor.moduleperson.activity.alarm.MessageDisplayActivity").with(getIntent().getExtras()).go(this);
    }

    void onClickSave() {
        JAToast.show(this, saveToAlbum() != null ? getSourceString(SrcStringManager.SRC_me_photo_album_save) : getString(R.string.person_save_failed));
    }

    void onClickShare() {
        // Sharing stores the picture first so it has a content address to send, and each tap
        // stores another copy in the album.
        String url = saveToAlbum();
        if (url == null) {
            JAToast.show(this, getString(R.string.person_save_failed));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
        startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Puts the picture on show into the phone's album.
     *
     * @return its address in the album, or null when there is none or it could not be stored
     */
    private String saveToAlbum() {
        int current = mImageGalleryVp.getCurrentItem();
        // Guards an empty picture list, where the current item is 0 but there is no path to read.
        if (current < 0 || current >= mImagePaths.size()) {
            return null;
        }
        File file = new File(mImagePaths.get(current));
        try {
            // insertImage returns the new image's content address as a string, or null when the
            // insert fails. The file name becomes the title and no description is given.
            return MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (Exception e) {
            return null;
        }
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImagePaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity is the
            // match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // decodeFile yields null for a missing or undecodable file, which leaves that page
            // blank.
            imageView.setImageBitmap(BitmapFactory.decodeFile(mImagePaths.get(position)));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
