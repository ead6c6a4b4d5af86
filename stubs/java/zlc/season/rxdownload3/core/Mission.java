package zlc.season.rxdownload3.core;

/** Stand-in for RxDownload3's Mission: one URL and where it is saved. */
public class Mission {

    private final String url;
    private final String saveName;
    private final String savePath;

    public Mission(String url, String saveName, String savePath) {
        this.url = url;
        this.saveName = saveName;
        this.savePath = savePath;
    }

    /** A mission saved under the URL's last path segment in the configured folder. */
    public Mission(String url) {
        this(url, null, null);
    }

    /** Copies another mission */
    public Mission(Mission mission) {
        this(mission.url, mission.saveName, mission.savePath);
    }

    public String getUrl() {
        return url;
    }

    public String getSaveName() {
        return saveName;
    }

    public String getSavePath() {
        return savePath;
    }
}
