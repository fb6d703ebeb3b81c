package com.google.android.gms.internal.play_billing

/** A billing listener that a callback holder hands on. */
interface e_2
