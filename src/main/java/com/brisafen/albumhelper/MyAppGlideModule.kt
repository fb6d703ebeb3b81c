/*
 * Glide finds this module through the @GlideModule annotation. Glide calls applyOptions while it
 * builds, to pick the disk cache, and registerComponents afterwards, to route URL loads through
 * the OkHttp client.
 */
package com.brisafen.albumhelper

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.google.android.gms.internal.play_billing.B_2
import app.media.actions.AdConfigSupplier
import okhttp3.OkHttpClient
import app.dispatch3.DispatchUtils
import app.core.prefs.StorageUtil
import java.io.File
import java.io.InputStream

@GlideModule
class MyAppGlideModule : AppGlideModule() {
    /**
     * 使用 lazy，延迟创建网络客户端。
     */
    val okHttpClient = lazy(AdConfigSupplier(11))

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        try {
            // When ready, the cache is 100 MiB (104,857,600 bytes) under
            // .albumCache/a_image_disk_cache. Otherwise it is 30 MiB (31,457,280 bytes) in the
            // app's internal cache directory. Both products fit in Int before toLong.
            if (DispatchUtils.isReady(context)) {
                val path = StorageUtil.getExternalDir(".albumCache" + File.separator + "a_image_disk_cache")
                builder.setDiskCache(
                    DiskLruCacheFactory(path, (100 * 1048576).toLong()))
            } else {
                builder.setDiskCache(
                    InternalCacheDiskCacheFactory(context, "b_image_disk_cache", (30 * 1048576).toLong()))
            }
        } catch (e: Throwable) {
            // On any Throwable the error goes to B_2.d, and the builder keeps Glide's default disk
            // cache.
            B_2.d(e)
        }
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace swaps Glide's default GlideUrl-to-InputStream loader, and reading value here is
        // the first access that creates the lazy client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient.value as OkHttpClient))
    }
}
