package app.common

/** Play services' argument checks, under the name these callers import. */
typealias Preconditions = com.google.android.gms.common.internal.Preconditions
