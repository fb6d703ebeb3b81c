package app.supplier

typealias Supplier = com.bumptech.glide.util.GlideSuppliers.GlideSupplier<Any?>
