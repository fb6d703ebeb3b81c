package com.brisafen.albumhelper

import android.content.Context
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.b_2
import com.bumptech.glide.f_2
import com.bumptech.glide.i_2
import com.google.android.gms.internal.play_billing.B_2
import diskcache.DirectoryGetter
import diskcache.DiskCacheFactory
import diskcache.InternalDiskCacheFactory
import factory.LazyFactory
import glideokhttp.OkHttpLoaderFactory
import okhttp3.OkHttpClient
import permission.PermissionUtils
import app.core.prefs.StorageUtil
import java.io.File

/**
 * The image disk cache lives in shared storage when permission is granted and in app-internal
 * storage otherwise.
 */
@GlideModule
class MyAppGlideModule : B_2() {
    /**
     * 使用 lazy，延迟创建网络客户端。
     */
    val okHttpClient = lazy(LazyFactory(11))

    override fun b(context: Context, builder: f_2) {
        try {
            if (PermissionUtils.hasStoragePermission(context)) {
                val path = StorageUtil.getPath(".albumCache" + File.separator + "a_image_disk_cache")
                // 100 * 1048576 bytes = 100 MiB for the shared cache, against 30 MiB for the
                // internal one.
                builder.i =
                    DiskCacheFactory(DirectoryGetter(path, 0), (100 * 1048576).toLong(), 0)
            } else {
                builder.i =
                    InternalDiskCacheFactory(context, "b_image_disk_cache", (30 * 1048576).toLong())
            }
        } catch (e: Throwable) {
            // Any failure is passed to B_2.d, and no cache factory is set here.
            B_2.d(e)
        }
    }

    override fun y(context: Context, glide: b_2, registry: i_2) {
        // The first access to value creates the client.
        registry.l(OkHttpLoaderFactory(okHttpClient.value as OkHttpClient))
    }
}
