package app.lazy

typealias LazyValue = com.bumptech.glide.util.GlideSuppliers.GlideSupplier<*>
