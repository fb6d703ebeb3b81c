/*
 * Handles taps on the media list screen, with the branch chosen by the type given at construction.
 * 0 scrolls the list to the top, 1 finishes the activity, and any other value opens the more menu.
 * Each branch first logs a named event with the activity's analytics bundle, to the app's event
 * logger and to Firebase Analytics when that instance exists. The menu branch replaces any sheet
 * held in the activity's itemDecoration with a new GalleryMenuSheet built from the folder source's
 * flags.
 */
package app.medialist;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.C1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brisafen.home.ui.medialist.MediaListActivity;

import app.core.firebase.AndroidUtils;
import app.folder.medialist.GalleryMenuSheet;
import app.wallpaper.util.WallpaperHelper;
import app.media.FolderType;
import app.binding2.SearchTopBinding;
import events.EventLogger;
import app.logging.LoggerRegistry;

public final class MediaListClickListener implements View.OnClickListener {
    public final MediaListActivity activity;
    /**
     * Picks the onClick branch: 0 to top, 1 back, anything else the more menu.
     */
    public final int type;

    public MediaListClickListener(MediaListActivity mediaListActivity, int i) {
        this.type = i;
        this.activity = mediaListActivity;
    }

    @Override
    public final void onClick(View view) {
        SearchTopBinding binding;
        WallpaperHelper media_folder_source2;
        boolean isTrash;
        GalleryMenuSheet selectedList;
        switch (this.type) {
            // Any type other than 0 or 1 ends up here, so the menu is the fallback.
            default:
                Bundle currentEvent = this.activity.analyticsParams;
                EventLogger.logEvent("media_list_click_more", currentEvent, LoggerRegistry.defaultLogger);
                FirebaseAnalytics analytics = AndroidUtils.analytics;
                // When the Firebase instance is null, only the app's own logger records the event.
                if (analytics != null) {
                    analytics.logEvent("media_list_click_more", currentEvent);
                }
                // A sheet still showing from an earlier tap is dismissed before a new one is
                // built, so two are not open at once.
                AppCompatDialog decoration = this.activity.itemDecoration;
                if (decoration != null) {
                    decoration.dismiss();
                }
                MediaListActivity mediaListActivity = this.activity;
                // isTrash is passed for two of the sheet's arguments.
                isTrash = mediaListActivity.folderType == FolderType.TRASH;
                media_folder_source2 = mediaListActivity.getViewModel().folderSource;
                // Each folder flag falls back to false when the view model has no folder source
                // yet.
                boolean selected = media_folder_source2 != null && media_folder_source2.isSelected();
                WallpaperHelper media_folder_source = this.activity.getViewModel().folderSource;
                boolean loading = media_folder_source != null && media_folder_source.isLoading();
                WallpaperHelper media_folder_source3 = this.activity.getViewModel().folderSource;
                boolean locked = media_folder_source3 != null && media_folder_source3.isLocked();
                WallpaperHelper media_folder_source4 = this.activity.getViewModel().folderSource;
                boolean scrolling = media_folder_source4 != null && media_folder_source4.isScrolling();
                MediaListActivity mediaListActivity2 = this.activity;
                // The callback must be a MediaListCallbackHandler, because MoreMenuClickListener
                // casts it to that type when a row is tapped.
                selectedList = new GalleryMenuSheet(mediaListActivity2, selected, isTrash, isTrash, loading, locked, scrolling, new MediaListCallbackHandler(mediaListActivity2, 4));
                // The sheet is stored in itemDecoration before this call, so the next menu tap can
                // dismiss it.
                C1_2.q(this.activity.itemDecoration = selectedList);
                return;
            case 1:
                MediaListActivity mediaListActivity3 = this.activity;
                Bundle currentEvent2 = mediaListActivity3.analyticsParams;
                EventLogger.logEvent("media_list_click_back", currentEvent2, LoggerRegistry.defaultLogger);
                FirebaseAnalytics analytics2 = AndroidUtils.analytics;
                if (analytics2 != null) {
                    analytics2.logEvent("media_list_click_back", currentEvent2);
                }
                mediaListActivity3.finish();
                return;
            case 0:
                Bundle currentEvent3 = this.activity.analyticsParams;
                EventLogger.logEvent("media_list_click_to_top", currentEvent3, LoggerRegistry.defaultLogger);
                FirebaseAnalytics analytics3 = AndroidUtils.analytics;
                if (analytics3 != null) {
                    analytics3.logEvent("media_list_click_to_top", currentEvent3);
                }
                binding = this.activity.binding;
                // If the binding or its RecyclerView is null, the tap only logs the event.
                if (binding != null) {
                    RecyclerView recyclerView2 = binding.recyclerView;
                    if (recyclerView2 != null) {
                        // scrollToPosition jumps straight to the first item without animating.
                        recyclerView2.scrollToPosition(0);
                    }
                }
                return;
        }
    }
}
