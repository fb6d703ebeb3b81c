/*
 * Static wrappers that each pass their arguments straight to a single platform call: audio focus
 * request builders and release, job battery and storage constraints, StrictMode unbuffered I/O
 * detection, receiver registration with a flag, and setting a file's modification time. An empty
 * noOp is also included.
 */
package app.util;

import app.wallpaper.ControlReceiver;

import android.app.job.JobInfo;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.StrictMode;

import com.brisafen.common.wallpaper.WallpaperVideoService;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

public abstract class PlatformCompat {
    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    /**
     * Copies an existing request's settings into a new builder, so a variant can be built while
     * the original is left unchanged.
     */
    public static AudioFocusRequest.Builder copyAudioFocusRequestBuilder(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }

    public static void noOp() {
    }

    /**
     * When required is true, JobScheduler holds the job back while the battery is low.
     */
    public static void setRequiresBatteryNotLow(JobInfo.Builder job, boolean required) {
        job.setRequiresBatteryNotLow(required);
    }

    /**
     * Releases the focus held by this request. It has to be the same request object that was
     * earlier passed to requestAudioFocus.
     */
    public static void abandonAudioFocusRequest(AudioManager audio, AudioFocusRequest audioFocusRequest) {
        audio.abandonAudioFocusRequest(audioFocusRequest);
    }

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void registerReceiver(WallpaperVideoService target, ControlReceiver source, IntentFilter intentfilter) {
        // 4 = Context.RECEIVER_NOT_EXPORTED
        target.registerReceiver(source, intentfilter, 4);
    }

    /**
     * The parameter named atime is applied as the modification time. A failure surfaces as
     * IOException.
     */
    public static void setLastModifiedTime(Path path, FileTime atime) throws IOException {
        Files.setLastModifiedTime(path, atime);
    }

    public static void setRequiresStorageNotLow(JobInfo.Builder job, boolean required) {
        job.setRequiresStorageNotLow(required);
    }
}
