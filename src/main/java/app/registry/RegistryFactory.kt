package app.registry

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry

// Glide's RegistryFactory is package-private, so its createAndInitRegistry is reached by reflection.
object RegistryFactory {
    @JvmStatic
    fun createRegistry(glide: Glide, modules: List<*>, annotationGeneratedModule: Any?): Registry =
        Class.forName("com.bumptech.glide.RegistryFactory").declaredMethods.first { it.name == "createAndInitRegistry" }
            .apply { isAccessible = true }.invoke(null, glide, modules, annotationGeneratedModule) as Registry
}
