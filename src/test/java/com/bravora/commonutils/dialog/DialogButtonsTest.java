/*
 * Robolectric tests of how five dialog types pass button and row clicks to their listeners. Each
 * test shows a dialog over the plain FragmentActivity built in setUp, installs a listener that
 * appends a label to mCalls, clicks buttons or list rows, and compares mCalls with the expected
 * order. idle() runs queued main-looper work: it is called after fragment dialogs are shown,
 * before their views are read, and after the tip dialog closes.
 */
package com.bravora.commonutils.dialog;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravora.commonutils.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogButtonsTest {

    private FragmentActivity mActivity;
    /**
     * A new list for every test, because JUnit creates a fresh instance of the class for each test
     * method.
     */
    private final List<String> mCalls = new ArrayList<>();

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private void idle() {
        // Runs all tasks queued on the activity's main looper.
        shadowOf(mActivity.getMainLooper()).idle();
    }

    @Test
    public void alertDialogButtonGoesToListenerOrElseCloses() {
        final AlertDialog dialog = new AlertDialog(mActivity);
        dialog.show();
        // With no listener set, cancel closes the dialog.
        dialog.cancelBtn.performClick();
        assertFalse(dialog.isShowing());

        dialog.show();
        // The listener is set after show; from then on clicks go to it.
        dialog.setOnAlertDialogClickListener(new AlertDialog.OnAlertDialogClickListener() {
            @Override
            public void onAlertDialogClick(View view) {
                mCalls.add(view.getId() == R.id.dialog_confirm_btn ? "confirm" : "cancel");
            }
        });
        dialog.confirmBtn.performClick();
        assertEquals(Arrays.asList("confirm"), mCalls);
        // With a listener, the confirm click is reported and the dialog stays open, so closing is
        // left to the listener.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void tipDialogCloseByButtonReportsButtonThenDismiss() {
        CommonTipDialog dialog = new CommonTipDialog(mActivity);
        dialog.show();
        dialog.setClickListener(new CommonTipDialog.ClickListener() {
            @Override
            public void confirm(View view) {
                mCalls.add("confirm");
            }

            @Override
            public void cancel(View view) {
                mCalls.add("cancel");
            }

            @Override
            public void dismiss(boolean isBtn) {
                mCalls.add("dismiss " + isBtn);
            }
        });
        // The cancel button reports cancel, then dismiss with true.
        dialog.mCancelBtn.performClick();
        idle();
        dialog.show();
        // Dismissing in code reports dismiss with false, which tells a button close from any other
        // close.
        dialog.dismiss();
        idle();
        assertEquals(Arrays.asList("cancel", "dismiss true", "dismiss false"), mCalls);
    }

    @Test
    public void inputDialogHandsTypedTextToOnComplete() {
        CommonInputDialog dialog = new CommonInputDialog(mActivity);
        dialog.show();
        dialog.setOnClickListener(new CommonInputDialog.OnClickListener() {
            @Override
            public void onComplete(String text) {
                mCalls.add(text);
            }

            @Override
            public void onCancel() {
                mCalls.add("cancel");
            }
        });
        dialog.mInputEt.setText("Door bell");
        dialog.mConfirmBtn.performClick();
        assertEquals(Arrays.asList("Door bell"), mCalls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bottomListDialogReportsTheCheckedPositions() {
        // Created without an activity; it is attached when shown through the fragment manager.
        BottomListDialog dialog = new BottomListDialog();
        dialog.setSelectedListener(new BottomListDialog.SelectedListener() {
            @Override
            public void onSelected(String headTitle, List<Integer> positions) {
                mCalls.add(headTitle + " " + positions);
            }
        });
        List<BottomListDialog.ItemInfo> items = new ArrayList<>();
        for (String text : new String[]{"Mon", "Tue", "Wed"}) {
            BottomListDialog.ItemInfo info = new BottomListDialog.ItemInfo();
            info.setText(text);
            items.add(info);
        }
        dialog.setHeadTitle("Copy to");
        // Multiple select mode lets several rows be checked at once.
        dialog.addItems(items, BottomListDialog.SELECT_MODE_MULTIPLE);
        dialog.show(mActivity.getSupportFragmentManager(), "copy");
        // A shown fragment's view is created only when the queued transaction runs, so getView
        // would return null without this call.
        idle();
        View root = dialog.getView();
        RecyclerView list = root.findViewById(R.id.dialog_list_rv);
        // Taps rows 0 and 2, Mon and Wed; on confirm the listener gets the head title and the
        // positions [0, 2].
        list.getChildAt(0).performClick();
        list.getChildAt(2).performClick();
        root.findViewById(R.id.dialog_confirm_btn).performClick();
        assertEquals(Arrays.asList("Copy to [0, 2]"), mCalls);
    }

    @Test
    public void listDialogFragmentHandsOnTheTappedItem() {
        ListDialogFragment dialog = new ListDialogFragment();
        // Items are added before show; the key read back in the listener for row 1 is Gaode.
        dialog.addContentItem("Baidu");
        dialog.addContentItem("Gaode");
        dialog.setOnItemClickListener(new ListDialogFragment.OnItemDialogFragmentListener() {
            @Override
            public void onItemDialogFragment(View view, ListDialogFragment.ItemInfo itemInfo, int position) {
                mCalls.add(itemInfo.getItemKey() + " " + position);
            }
        });
        dialog.show(mActivity.getSupportFragmentManager(), "map");
        idle();
        RecyclerView list = dialog.getView().findViewById(R.id.dialog_list_rv);
        // Taps the second row, so the listener gets Gaode with position 1.
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList("Gaode 1"), mCalls);
    }
}
