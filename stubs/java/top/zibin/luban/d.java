package top.zibin.luban;

import java.io.File;

/** Stand-in for Luban's OnCompressListener under its obfuscated name. */
public interface d {
    /** onStart */
    void a();

    /** onSuccess */
    void a(File file);

    /** onError */
    void a(Throwable e);
}
