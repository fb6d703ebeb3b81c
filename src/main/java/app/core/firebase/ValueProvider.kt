package app.core.firebase

import com.google.android.gms.dynamite.DynamiteModule

/** The local and remote versions of a dynamite module, as the module loader reports them. */
typealias ValueProvider = DynamiteModule.VersionPolicy.IVersions
