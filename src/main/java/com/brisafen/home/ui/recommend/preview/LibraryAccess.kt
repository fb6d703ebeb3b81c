@file:Suppress("DEPRECATION")

package com.brisafen.home.ui.recommend.preview

import com.google.android.exoplayer2.SimpleExoPlayer

// The optimizer inlined SimpleExoPlayer.setPlayWhenReady(false) into onStop; its steps are private in
// ExoPlayer 2.19.1 (SimpleExoPlayer.player is the ExoPlayerImpl holding them), so they are reached by reflection.
private val SimpleExoPlayer.impl: Any get() = SimpleExoPlayer::class.java.getDeclaredField("player").apply { isAccessible = true }.get(this)!!
internal fun SimpleExoPlayer.stopPlayback() { SimpleExoPlayer::class.java.getDeclaredMethod("blockUntilConstructorFinished").apply { isAccessible = true }.invoke(this) }
internal val SimpleExoPlayer.audioFocus: Any get() = impl.let { p -> p.javaClass.getDeclaredField("audioFocusManager").apply { isAccessible = true }.get(p)!! }
internal fun Any.request(playbackState: Int, playWhenReady: Boolean): Int = javaClass.getDeclaredMethod("updateAudioFocus", Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType).apply { isAccessible = true }.invoke(this, playWhenReady, playbackState) as Int
internal fun SimpleExoPlayer.seekPrevious(playerCommand: Int, reason: Int, playWhenReady: Boolean) { impl.let { p -> p.javaClass.getDeclaredMethod("updatePlayWhenReady", Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType).apply { isAccessible = true }.invoke(p, playWhenReady, playerCommand, reason) } }
