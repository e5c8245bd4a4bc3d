// Stub: a small stand-in for the thin-downloadmanager library, which no registry here serves;
// just the members that MyService calls.
package com.thin.downloadmanager;

import android.net.Uri;

/** What to download, where to, and whom to tell. */
public class DownloadRequest {
    public enum Priority { HIGH }

    final Uri uri;
    Uri destination;
    DownloadStatusListener listener;

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    public DownloadRequest setDestinationURI(Uri destination) {
        this.destination = destination;
        return this;
    }

    /** Every request here has the one priority, so the manager runs them in the order added. */
    public DownloadRequest setPriority(Priority priority) {
        return this;
    }

    public DownloadRequest setDownloadListener(DownloadStatusListener listener) {
        this.listener = listener;
        return this;
    }
}
