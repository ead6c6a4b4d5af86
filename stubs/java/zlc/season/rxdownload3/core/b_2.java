package zlc.season.rxdownload3.core;

import android.content.Context;
import android.os.Environment;

import zlc.season.rxdownload3.extension.Extension;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RxDownload3's DownloadConfig (a Kotlin object) under its obfuscated names: c is the
 * instance, a(builder) = init, a_2 the Builder reached as a_2.a.a(context) = Builder.create.
 */
public final class b_2 {

    /** INSTANCE */
    public static final b_2 c = new b_2();

    private Context context;
    private zlc.season.rxdownload3.a.b_2 dbActor;
    private File defaultPath;
    private final List<Class<? extends Extension>> extensions = new ArrayList<>();

    private b_2() {
    }

    /** init */
    public void a(a_2 builder) {
        context = builder.context;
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
    public zlc.season.rxdownload3.a.b_2 dbActor() {
        return dbActor;
    }

    public boolean hasExtension(Class<? extends Extension> type) {
        return extensions.contains(type);
    }

    /** Builder */
    public static final class a_2 {

        /** Companion */
        public static final Companion a = new Companion();

        public static final class Companion {
            /** create */
            public a_2 a(Context context) {
                return new a_2(context);
            }
        }

        private final Context context;
        private final List<Class<? extends Extension>> extensions = new ArrayList<>();
        private boolean enableDb;
        private zlc.season.rxdownload3.a.b_2 dbActor;

        private a_2(Context context) {
            this.context = context.getApplicationContext();
        }

        /** enableDb: missions are recorded through the db actor */
        public a_2 a(boolean enable) {
            enableDb = enable;
            return this;
        }

        /** setDbActor */
        public a_2 a(zlc.season.rxdownload3.a.b_2 actor) {
            dbActor = actor;
            return this;
        }

        /** addExtension */
        public a_2 a(Class<? extends Extension> extension) {
            extensions.add(extension);
            return this;
        }

        /** enableService: downloads run on RxJava's io threads, no service is needed */
        public a_2 b(boolean enable) {
            return this;
        }

        /** enableNotification: the stand-in posts no notification */
        public a_2 c(boolean enable) {
            return this;
        }

        /** enableAutoStart: a download starts when it is created */
        public a_2 d(boolean enable) {
            return this;
        }
    }
}
