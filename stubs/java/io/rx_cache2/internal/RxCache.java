/*
 * Stand-in for RxCache's builder, only as far as MVPArms' RxCacheConfiguration hands it to the
 * app. The app declares no cached provider, so no cache is built from it.
 */
package io.rx_cache2.internal;

public final class RxCache {
    private RxCache() {
    }

    public static final class Builder {
        /**
         * The library's Builder also has persistence, which builds the cache. This Builder has no
         * such method.
         */
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }
    }
}
