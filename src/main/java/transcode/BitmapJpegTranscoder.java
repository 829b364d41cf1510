/*
 * Encodes a bitmap resource as an in-memory JPEG at quality 100 and returns the bytes as a
 * ByteArrayResource; the options argument is not read.
 */
package transcode;

import android.graphics.Bitmap;

import bytes.ByteArrayResource;

import java.io.ByteArrayOutputStream;

import app.image.options.Options;

import resource.MiscUseCase;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap}s into jpeg {@code byte[]}s using
 * {@link Bitmap#compress(Bitmap.CompressFormat, int, java.io.OutputStream)}.
 */
public final class BitmapJpegTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;

    public final int quality;

    public BitmapJpegTranscoder() {
        format = Bitmap.CompressFormat.JPEG;
        quality = 100;
    }

    @Override
    public final MiscUseCase<byte[]> transcode(MiscUseCase<Bitmap> toTranscode, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        toTranscode.get().compress(format, quality, os);
        // Recycled only after compress has read the pixels; the caller must not use the input
        // resource afterwards.
        toTranscode.recycle();
        return new ByteArrayResource(os.toByteArray());
    }
}
