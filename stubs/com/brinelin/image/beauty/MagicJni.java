// Stand-in for the photo editor's native beauty library libMagicJni.so (not served): the same
// entry points, done in Java on the pixels of the stored bitmap.
package com.brinelin.image.beauty;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public abstract class MagicJni {
    /** The stored bitmap as given to jniInitMagicBeautify: its pixels are the source of every pass. */
    private static int[] source;
    private static ByteBuffer target;

    /** Stores the bitmap's size and ARGB pixels in a direct buffer: width, height, then the pixels. */
    public static ByteBuffer jniStoreBitmapData(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        ByteBuffer buffer = ByteBuffer.allocateDirect((pixels.length + 2) * 4);
        buffer.asIntBuffer().put(width).put(height).put(pixels);
        return buffer;
    }

    public static Bitmap jniGetBitmapFromStoredBitmapData(ByteBuffer inDatas) {
        IntBuffer ints = inDatas.asIntBuffer();
        int width = ints.get(0), height = ints.get(1);
        int[] pixels = new int[width * height];
        ints.position(2);
        ints.get(pixels);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    public static void jniFreeBitmapData(ByteBuffer inDatas) {
        if (inDatas == target) jniUnInitMagicBeautify();
    }

    /** Keeps the stored pixels as they are now, so that each later pass starts from them. */
    public static void jniInitMagicBeautify(ByteBuffer inDatas) {
        IntBuffer ints = inDatas.asIntBuffer();
        source = new int[ints.capacity() - 2];
        ints.position(2);
        ints.get(source);
        target = inDatas;
    }

    public static void jniUnInitMagicBeautify() {
        source = null;
        target = null;
    }

    /** Blends each skin-toned pixel with the mean of its neighbourhood, by level (0..1). */
    public static void jniStartSkinSmooth(float level) {
        if (target == null) return;
        IntBuffer ints = target.asIntBuffer();
        int width = ints.get(0), height = ints.get(1);
        int radius = Math.max(1, Math.min(width, height) / 100);
        int[] out = new int[source.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = source[y * width + x];
                if (!isSkin(p)) {
                    out[y * width + x] = p;
                    continue;
                }
                int r = 0, g = 0, b = 0, n = 0;
                for (int j = Math.max(0, y - radius); j <= Math.min(height - 1, y + radius); j++) {
                    for (int i = Math.max(0, x - radius); i <= Math.min(width - 1, x + radius); i++) {
                        int q = source[j * width + i];
                        r += (q >> 16) & 0xff;
                        g += (q >> 8) & 0xff;
                        b += q & 0xff;
                        n++;
                    }
                }
                out[y * width + x] = (p & 0xff000000)
                        | mix((p >> 16) & 0xff, r / n, level) << 16
                        | mix((p >> 8) & 0xff, g / n, level) << 8
                        | mix(p & 0xff, b / n, level);
            }
        }
        ints.position(2);
        ints.put(out);
    }

    /** Lifts every channel along a log curve, by level (0..1). */
    public static void jniStartWhiteSkin(float level) {
        if (target == null) return;
        double beta = 1 + level * 4;
        int[] curve = new int[256];
        for (int c = 0; c < 256; c++) {
            curve[c] = (int) Math.round(255 * Math.log(c / 255.0 * (beta - 1) + 1) / Math.log(beta));
        }
        int[] out = new int[source.length];
        for (int k = 0; k < source.length; k++) {
            int p = source[k];
            out[k] = (p & 0xff000000) | curve[(p >> 16) & 0xff] << 16 | curve[(p >> 8) & 0xff] << 8 | curve[p & 0xff];
        }
        IntBuffer ints = target.asIntBuffer();
        ints.position(2);
        ints.put(out);
    }

    private static boolean isSkin(int p) {
        int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
        return r > 95 && g > 40 && b > 20 && r > g && r > b && r - Math.min(g, b) > 15;
    }

    private static int mix(int from, int to, float level) {
        return Math.max(0, Math.min(255, Math.round(from + (to - from) * level)));
    }
}
