package zlc.season.rxdownload3.core;

/** Stand-in for RxDownload3's Failed: the download stopped with an error. */
public class Failed extends Status {

    /**
     * Holds no throwable, unlike RxDownload3's Failed.
     */
    public Failed(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
