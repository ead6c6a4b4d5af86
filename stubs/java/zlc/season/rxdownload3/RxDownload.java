package zlc.season.rxdownload3;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.DownloadConfig;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.RealMission;
import zlc.season.rxdownload3.extension.Extension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for RxDownload3's RxDownload: downloads a URL to a file with OkHttp on an io thread,
 * reporting progress; with the db enabled in the DownloadConfig each mission's row is written
 * through the configured db actor. An extension added to the config can then be run on the file.
 */
public final class RxDownload {

    public static final RxDownload INSTANCE = new RxDownload();

    /** Passes through RetrofitUrlManager like the app's own client, so the URL's host is rewritten too. */
    private final OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build();

    private RxDownload() {
    }

    /**
     * Downloads the URL into the configured folder when subscribed (whether or not autoStart is
     * set): progress statuses, then a Succeed, or a Failed if the download breaks off.
     */
    public Flowable<Status> create(String url, boolean autoStart) {
        Mission mission = new Mission(url);
        // Every subscription fetches the whole file from byte 0 with no Range header, whereas
        // RxDownload3 resumes a partial download.
        return Flowable.<Status>create(emitter -> download(mission, emitter), BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io());
    }

    /** Runs an extension (one added to the DownloadConfig) on the mission's downloaded file. */
    public Completable extension(String url, Class<? extends Extension> type) {
        return Completable.fromAction(() -> {
            if (!DownloadConfig.INSTANCE.hasExtension(type)) throw new IllegalStateException(type.getName() + " is not configured");
            File file = new RealMission(new Mission(url), DownloadConfig.INSTANCE.defaultPath()).getFile();
            if (!file.isFile()) throw new IllegalStateException("not downloaded: " + url);
            type.newInstance().apply(DownloadConfig.INSTANCE.context(), file);
        });
    }

    private void save(RealMission mission) {
        if (DownloadConfig.INSTANCE.dbActor() != null) DownloadConfig.INSTANCE.dbActor().save(mission);
    }

    private void download(Mission mission, FlowableEmitter<Status> emitter) {
        RealMission real = null;
        File part = null;
        try {
            real = new RealMission(mission, DownloadConfig.INSTANCE.defaultPath());
            File target = real.getFile();
            part = new File(target.getPath() + ".part");
            try (Response response = client.newCall(new Request.Builder().url(mission.getUrl()).build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + mission.getUrl());
                ResponseBody body = response.body();
                real.started(body.contentLength());
                save(real);
                File dir = target.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        if (emitter.isCancelled()) {
                            part.delete();
                            return;
                        }
                        out.write(buffer, 0, count);
                        // Progress comes as plain Status objects rather than RxDownload3's
                        // Downloading subclass, so a check for Downloading never matches here.
                        emitter.onNext(real.arrived(count));
                    }
                }
            }
            if (!part.renameTo(target)) throw new IOException("cannot save " + target);
            Status done = real.succeeded();
            save(real);
            emitter.onNext(done);
        } catch (Exception e) {
            if (part != null) part.delete();
            emitter.onNext(real != null ? real.failed() : new Failed(0, -1));
        }
        emitter.onComplete();
    }
}
