package zlc.season.rxdownload3.extension;

import android.content.Context;

import java.io.File;

/** Stand-in for RxDownload3's Extension: something done with a downloaded file. */
public interface Extension {
    void apply(Context context, File file);
}
