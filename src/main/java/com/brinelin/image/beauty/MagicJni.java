/*
 * Declares static native methods, backed by the MagicJni library that loads when the class
 * initializes, which turn a Bitmap into a ByteBuffer and back, release that buffer, and take float
 * levels for skin smoothing and whitening.
 */
package com.brinelin.image.beauty;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public abstract class MagicJni {
    static {
        System.loadLibrary("MagicJni");
    }

    public static native void jniFreeBitmapData(ByteBuffer inDatas);

    public static native Bitmap jniGetBitmapFromStoredBitmapData(ByteBuffer inDatas);

    public static native void jniInitMagicBeautify(ByteBuffer inDatas);

    public static native void jniStartSkinSmooth(float level);

    public static native void jniStartWhiteSkin(float level);

    public static native ByteBuffer jniStoreBitmapData(Bitmap bitmap);

    public static native void jniUnInitMagicBeautify();
}
