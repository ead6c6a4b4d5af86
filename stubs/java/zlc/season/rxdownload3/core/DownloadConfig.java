package zlc.season.rxdownload3.core;

import android.content.Context;
import android.os.Environment;

import zlc.season.rxdownload3.extension.Extension;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RxDownload3's DownloadConfig (a Kotlin object): INSTANCE is the instance, its
 * Builder is made by Builder.Companion.create(context).
 */
public final class DownloadConfig {

    public static final DownloadConfig INSTANCE = new DownloadConfig();

    private Context context;
    private zlc.season.rxdownload3.database.SQLiteActor dbActor;
    private File defaultPath;
    private final List<Class<? extends Extension>> extensions = new ArrayList<>();

    private DownloadConfig() {
    }

    public void init(Builder builder) {
        context = builder.context;
        // With enableDb(true) but no setDbActor call, dbActor stays null here and nothing is
        // recorded, whereas RxDownload3 falls back to its own SQLiteActor.
        dbActor = builder.enableDb ? builder.dbActor : null;
        defaultPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        extensions.clear();
        extensions.addAll(builder.extensions);
    }

    public Context context() {
        return context;
    }

    /** the folder a mission without its own path is saved in */
    public File defaultPath() {
        return defaultPath;
    }

    /** null unless the db is enabled */
    public zlc.season.rxdownload3.database.SQLiteActor dbActor() {
        return dbActor;
    }

    public boolean hasExtension(Class<? extends Extension> type) {
        return extensions.contains(type);
    }

    public static final class Builder {

        public static final Companion Companion = new Companion();

        public static final class Companion {
            public Builder create(Context context) {
                return new Builder(context);
            }
        }

        private final Context context;
        private final List<Class<? extends Extension>> extensions = new ArrayList<>();
        private boolean enableDb;
        private zlc.season.rxdownload3.database.SQLiteActor dbActor;

        private Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /** Missions are recorded through the db actor */
        public Builder enableDb(boolean enable) {
            enableDb = enable;
            return this;
        }

        public Builder setDbActor(zlc.season.rxdownload3.database.SQLiteActor actor) {
            dbActor = actor;
            return this;
        }

        public Builder addExtension(Class<? extends Extension> extension) {
            extensions.add(extension);
            return this;
        }

        /** Downloads run on RxJava's io threads, no service is needed */
        public Builder enableService(boolean enable) {
            return this;
        }

        /** The stand-in posts no notification */
        public Builder enableNotification(boolean enable) {
            return this;
        }

        /** A download starts when it is created */
        public Builder enableAutoStart(boolean enable) {
            return this;
        }
    }
}
