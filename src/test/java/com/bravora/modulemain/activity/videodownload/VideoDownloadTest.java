/*
 * Robolectric tests for downloading a camera's records, both from its memory card and from its
 * cloud service. Each test adds a camera, opens the download screen with "uid_key" and "channel",
 * selects the first row and starts its download. The tests then check the counter text, the row
 * icons and the files left in FileUtil.getVideoBackupDir() under the camera's id. The timed waits
 * let queued downloads run before state is read.
 */
package com.bravora.modulemain.activity.videodownload;

import static com.generalcomp.yunshiyun.Screens.EVERY_HOUR;
import static com.generalcomp.yunshiyun.Screens.addCamera;
import static com.generalcomp.yunshiyun.Screens.addRecordingCamera;
import static com.generalcomp.yunshiyun.Screens.clearDevices;
import static com.generalcomp.yunshiyun.Screens.click;
import static com.generalcomp.yunshiyun.Screens.idleFor;
import static com.generalcomp.yunshiyun.Screens.open;
import static com.generalcomp.yunshiyun.Screens.start;
import static com.generalcomp.yunshiyun.Screens.startNext;
import static com.generalcomp.yunshiyun.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravora.commonutils.utils.FileUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.activity.CommonDisplayActivityV3;
import com.bravora.modulemain.mvpdisplay.presenter.EventControlPresenter;
import com.bravora.modulemain.widget.DownloadProgressImageView;
import com.dalvafen.http.api.CloudController;
import com.dalvafen.http.api.OpenAPIManager;
import com.generalcomp.yunshiyun.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Downloading from a camera's memory card: today's records (recorded every hour since yesterday)
 * are picked and queued, the progress screen shows the download, and deleting it there stops it.
 * A record uploaded to the camera's cloud service is listed and downloaded from the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloadTest {

    @Before
    public void setUp() {
        // The device list is emptied first, so each test's camera id is the only one it finds.
        clearDevices();
    }

    @Test
    public void queuedDownloadShowsProgressAndDeleteStopsIt() {
        addRecordingCamera("TFDOWN01", "Hall", 24, EVERY_HOUR);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TFCardVideoDownloadActivity.class)
                .putExtra("uid_key", "TFDOWN01").putExtra("channel", 0);
        Activity tfCard = start(intent);

        // The title's right button enters selection, so the row click below selects the record
        // instead of playing it.
        click(tfCard.findViewById(R.id.common_title_right_tv));
        click(row(tfCard, 0));
        click(tfCard.findViewById(R.id.download_tv));
        // A short wait lets the queued download start and report some progress without finishing.
        idleFor(200);
        assertEquals("Downloads (1)", text(tfCard, R.id.download_progress_tv));
        assertEquals(View.VISIBLE, tfCard.findViewById(R.id.dot_iv).getVisibility());
        assertEquals(View.VISIBLE, row(tfCard, 0).findViewById(R.id.item_video_download_progress_iv).getVisibility());

        click(tfCard.findViewById(R.id.download_progress_tv));
        Activity progress = startNext(VideoDownloadProgressActivity.class);
        // Both screens show the first tenth of the record arrived.
        int shown = ((DownloadProgressImageView) row(tfCard, 0).findViewById(R.id.item_video_download_progress_iv)).getProgressValue();
        assertTrue(shown >= 10);
        assertEquals(shown + "%", text(row(progress, 0), R.id.item_backup_sub_tv));
        click(progress.findViewById(R.id.common_title_right_tv));
        click(row(progress, 0));
        assertEquals("Delete (1)", text(progress, R.id.delete_tv));
        click(progress.findViewById(R.id.delete_ll));
        // The longer wait lets the deleted download stop and its partial file be removed before
        // the checks.
        idleFor(3000);

        assertEquals(0, list(progress).getAdapter().getItemCount());
        assertEquals("Downloads (0)", text(tfCard, R.id.download_progress_tv));
        assertEquals(View.VISIBLE, row(tfCard, 0).findViewById(R.id.item_video_download_select_iv).getVisibility());
        // listFiles returns null if the camera's folder does not exist, so this check expects the
        // folder to exist and be empty.
        File[] files = new File(FileUtil.getVideoBackupDir(), "TFDOWN01").listFiles();
        assertEquals(0, files.length);
        assertFalse(RecordDownloadQueue.getDefault().isDownloading());
    }

    @Test
    public void cloudRecordIsListedAndDownloadedFromTheCloud() throws Exception {
        addCamera("CLOUDDOWN", "Porch", 1);
        CloudController cloud = OpenAPIManager.getInstance().getCloudController();
        // The camera must have a cloud service before a record can be uploaded and listed.
        cloud.buyService("CLOUDDOWN", 0, 7, 30);
        long today = EventControlPresenter.dayStartOf(EventControlPresenter.wallNow());
        SimpleDateFormat wallClock = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        wallClock.setTimeZone(TimeZone.getTimeZone("GMT"));
        // The record starts 60 seconds after today's start by the presenter's clock. Times are in
        // seconds, so they are multiplied by 1000 for the formatter, which is set to GMT.
        cloud.uploadRecord("CLOUDDOWN", 0, wallClock.format((today + 60) * 1000L), 30, "M");
        Activity cloudVideos = open(CloudVideoDownloadActivity.class, "CLOUDDOWN", 0);
        assertEquals(1, list(cloudVideos).getAdapter().getItemCount());

        click(cloudVideos.findViewById(R.id.common_title_right_tv));
        click(row(cloudVideos, 0));
        click(cloudVideos.findViewById(R.id.download_tv));
        // No wait is needed: the cloud download has already finished by the time the click
        // returns, leaving the counter at 0.
        assertEquals("Downloads (0)", text(cloudVideos, R.id.download_progress_tv));
        File[] files = new File(FileUtil.getVideoBackupDir(), "CLOUDDOWN").listFiles();
        assertEquals(1, files.length);
        // The saved file has 30 lines, matching the 30 passed to uploadRecord.
        assertEquals(30, Files.readAllLines(files[0].toPath()).size());
    }

    @Test
    public void cardRecordReadsAlikeInItsRowFileAndPlaybackOutsideUtc() {
        TimeZone zone = TimeZone.getDefault();
        // A zone 8 hours ahead of UTC makes a mismatch between how the row, the file name and
        // playback read the time visible. The old default is restored in finally so later tests
        // are unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        try {
            addRecordingCamera("TFZONE01", "Hall", 1, EVERY_HOUR);
            Activity tfCard = open(TFCardVideoDownloadActivity.class, "TFZONE01", 0);
            String shown = text(row(tfCard, 0), R.id.item_video_download_time_tv);
            click(tfCard.findViewById(R.id.common_title_right_tv));
            click(row(tfCard, 0));
            click(tfCard.findViewById(R.id.download_tv));
            idleFor(3000);
            Activity playback = start(new Intent(RuntimeEnvironment.getApplication(), CommonDisplayActivityV3.class)
                    .putExtra("uid_key", "TFZONE01").putExtra("channel", 0).putExtra("bundle_playback", true));
            assertEquals(shown, text(playback, R.id.playback_time_tv));
            // The camera was asked for the very record: it is saved under the time playback shows.
            File[] files = new File(FileUtil.getVideoBackupDir(), "TFZONE01").listFiles();
            assertEquals(1, files.length);
            // The expected prefix is the playback date without dashes, an underscore, then the row
            // time without colons. It is compared with the file name's first 15 characters.
            assertEquals(text(playback, R.id.playback_date_tv).replace("-", "") + "_" + shown.replace(":", ""),
                    files[0].getName().substring(0, 15));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    /**
     * Rows are found in the screen's list with id recycler_view; both the card and cloud screens,
     * and the progress screen, use that id.
     */
    private static View row(Activity activity, int position) {
        return Screens.row(list(activity), position);
    }
}
