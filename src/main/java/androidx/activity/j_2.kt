package androidx.activity

/** The name the decompiled code gives androidx.activity.ComponentActivity. */
typealias j_2 = ComponentActivity
