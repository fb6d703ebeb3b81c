/*
 * A two-mode callback over a MediaListViewModel. Type 0 calls refreshData and returns k_2.a, and
 * any other type returns text listing the model's current sort inputs and date flag.
 */
package app.medialist;

import ga.a_2;

import T9.k_2;

import app.text.StringFormatter;
import app.wallpaper.util.WallpaperHelper;

public final class SortInfoSupplier implements a_2 {
    public final MediaListViewModel viewModel;
    public final int type;

    public SortInfoSupplier(MediaListViewModel mediaListViewModel, int i) {
        this.type = i;
        this.viewModel = mediaListViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.viewModel.refreshData();
                return k_2.a;
            default:
                MediaListViewModel mediaListViewModel = this.viewModel;
                WallpaperHelper media_folder_source = mediaListViewModel.folderSource;
                // The same fallbacks as getSortedList, 3 and -1, so the text shows the values
                // actually used when no folder source is set.
                int pageCount = media_folder_source != null ? media_folder_source.getPageCount() : 3;
                WallpaperHelper wallpaperHelper = mediaListViewModel.folderSource;
                int selectedCount = wallpaperHelper != null ? wallpaperHelper.getSelectedCount() : -1;
                boolean isBaseDate = mediaListViewModel.isBaseDate;
                return StringFormatter.startBuilder("showSortDialog getSortAlbumList: curSortType: ", pageCount, ", curSortDirect: ", selectedCount,
                        ", isBaseDate: ").append(isBaseDate).toString();
        }
    }
}
