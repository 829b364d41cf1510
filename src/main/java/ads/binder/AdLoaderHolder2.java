/*
 * Holds one NativeAdData in the final adLoader field set at construction.
 */
package ads.binder;

import callbacks.NativeAdData;

public final class AdLoaderHolder2 extends AdLoaderHolderBase {

    public final NativeAdData adLoader;

    public AdLoaderHolder2(NativeAdData nativeAdData) {
        this.adLoader = nativeAdData;
    }
}
