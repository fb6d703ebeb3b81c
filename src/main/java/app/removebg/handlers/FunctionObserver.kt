/*
 * Wraps one Kotlin function as a LiveData Observer whose integer kind picks the function type to
 * cast to. onChanged hands each emitted value to that function, and getFunctionDelegate exposes
 * the same function. equals compares the wrapped function with another adapter's delegate, and
 * hashCode takes the function's hash, so two wrappers around the same function count as equal.
 * kind must match func's runtime class, or every member throws ClassCastException on its first
 * use.
 */
package app.removebg.handlers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import app.action.ActionDispatcher
import app.actions.ActionHandler
import app.album.listener.AlbumSelectionCallback
import app.album.listener.FolderSelectCallback
import app.collage.actions.CollageSaveCallback
import app.core.base.StateListener
import app.edit.save.SaveActionHandler
import app.folder.medialist.MediaListActionHandler
import app.home.HomeActionHandler
import app.home.album.HomeCallback
import app.home2.ActivityResultHandler
import app.lock.listeners.LockResultHandler
import app.recommend.RecommendCallbacks
import app.secret.SecretCallback
import app.secret.folder.FolderCallback
import app.secret.listeners.SecretStateCallback
import image.edit.listeners.SaveBitmapAction
import secret.folder.SecretFolderSelectCallback

/**
 * Observer that forwards every value to the wrapped function; [kind] selects the function's type.
 */
class FunctionObserver(val kind: Int, val func: Function1<*, *>) : Observer<Any?>, FunctionAdapter {

    /**
     * Values pass through uncast except for kind 3, so a wrong value type only fails inside the
     * called function, or here for kind 3.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // If func is not a RemoveBgCallback, this cast throws ClassCastException before invoke
            // runs; every other branch works the same way.
            0 -> (func as RemoveBgCallback).invoke(value)
            1 -> (func as RemoveSaveActions).invoke(value)
            2 -> (func as LockResultHandler).invoke(value)
            // Only kind 3 casts the value, to non-null Boolean, so a null or non-Boolean emission
            // throws here.
            3 -> (func as StateListener).invoke(value as Boolean)
            // Kinds 4, 6, 15 and 17 all cast to ActionDispatcher and behave the same; which of
            // those numbers is used changes nothing at runtime.
            4 -> (func as ActionDispatcher).invoke(value)
            5 -> (func as AlbumSelectionCallback).invoke(value)
            6 -> (func as ActionDispatcher).invoke(value)
            7 -> (func as FolderSelectCallback).invoke(value)
            8 -> (func as SecretStateCallback).invoke(value)
            9 -> (func as SecretCallback).invoke(value)
            10 -> (func as FolderCallback).invoke(value)
            11 -> (func as MediaListActionHandler).invoke(value)
            12 -> (func as SecretFolderSelectCallback).invoke(value)
            13 -> (func as SaveBitmapAction).invoke(value)
            14 -> (func as ActionHandler).invoke(value)
            15 -> (func as ActionDispatcher).invoke(value)
            16 -> (func as HomeCallback).invoke(value)
            17 -> (func as ActionDispatcher).invoke(value)
            18 -> (func as SaveActionHandler).invoke(value)
            19 -> (func as HomeActionHandler).invoke(value)
            20 -> (func as ActivityResultHandler).invoke(value)
            // 21 is the last numbered kind; any other value, whether negative or above 21, takes
            // the CollageSaveCallback branch.
            21 -> (func as RecommendCallbacks).invoke(value)
            else -> (func as CollageSaveCallback).invoke(value)
        }
    }

    /**
     * The cast only checks the type and returns func itself, so equals on another FunctionObserver
     * receives that wrapper's own func.
     */
    override fun getFunctionDelegate(): Function1<*, *> {
        return when (kind) {
            0 -> func as RemoveBgCallback
            1 -> func as RemoveSaveActions
            2 -> func as LockResultHandler
            3 -> func as StateListener
            4 -> func as ActionDispatcher
            5 -> func as AlbumSelectionCallback
            6 -> func as ActionDispatcher
            7 -> func as FolderSelectCallback
            8 -> func as SecretStateCallback
            9 -> func as SecretCallback
            10 -> func as FolderCallback
            11 -> func as MediaListActionHandler
            12 -> func as SecretFolderSelectCallback
            13 -> func as SaveBitmapAction
            14 -> func as ActionHandler
            15 -> func as ActionDispatcher
            16 -> func as HomeCallback
            17 -> func as ActionDispatcher
            18 -> func as SaveActionHandler
            19 -> func as HomeActionHandler
            20 -> func as ActivityResultHandler
            21 -> func as RecommendCallbacks
            else -> func as CollageSaveCallback
        }
    }

    /**
     * Only the other adapter's delegate is compared, not its kind, so FunctionObserver(4, f)
     * equals FunctionObserver(6, f). The result is only as strict as func's own equals.
     */
    override fun equals(another: Any?): Boolean {
        // Null and any object that is not both an Observer and a FunctionAdapter give false
        // without touching func.
        return if (another is Observer<*> && another is FunctionAdapter) {
            when (kind) {
                0 -> (func as RemoveBgCallback).equals((another as FunctionAdapter).getFunctionDelegate())
                1 -> (func as RemoveSaveActions).equals((another as FunctionAdapter).getFunctionDelegate())
                2 -> (func as LockResultHandler).equals((another as FunctionAdapter).getFunctionDelegate())
                3 -> (func as StateListener).equals((another as FunctionAdapter).getFunctionDelegate())
                4 -> (func as ActionDispatcher).equals((another as FunctionAdapter).getFunctionDelegate())
                5 -> (func as AlbumSelectionCallback).equals((another as FunctionAdapter).getFunctionDelegate())
                6 -> (func as ActionDispatcher).equals((another as FunctionAdapter).getFunctionDelegate())
                7 -> (func as FolderSelectCallback).equals((another as FunctionAdapter).getFunctionDelegate())
                8 -> (func as SecretStateCallback).equals((another as FunctionAdapter).getFunctionDelegate())
                9 -> (func as SecretCallback).equals((another as FunctionAdapter).getFunctionDelegate())
                10 -> (func as FolderCallback).equals((another as FunctionAdapter).getFunctionDelegate())
                11 -> (func as MediaListActionHandler).equals((another as FunctionAdapter).getFunctionDelegate())
                12 -> (func as SecretFolderSelectCallback).equals((another as FunctionAdapter).getFunctionDelegate())
                13 -> (func as SaveBitmapAction).equals((another as FunctionAdapter).getFunctionDelegate())
                14 -> (func as ActionHandler).equals((another as FunctionAdapter).getFunctionDelegate())
                15 -> (func as ActionDispatcher).equals((another as FunctionAdapter).getFunctionDelegate())
                16 -> (func as HomeCallback).equals((another as FunctionAdapter).getFunctionDelegate())
                17 -> (func as ActionDispatcher).equals((another as FunctionAdapter).getFunctionDelegate())
                18 -> (func as SaveActionHandler).equals((another as FunctionAdapter).getFunctionDelegate())
                19 -> (func as HomeActionHandler).equals((another as FunctionAdapter).getFunctionDelegate())
                20 -> (func as ActivityResultHandler).equals((another as FunctionAdapter).getFunctionDelegate())
                21 -> (func as RecommendCallbacks).equals((another as FunctionAdapter).getFunctionDelegate())
                else -> (func as CollageSaveCallback).equals((another as FunctionAdapter).getFunctionDelegate())
            }
        } else false
    }

    /**
     * Reusing func's hash keeps wrappers that equals treats as equal in the same hash bucket,
     * provided func's equals and hashCode agree.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> (func as RemoveBgCallback).hashCode()
            1 -> (func as RemoveSaveActions).hashCode()
            2 -> (func as LockResultHandler).hashCode()
            3 -> (func as StateListener).hashCode()
            4 -> (func as ActionDispatcher).hashCode()
            5 -> (func as AlbumSelectionCallback).hashCode()
            6 -> (func as ActionDispatcher).hashCode()
            7 -> (func as FolderSelectCallback).hashCode()
            8 -> (func as SecretStateCallback).hashCode()
            9 -> (func as SecretCallback).hashCode()
            10 -> (func as FolderCallback).hashCode()
            11 -> (func as MediaListActionHandler).hashCode()
            12 -> (func as SecretFolderSelectCallback).hashCode()
            13 -> (func as SaveBitmapAction).hashCode()
            14 -> (func as ActionHandler).hashCode()
            15 -> (func as ActionDispatcher).hashCode()
            16 -> (func as HomeCallback).hashCode()
            17 -> (func as ActionDispatcher).hashCode()
            18 -> (func as SaveActionHandler).hashCode()
            19 -> (func as HomeActionHandler).hashCode()
            20 -> (func as ActivityResultHandler).hashCode()
            21 -> (func as RecommendCallbacks).hashCode()
            else -> (func as CollageSaveCallback).hashCode()
        }
    }
}
