package com.bravora.modulemain.activity.videodownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravora.commonutils.utils.FileUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.DownloadProgressImageView;
import com.chenenyu.router.RouteTable;
import com.chenenyu.router.Router;
import com.dalvafen.bussiness.device.MonitorDevice;
import com.dalvafen.modulelist.manager.DeviceListManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Downloading from a camera's memory card: today's records (recorded every hour since yesterday)
 * are picked and queued, the progress screen shows the download, and deleting it there stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloadTest {

    @Test
    public void queuedDownloadShowsProgressAndDeleteStopsIt() {
        MonitorDevice device = DeviceListManager.getDefault().addDevice("TFDOWN01", "Hall", "pwd", 1, false).getDevice();
        device.setSetupTime((int) (System.currentTimeMillis() / 1000) - 24 * 3600);
        device.getOptions().restoreSession().enableTimeRecord(true)
                .setTimeRecordSch("[16777215,16777215,16777215,16777215,16777215,16777215,16777215]").commit(null);
        // INTERIM: the main route table does not compile yet; the key it gives the progress screen.
        Router.handleRouteTable(new RouteTable() {
            @Override
            public void handle(Map<String, Class<?>> routeTable) {
                routeTable.put("com.bravora.modulemain.activity.videodownload.VideoDownloadProgressActivity",
                        VideoDownloadProgressActivity.class);
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TFCardVideoDownloadActivity.class)
                .putExtra("uid_key", "TFDOWN01").putExtra("channel", 0);
        Activity tfCard = Robolectric.buildActivity(TFCardVideoDownloadActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        click(tfCard.findViewById(R.id.common_title_right_tv));
        click(row(tfCard, 0));
        click(tfCard.findViewById(R.id.download_tv));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("Downloads (1)", text(tfCard, R.id.download_progress_tv));
        assertEquals(View.VISIBLE, tfCard.findViewById(R.id.dot_iv).getVisibility());
        assertEquals(View.VISIBLE, row(tfCard, 0).findViewById(R.id.item_video_download_progress_iv).getVisibility());

        click(tfCard.findViewById(R.id.download_progress_tv));
        Intent next = shadowOf(tfCard).getNextStartedActivity();
        assertNotNull(next);
        Activity progress = Robolectric.buildActivity(VideoDownloadProgressActivity.class, next).setup().get();
        // Both screens show the first tenth of the record arrived.
        int shown = ((DownloadProgressImageView) row(tfCard, 0).findViewById(R.id.item_video_download_progress_iv)).getProgressValue();
        assertTrue(shown >= 10);
        assertEquals(shown + "%", text(row(progress, 0), R.id.item_backup_sub_tv));
        click(progress.findViewById(R.id.common_title_right_tv));
        click(row(progress, 0));
        assertEquals("Delete (1)", text(progress, R.id.delete_tv));
        click(progress.findViewById(R.id.delete_ll));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(0, list(progress).getAdapter().getItemCount());
        assertEquals("Downloads (0)", text(tfCard, R.id.download_progress_tv));
        assertEquals(View.VISIBLE, row(tfCard, 0).findViewById(R.id.item_video_download_select_iv).getVisibility());
        File[] files = new File(FileUtil.getVideoBackupDir(), "TFDOWN01").listFiles();
        assertEquals(0, files.length);
        assertFalse(RecordDownloadQueue.getDefault().isDownloading());
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = list(activity);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Taps a view. ButterKnife's debounced listeners stay off until the main looper runs their
     * re-enable, which Robolectric drops when a test ends, so the flag is set before each tap.
     */
    private static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
