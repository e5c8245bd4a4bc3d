// Stub: a small stand-in for the thin-downloadmanager library, which no registry here serves;
// just the members that MyService calls.
package com.thin.downloadmanager;

import android.net.Uri;

/** What to download, where to, and whom to tell. */
public class DownloadRequest {
    public enum Priority { HIGH }

    final Uri uri;
    Uri destination;
    Priority priority;
    DownloadStatusListener listener;

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    public DownloadRequest setDestinationURI(Uri destination) {
        this.destination = destination;
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public DownloadRequest setDownloadListener(DownloadStatusListener listener) {
        this.listener = listener;
        return this;
    }
}
