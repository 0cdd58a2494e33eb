package com.dalvafen.http.cache;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Writes cache files in the background. Every manager shares one queue and one writer thread, so
 * a task put by one manager can be removed by another while it is still pending. Pending tasks
 * run highest priority first (then in the order they were put). Before writing, files in the
 * same folder older than the manager's maximum duration are deleted as expired.
 */
public class LocalCacheManager {

    private static final String TAG = "LocalCacheManager";

    private static final PriorityBlockingQueue<Task> sQueue = new PriorityBlockingQueue<>();
    private static final AtomicLong sSequence = new AtomicLong();
    private static Thread sWorker;

    private final ICache mCache;
    private final long mMaxDuration;

    private LocalCacheManager(Builder builder) {
        mCache = builder.mCache;
        mMaxDuration = builder.mMaxDuration;
    }

    /**
     * Queues a write of the source under the key.
     *
     * @param priority higher runs first among pending tasks
     */
    public void put(ICache.Source source, String key, int priority) {
        startWorker();
        sQueue.add(new Task(this, source, key, priority, sSequence.getAndIncrement()));
    }

    /**
     * Drops every pending write put under the key; a write already running is not stopped.
     */
    public void removeTask(String key) {
        Iterator<Task> iterator = sQueue.iterator();
        while (iterator.hasNext()) {
            Task task = iterator.next();
            if (task.mKey == null ? key == null : task.mKey.equals(key)) {
                sQueue.remove(task);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void write(ICache.Source source) throws IOException {
        File dir = source.getFile().getParentFile();
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null && mMaxDuration > 0) {
            long now = System.currentTimeMillis();
            for (File file : files) {
                if (file.isFile() && now - file.lastModified() > mMaxDuration) {
                    file.delete();
                }
            }
        }
        mCache.save(source);
    }

    private static synchronized void startWorker() {
        if (sWorker != null) {
            return;
        }
        sWorker = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    Task task;
                    try {
                        task = sQueue.take();
                    } catch (InterruptedException e) {
                        return;
                    }
                    try {
                        task.mManager.write(task.mSource);
                    } catch (IOException | RuntimeException e) {
                        Log.w(TAG, "cache write failed: " + task.mKey, e);
                    }
                }
            }
        }, TAG);
        sWorker.setDaemon(true);
        sWorker.start();
    }

    private static class Task implements Comparable<Task> {
        final LocalCacheManager mManager;
        final ICache.Source mSource;
        final String mKey;
        final int mPriority;
        final long mSequence;

        Task(LocalCacheManager manager, ICache.Source source, String key, int priority, long sequence) {
            mManager = manager;
            mSource = source;
            mKey = key;
            mPriority = priority;
            mSequence = sequence;
        }

        @Override
        public int compareTo(Task other) {
            if (mPriority != other.mPriority) {
                return mPriority > other.mPriority ? -1 : 1;
            }
            return mSequence < other.mSequence ? -1 : (mSequence == other.mSequence ? 0 : 1);
        }
    }

    public static class Builder {
        private ICache mCache;
        private long mMaxDuration;

        public Builder setCache(ICache cache) {
            mCache = cache;
            return this;
        }

        /**
         * @param maxDuration how long, in milliseconds, a cache file stays valid
         */
        public Builder setMaxDuration(long maxDuration) {
            mMaxDuration = maxDuration;
            return this;
        }

        public LocalCacheManager build() {
            return new LocalCacheManager(this);
        }
    }
}
