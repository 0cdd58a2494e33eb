/*
 * Gets an exchange code from a camera scan, from a code in a picked gallery image, or from typed
 * input, and returns it to the caller as the "ExchangeResult" extra with RESULT_OK. Camera
 * decoding comes from the CaptureActivity base, which calls handleDecode. For a gallery image,
 * onManullayClicked checks the storage permission and opens the system picker, and
 * onActivityResult passes the picked image to scanningImage. scanningImage resolves the URI to a
 * file path, decodes a downsampled bitmap and hands it to a StaticPictureScanner, whose callback
 * ends in the same handleDecodeResult. Typed codes come back from QrCodeInputActivity under
 * "InputData". The alert dialogs are built on first use and reused afterwards.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.zxing.android.CaptureActivity;
import com.bradelor.moduleperson.zxing.android.StaticPictureScanner;
import com.google.zxing.Result;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.utils.PermissionUtil;
import com.bravora.modulesrc.SrcStringManager;

/**
 * 功能描述：应用兑换界面
 */
@Route("com.bradelor.moduleperson.activity.cloud.CloudExchangeActivity")
public class CloudExchangeActivity extends CaptureActivity {
    private static final String TAG = CloudExchangeActivity.class.getSimpleName();
    public static final String KEY_FORM_ID = "key_from_id";
    public static final String KEY_CODE_DATA = "key_code_data";
    public static final String KEY_CONTENT_DATA = "key_content_data";

    /**
     * These request codes let onActivityResult tell a picked image apart from a typed code.
     */
    protected static final int REQUEST_CODE_SCAN_ALBUM = 655;
    protected static final int REQUEST_CODE_INPUT = 656;

    @BindView(R2.id.common_title_tv)
    TextView mCommonTitleTv;
    @BindView(R2.id.common_title_right_tv)
    TextView mCommonTitleRightTv;
    @BindView(R2.id.common_title_right_image_fl)
    FrameLayout mCommonTitleRightFl;
    @BindView(R2.id.right_image_view_fl)
    FrameLayout mRightImageViewFl;

    /**
     * Built by showNoCameraDialog on the first camera error and dismissed in onPause.
     */
    private AlertDialog mCameraDialog;
    @BindView(R2.id.fragment_back_text_light_prompt_tv)
    TextView mPromptTv;
    @BindView(R2.id.light_iv)
    ImageView mLightIv;
    @BindView(R2.id.fragment_back_text_light_tv)
    TextView mAlbumTv;
    @BindView(R2.id.album_iv)
    ImageView mAlbumIv;
    @BindView(R2.id.fragment_back_text_import_prompt_tv)
    TextView mAddManullyTv;
    @BindView(R2.id.add_manully_iv)
    ImageView mAddManullyIv;
    @BindView(R2.id.fragment_project_write_iv)
    ImageView mInputImage;

    private AlertDialog mResultDialog;
    private AlertDialog mSDWriteDialog;
    private AlertDialog mInputDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView works on the bound view fields, so it has to stay after super.onCreate.
        initData();
        initView();
    }

    private void initView() {
        bindBack();

        mCommonTitleTv.setText(getSourceString(SrcStringManager.SRC_cloud_scan_code));


        mPromptTv.setText(getSourceString(SrcStringManager.SRC_cloud_put_in_scan_box));
        mAlbumTv.setText(getSourceString(SrcStringManager.SRC_adddevice_flashlight));
        mAddManullyTv.setText(SrcStringManager.SRC_photo_album);

        // The separate light icon is hidden; on this screen the flash toggle is reached through
        // album_iv.
        mLightIv.setVisibility(View.GONE);
        mAlbumIv.setImageResource(R.mipmap.icon_add_picture_02);
        mAddManullyIv.setImageResource(R.mipmap.icon_add_light_02);

        mRightImageViewFl.setVisibility(View.GONE);

        mInputImage.setImageResource(R.mipmap.person_icon_edit);
    }

    private void initData() {

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Dismissing on pause keeps the dialog from staying up over the screen while the user is
        // away, for example on the permission settings page; showNoCameraDialog can show the same
        // instance again later.
        if (mCameraDialog != null && mCameraDialog.isShowing()) {
            mCameraDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so it is not left attached to a window
        // that is being destroyed.
        if (mSDWriteDialog != null && mSDWriteDialog.isShowing()) {
            mSDWriteDialog.dismiss();
        }
        super.onDestroy();
    }

    @OnClick(R2.id.light_iv)
    void onLightClicked() {
        toggleFlash();
    }

    @OnClick(R2.id.add_manully_iv)
    void onManullayClicked() {
        // Without the permission, only a request is made here; onRequestPermissionsResult opens
        // the picker once the request is granted.
        if (PermissionUtil.isHasSDCardWritePermission(this)) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");

            startActivityForResult(intent, REQUEST_CODE_SCAN_ALBUM);
        } else {
            PermissionUtil.requestSDCardWrite(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 101: SD card write permission request
        if (requestCode == 101 && grantResults != null && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");

                startActivityForResult(intent, REQUEST_CODE_SCAN_ALBUM);
            } else {
                showNoSDWriteDialog();
            }
        }
    }

    @Override
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor, boolean fromCamera) {
        super.handleDecode(rawResult, barcode, scaleFactor, fromCamera);
        // The base handling runs first; the decoded text is then returned to the caller.
        handleDecodeResult(rawResult, fromCamera);
    }

    private void handleDecodeResult(Result rawResult, boolean isScanCamera) {
        // A null result shows the invalid-code toast and keeps the screen open; a non-null result
        // finishes the activity with the text.
        if (rawResult != null) {
            String result = rawResult.getText();
            Intent inputIntent = new Intent();
            inputIntent.putExtra("ExchangeResult",result);
            this.setResult(RESULT_OK,inputIntent);
            finish();
        } else {
            Toast.makeText(this, SrcStringManager.SRC_addDevice_error_qrcodeInvalid, Toast.LENGTH_SHORT).show();
        }
    }

    private void showScanResult(final String content, final boolean isFromScan) {

        // content and isFromScan are applied only when the dialog is first built; later calls show
        // that same dialog again unchanged.
        if (mResultDialog == null) {
            mResultDialog = new AlertDialog(this);
            mResultDialog.show();
            mResultDialog.titleTv.setVisibility(View.VISIBLE);
            mResultDialog.titleTv.setText(SrcStringManager.SRC_scan_results);
            mResultDialog.contentTv.setText(content);

            mResultDialog.cancelBtn.setVisibility(View.GONE);
            mResultDialog.confirmBtn.setText(SrcStringManager.SRC_confirm);
            mResultDialog.confirmBtn.setTextColor(getResources().getColor(R.color.src_c1));
            mResultDialog.confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mResultDialog.dismiss();

                    // Decoding is restarted only for camera results, so the user can scan again
                    // after confirming.
                    if (isFromScan) {
                        restartPreviewAndDecode();
                    }
                }
            });
        }

        if (!mResultDialog.isShowing()) {
            mResultDialog.show();
        }
    }

    @OnClick(R2.id.album_iv)
    void onAlbumClicked() {
        toggleFlash();
    }

    @OnClick(R2.id.common_title_right2_fl)
    void onClickEdit() {
        Intent intent = new Intent(this, QrCodeInputActivity.class);
        startActivityForResult(intent,REQUEST_CODE_INPUT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SCAN_ALBUM && resultCode == RESULT_OK) {
            // For ACTION_GET_CONTENT, the picked image comes back as the intent's data URI.
            Uri imageUri = data.getData();
            scanningImage(imageUri);
        }else if(requestCode == REQUEST_CODE_INPUT && resultCode == RESULT_OK){
            String exchangeCode = data.getStringExtra("InputData");
            Intent inputIntent = new Intent();
            inputIntent.putExtra("ExchangeResult",exchangeCode);
            this.setResult(RESULT_OK,inputIntent);
            finish();
        }
    }

    void scanningImage(Uri imageUri) {
        String imagePath = null;
        // From API 19 the picker can return document URIs, which need provider-specific lookup to
        // reach a file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // api for 19，Android 4.4
            imagePath = getImagePathOnKitKat(imageUri);
        } else { // api lower 19
            imagePath = getImagePath(imageUri, null);
        }

        // An unresolved path or an undecodable file ends the scan silently, with no toast.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }

        Bitmap scanBitmap = decodeFileToBitmap(imagePath);

        if (scanBitmap == null) {
            return;
        }

        // The loading indicator shown here is dismissed in the scanner callback.
        showLoading();
        mScanner = new StaticPictureScanner();
        mScanner.setBitmap(scanBitmap);
        mScanner.setCallbackListener(new StaticPictureScanner.OnResultCallbackListener() {
            @Override
            public void onResultCallback(final Result rawResult) {
                dismissLoading();

                // handleDecodeResult calls setResult, finish and Toast, so it is posted to the
                // main thread whatever thread runs the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleDecodeResult(rawResult, false);
                    }
                });
            }

            @Override
            public void onPreviewCallback(Bitmap surfaceBitmap, Bitmap qrCodeBitmap) {

            }
        });
        mScanner.start();

    }

    /**
     * Replaced by a new scanner for each picked image.
     */
    private StaticPictureScanner mScanner;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private String getImagePathOnKitKat(Uri imageUri) {
        String imagePath = null;
        if (DocumentsContract.isDocumentUri(this, imageUri)) {
            // 如果是document类型的uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(imageUri);
            if ("com.android.providers.media.documents".equals(imageUri.getAuthority())) {// MediaProvider
                // A media document id such as "image:42" splits into "image" and "42", and the
                // query becomes _ID=42 on the external images table.
                String id = docId.split(":")[1]; // 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(imageUri.getAuthority())) {// DownloadsProvider
                // Ids with the "raw:" prefix carry a file path after those 4 characters; an
                // all-digit id is appended to the public downloads URI; any other id is queried
                // against the original URI.
                if (docId.startsWith("raw:")) {
                    imagePath = docId.substring(4);
                } else if (TextUtils.isDigitsOnly(docId)) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                } else {
                    imagePath = getImagePath(imageUri, null);
                }
            }
        } else if ("content".equalsIgnoreCase(imageUri.getScheme())) {// 如果是content类型的Uri
            imagePath = getImagePath(imageUri, null);
        } else if ("file".equalsIgnoreCase(imageUri.getScheme())) {// 如果是file类型的Uri，直接获取图片对应的路径
            imagePath = imageUri.getPath();
        }
        return imagePath;
    }

    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // The result is the DATA column of the first row, or null when there is no cursor, no row,
        // or no such column; the cursor is closed in each case where one is returned.
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (columnIndex != -1) {
                    path = cursor.getString(columnIndex);
                }
            }
            cursor.close();
        }
        return path;
    }

    private Bitmap decodeFileToBitmap(String photoPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image's width and height, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);

        // For example, a 3000x2000 image exceeds 2800 and decodes at a quarter size, 750x500; a
        // 1920x1080 image exceeds 1300 and decodes at half size, 960x540.
        if (options.outWidth > 2800 || options.outHeight > 2800) {
            options.inSampleSize = 4;
        } else if (options.outWidth > 1300 || options.outHeight > 1300) {
            options.inSampleSize = 2;
        } else {
            options.inSampleSize = 1;
        }
        options.inJustDecodeBounds = false;
        // The second pass decodes the real pixels and may return null if the file can't be
        // decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(photoPath, options);
        return bitmap;
    }

    @Override
    protected void onCameraError() {

        // The base class reports camera failures here, and the activity answers with the camera
        // access dialog.
        showNoCameraDialog();
    }


    private void showNoCameraDialog() {
        if (mCameraDialog == null) {
            mCameraDialog = new AlertDialog(this);
            mCameraDialog.show();
            mCameraDialog.titleTv.setVisibility(View.VISIBLE);
            mCameraDialog.titleTv.setText(SrcStringManager.SRC_addDevice_access_camera);
            mCameraDialog.contentTv.setText(SrcStringManager.SRC_addDevice_allow_access_camera);

            mCameraDialog.cancelBtn.setText(SrcStringManager.SRC_cancel);
            mCameraDialog.cancelBtn.setTextColor(getResources().getColor(R.color.common_utils_black_20_transparent));
            // Cancel closes the whole screen, because scanning can't go on without the camera.
            mCameraDialog.cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            mCameraDialog.confirmBtn.setText(SrcStringManager.SRC_confirm);
            mCameraDialog.confirmBtn.setTextColor(getResources().getColor(R.color.src_c1));
            mCameraDialog.confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm sends the user to the app's permission settings.
                    PermissionUtil.gotoPermissionPage(CloudExchangeActivity.this);
                }
            });
        }

        if (!mCameraDialog.isShowing()) {
            mCameraDialog.show();
        }
    }

    private void showNoSDWriteDialog() {
        if (mSDWriteDialog == null) {
            mSDWriteDialog = new AlertDialog(this);
            mSDWriteDialog.show();
            mSDWriteDialog.titleTv.setVisibility(View.VISIBLE);
            mSDWriteDialog.titleTv.setText(SrcStringManager.SRC_access_readAndWrite);
            mSDWriteDialog.contentTv.setText(getSourceString(SrcStringManager.SRC_access_readAndWrite_toWatch));

            // The cancel button gets no listener here, unlike the one in the camera dialog.
            mSDWriteDialog.cancelBtn.setText(SrcStringManager.SRC_cancel);
            mSDWriteDialog.cancelBtn.setTextColor(getResources().getColor(R.color.common_utils_black_20_transparent));

            mSDWriteDialog.confirmBtn.setText(SrcStringManager.SRC_confirm);
            mSDWriteDialog.confirmBtn.setTextColor(getResources().getColor(R.color.src_c1));
            mSDWriteDialog.confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionUtil.gotoPermissionPage(CloudExchangeActivity.this);
                }
            });
        }

        // When the dialog already exists, it is only shown again, with its text and buttons as
        // first set.
        if (!mSDWriteDialog.isShowing()) {
            mSDWriteDialog.show();
        }
    }
}
