/*
 * Each function id keys both its label in LABELS and its on-state in mOn. bind makes one adapter
 * per bar and keeps it. setFunctionOn changes the shared state and redraws every kept bar, so a
 * function shown in several bars looks the same in each. Taps go straight to the listener given
 * for that bar. The helper does not change any on-state by itself.
 */
package com.bravora.modulemain.helper.display;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravora.modulemain.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Fills the display's function bars (the rows of buttons under the video) and tells the listener
 * which function was tapped. A function can be shown as on (recording, sound, talk...).
 */
public class DisplayFunctionViewHelper {

    /**
     * These ids are also indices into LABELS. A new function needs its label at the same position
     * there.
     */
    public static final int FUNC_SCREENSHOT = 1;
    public static final int FUNC_RECORD = 2;
    public static final int FUNC_TALK = 3;
    public static final int FUNC_SOUND = 4;
    public static final int FUNC_PRESET = 5;
    public static final int FUNC_PRESET_POSITION = 6;
    public static final int FUNC_PTZ_MORE = 7;
    public static final int FUNC_PLAYBACK = 8;
    public static final int FUNC_LIVE = 9;

    /**
     * Index 0 is a placeholder because the ids start at 1. For example, FUNC_TALK (3) reads
     * LABELS[3], the talk label.
     */
    private static final int[] LABELS = {0, R.string.main_display_func_screenshot, R.string.main_display_func_record,
            R.string.main_display_func_talk, R.string.main_display_func_sound, R.string.main_display_func_preset,
            R.string.main_display_func_preset_position, R.string.main_display_func_more,
            R.string.main_display_func_playback, R.string.main_display_func_live};

    private final Context mContext;
    /**
     * This on-state is shared by every bar bound through this helper.
     */
    private final Set<Integer> mOn = new HashSet<>();
    /**
     * Adapters stay here for the helper's whole life. Binding a RecyclerView a second time adds
     * another adapter rather than replacing the first.
     */
    private final Set<FunctionAdapter> mAdapters = new HashSet<>();

    public DisplayFunctionViewHelper(Context context) {
        mContext = context;
    }

    /**
     * Shows the functions in a horizontal row of the list.
     */
    public void bind(RecyclerView recyclerView, int[] functions, OnFunctionClickListener listener) {
        FunctionAdapter adapter = new FunctionAdapter(functions, listener);
        mAdapters.add(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Because this is a set, turning a function on twice, or off when it is already off, leaves
     * the state unchanged, but every bar is still redrawn.
     */
    public void setFunctionOn(int function, boolean on) {
        if (on) {
            mOn.add(function);
        } else {
            mOn.remove(function);
        }
        for (FunctionAdapter adapter : mAdapters) {
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isFunctionOn(int function) {
        return mOn.contains(function);
    }

    private class FunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int[] mFunctions;
        private final OnFunctionClickListener mListener;

        FunctionAdapter(int[] functions, OnFunctionClickListener listener) {
            mFunctions = functions;
            mListener = listener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.main_item_display_function, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final int function = mFunctions[position];
            // The item layout's root must be a TextView, or this cast fails.
            TextView textView = (TextView) holder.itemView;
            textView.setText(LABELS[function]);
            // The selected state marks the function as on for this drawing; it is refreshed on
            // every notifyDataSetChanged.
            textView.setSelected(mOn.contains(function));
            // The listener is set again on each bind, so it carries the function now at this
            // position.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is allowed; taps on that bar are then ignored.
                    if (mListener != null) {
                        mListener.onFunctionClick(v, function);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mFunctions.length;
        }
    }

    public interface OnFunctionClickListener {

        void onFunctionClick(View view, int function);
    }
}
