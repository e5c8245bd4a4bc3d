// Stub: a small stand-in for the thin-downloadmanager library, which no registry here serves;
// just the members that MyService calls. It downloads over HTTP on its own threads.
package com.thin.downloadmanager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThinDownloadManager {
    /** What query() answers for an id that this manager does not hold. */
    public static final int STATUS_NOT_FOUND = 32;
    static final int STATUS_RUNNING = 2;

    private final ThreadPoolExecutor threads;
    private final AtomicInteger lastId = new AtomicInteger();
    private final Set<Integer> held = ConcurrentHashMap.newKeySet();

    public ThinDownloadManager(int threadPoolSize) {
        threads = new ThreadPoolExecutor(threadPoolSize, threadPoolSize,
                1, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>());
        // Idle threads end, so that a manager whose downloads are done holds none.
        threads.allowCoreThreadTimeOut(true);
    }

    /** Queues the request on this manager's threads and returns its id, above 0. */
    public int add(DownloadRequest request) {
        int id = lastId.incrementAndGet();
        held.add(id);
        threads.execute(() -> {
            try {
                download(id, request);
            } finally {
                held.remove(id);
            }
        });
        return id;
    }

    public int query(int id) {
        return held.contains(id) ? STATUS_RUNNING : STATUS_NOT_FOUND;
    }

    private void download(int id, DownloadRequest request) {
        DownloadStatusListener listener = request.listener;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                listener.onDownloadFailed(id, code, connection.getResponseMessage());
                return;
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            int reported = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(request.destination.getPath())) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != reported) {
                        reported = percent;
                        listener.onProgress(id, total, done, percent);
                    }
                }
            }
            if (reported != 100) {
                listener.onProgress(id, total, done, 100);
            }
            listener.onDownloadComplete(id);
        } catch (IOException e) {
            listener.onDownloadFailed(id, 0, e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
