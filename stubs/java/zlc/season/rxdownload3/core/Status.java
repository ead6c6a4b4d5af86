package zlc.season.rxdownload3.core;

/** Stand-in for RxDownload3's Status: how much of a download has arrived. */
public class Status {

    private final long downloadSize;
    private final long totalSize;

    public Status(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    /** -1 when the server did not tell the length */
    public long getTotalSize() {
        return totalSize;
    }
}
