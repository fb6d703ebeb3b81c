/*
 * Stand-in for internals of Google Analytics for Firebase (the measurement SDK's flag registry), which the
 * decompiled app helpers name under these obfuscated names and which no served library has: the
 * helpers' flag-reader branches compile against it. Nothing in the app reaches those branches, so
 * every flag reads as null.
 */
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

class MeasurementFlag {
    fun b(): Any? = null
}

class FlagValue {
    @JvmField
    val a: Any? = null
}

class FlagHolder {
    @JvmField
    val a = FlagValue()
}

object A3_2 {
    @JvmField
    val a = MeasurementFlag()
}

object B3_2 {
    @JvmField
    val b = FlagHolder()
}

interface C3_2

object D3_2 {
    @JvmField
    val a = MeasurementFlag()
}

object E3_2 {
    @JvmField
    val b = Supplier<Any?> { null }
}

object G3_2 {
    @JvmField
    val b = MeasurementFlag()
    @JvmField
    val c = MeasurementFlag()
    @JvmField
    val f = MeasurementFlag()
}

object H3_2 {
    @JvmField
    val b = Supplier<Any?> { null }
}

object J3_2 {
    @JvmField
    val a = MeasurementFlag()
    @JvmField
    val b = MeasurementFlag()
    @JvmField
    val d = MeasurementFlag()
    @JvmField
    val e = MeasurementFlag()
    @JvmField
    val f = MeasurementFlag()
    @JvmField
    val g = MeasurementFlag()
    @JvmField
    val h = MeasurementFlag()
}

object K3_2 {
    @JvmField
    val b = FlagHolder()
}

interface L3_2

object M3_2 {
    @JvmField
    val a = MeasurementFlag()
}

object N3_2 {
    @JvmField
    val b = FlagHolder()
}

interface O3_2

object P3_2 {
    @JvmField
    val a = MeasurementFlag()
}

object Q3_2 {
    @JvmField
    val b = FlagHolder()
}

object R2_2 {
    @JvmField
    val b = FlagHolder()
}

interface R3_2

interface S2_2

object S3_2 {
    @JvmField
    val a = MeasurementFlag()
}

object T2_2 {
    @JvmField
    val a = MeasurementFlag()
}

object T3_2 {
    @JvmField
    val b = FlagHolder()
}

object U2_2 {
    @JvmField
    val b = Supplier<Any?> { null }
}

interface U3_2

object V3_2 {
    @JvmField
    val a = MeasurementFlag()
}

object W2_2 {
    @JvmField
    val A = MeasurementFlag()
    @JvmField
    val B = MeasurementFlag()
    @JvmField
    val C = MeasurementFlag()
    @JvmField
    val D = MeasurementFlag()
    @JvmField
    val E = MeasurementFlag()
    @JvmField
    val F = MeasurementFlag()
    @JvmField
    val H = MeasurementFlag()
    @JvmField
    val I = MeasurementFlag()
    @JvmField
    val J = MeasurementFlag()
    @JvmField
    val L = MeasurementFlag()
    @JvmField
    val M = MeasurementFlag()
    @JvmField
    val N = MeasurementFlag()
    @JvmField
    val P = MeasurementFlag()
    @JvmField
    val R = MeasurementFlag()
    @JvmField
    val S = MeasurementFlag()
    @JvmField
    val W = MeasurementFlag()
    @JvmField
    val X = MeasurementFlag()
    @JvmField
    val Y = MeasurementFlag()
    @JvmField
    val Z = MeasurementFlag()
    @JvmField
    val a = MeasurementFlag()
    @JvmField
    val a0 = MeasurementFlag()
    @JvmField
    val b = MeasurementFlag()
    @JvmField
    val b0 = MeasurementFlag()
    @JvmField
    val c = MeasurementFlag()
    @JvmField
    val c0 = MeasurementFlag()
    @JvmField
    val d0 = MeasurementFlag()
    @JvmField
    val e = MeasurementFlag()
    @JvmField
    val e0 = MeasurementFlag()
    @JvmField
    val f0 = MeasurementFlag()
    @JvmField
    val g = MeasurementFlag()
    @JvmField
    val h = MeasurementFlag()
    @JvmField
    val i0 = MeasurementFlag()
    @JvmField
    val j = MeasurementFlag()
    @JvmField
    val j0 = MeasurementFlag()
    @JvmField
    val k = MeasurementFlag()
    @JvmField
    val k0 = MeasurementFlag()
    @JvmField
    val l0 = MeasurementFlag()
    @JvmField
    val m0 = MeasurementFlag()
    @JvmField
    val n0 = MeasurementFlag()
    @JvmField
    val o = MeasurementFlag()
    @JvmField
    val p = MeasurementFlag()
    @JvmField
    val p0 = MeasurementFlag()
    @JvmField
    val q = MeasurementFlag()
    @JvmField
    val q0 = MeasurementFlag()
    @JvmField
    val r0 = MeasurementFlag()
    @JvmField
    val s = MeasurementFlag()
    @JvmField
    val t = MeasurementFlag()
    @JvmField
    val t0 = MeasurementFlag()
    @JvmField
    val u0 = MeasurementFlag()
    @JvmField
    val v = MeasurementFlag()
    @JvmField
    val v0 = MeasurementFlag()
    @JvmField
    val w = MeasurementFlag()
    @JvmField
    val w0 = MeasurementFlag()
    @JvmField
    val x = MeasurementFlag()
    @JvmField
    val y = MeasurementFlag()
    @JvmField
    val z = MeasurementFlag()
}

object W3_2 {
    @JvmField
    val b = FlagHolder()
}

object X2_2 {
    @JvmField
    val b = FlagHolder()
}

interface X3_2

interface Y2_2

object Y3 {
    @JvmField
    val a = MeasurementFlag()
}

object Z2_2 {
    @JvmField
    val a = MeasurementFlag()
}

object Z3_2 {
    @JvmField
    val b = FlagHolder()
}

object a3_2 {
    @JvmField
    val b = FlagHolder()
}

interface a4_2

interface b3_2

object b4_2 {
    @JvmField
    val a = MeasurementFlag()
}

object c3_2 {
    @JvmField
    val a = MeasurementFlag()
}

object c4_2 {
    @JvmField
    val b = FlagHolder()
}

object d3_2 {
    @JvmField
    val b = FlagHolder()
}

interface d4_2

interface e3_2

object e4_2 {
    @JvmField
    val a = MeasurementFlag()
}

object f3_2 {
    @JvmField
    val a = MeasurementFlag()
    @JvmField
    val b = MeasurementFlag()
}

object f4_2 {
    @JvmField
    val b = FlagHolder()
}

object g3_2 {
    @JvmField
    val b = FlagHolder()
}

interface g4_2

interface h3_2

object h4_2 {
    @JvmField
    val a = MeasurementFlag()
}

object i3 {
    @JvmField
    val a = MeasurementFlag()
}

object j3_2 {
    @JvmField
    val b = FlagHolder()
}

interface k3_2

object l3 {
    @JvmField
    val a = MeasurementFlag()
    @JvmField
    val b = MeasurementFlag()
}

object m3_2 {
    @JvmField
    val b = FlagHolder()
}

interface n3

object o3_2 {
    @JvmField
    val a = MeasurementFlag()
    @JvmField
    val b = MeasurementFlag()
    @JvmField
    val c = MeasurementFlag()
}

object s3_2 {
    @JvmField
    val b = FlagHolder()
}

interface t3_2

object u3_2 {
    @JvmField
    val a = MeasurementFlag()
}

object v3_2 {
    @JvmField
    val b = FlagHolder()
}

interface w3_2

object x3_2 {
    @JvmField
    val a = MeasurementFlag()
}

object y3_2 {
    @JvmField
    val b = FlagHolder()
}

interface z3_2
