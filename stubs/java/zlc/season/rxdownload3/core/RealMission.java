package zlc.season.rxdownload3.core;

import android.net.Uri;

import java.io.File;

/**
 * Stand-in for RxDownload3's RealMission: a mission being downloaded,
 * with its file and its progress.
 */
public class RealMission {

    public static final int DOWNLOADING = 1;
    public static final int SUCCEEDED = 2;
    public static final int FAILED = 3;

    private final Mission actual;
    private final File file;
    private long downloadSize;
    private long totalSize = -1;
    private int status = DOWNLOADING;

    public RealMission(Mission actual, File defaultPath) {
        this.actual = actual;
        String name = actual.getSaveName() != null ? actual.getSaveName() : Uri.parse(actual.getUrl()).getLastPathSegment();
        String path = actual.getSavePath() != null ? actual.getSavePath() : defaultPath.getPath();
        this.file = new File(path, name);
    }

    public Mission getActual() {
        return actual;
    }

    public File getFile() {
        return file;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public int getStatus() {
        return status;
    }

    /** The response has begun: totalSize is -1 when the server does not tell it. */
    public void started(long totalSize) {
        this.totalSize = totalSize;
        downloadSize = 0;
        status = DOWNLOADING;
    }

    public Status arrived(int count) {
        downloadSize += count;
        return new Status(downloadSize, totalSize);
    }

    public Succeed succeeded() {
        status = SUCCEEDED;
        return new Succeed(downloadSize, totalSize);
    }

    public Failed failed() {
        status = FAILED;
        return new Failed(downloadSize, totalSize);
    }
}
