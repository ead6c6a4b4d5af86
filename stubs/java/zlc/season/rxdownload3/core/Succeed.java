package zlc.season.rxdownload3.core;

/** Stand-in for RxDownload3's Succeed: the whole file is saved. */
public class Succeed extends Status {

    public Succeed(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
