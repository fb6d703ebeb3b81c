/*
 * Reacts to two LiveData sources on behalf of a SecretViewModel. Kind 0 runs when the folder store
 * emits and replaces the whole folder, while any other kind runs when the grid rule emits and only
 * re-derives sorting. Both paths write the view model's cache fields and sort settings, then post
 * the folder's media list to dataChanged so the screen rebuilds. The emitted value itself is
 * ignored, and each path reads current state from FolderManager or the view model instead.
 */
package app.secret

import androidx.lifecycle.Observer
import app.core.logging.DelegateHolder
import app.media.folder.FolderManager
import app.media4.RuleConfig

class FolderChangeObserver(val viewModel: SecretViewModel, val kind: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {

            0 -> {
                val data = FolderManager.getSecretAllFolder()
                if (DelegateHolder.logger.isLoggable()) {
                    var message: String? = null
                    for (logger in DelegateHolder.loggers) {
                        if (message == null && logger.isLoggable()) {
                            message = "SecretAllViewModelTT:: onFolderListListener: allFolderData: $data"
                        }
                        logger.log(3, message, null)
                    }
                }
                // A null folder leaves the old folder and every cache in place and posts nothing.
                if (data != null) {
                    // All six caches are dropped so the next getMediaList or getSortedMediaList
                    // call rebuilds them from the new folder.
                    viewModel.albumCache = null
                    viewModel.imageCache = null
                    viewModel.videoCache = null
                    viewModel.sortedAlbumCache = null
                    viewModel.sortedImageCache = null
                    viewModel.sortedVideoCache = null
                    viewModel.folder = data
                    DelegateHolder.logger.logDebug(FolderListLogMessage(data, 0))
                    viewModel.sortType = data.getResultSortType(RuleConfig.ruleType)
                    viewModel.sortDirection = data.getResultSortDirect(RuleConfig.ruleDirect)
                    if (DelegateHolder.logger.isLoggable()) {
                        var message: String? = null
                        for (logger in DelegateHolder.loggers) {
                            if (message == null && logger.isLoggable()) {
                                message = "SecretAllViewModelTT:: onFolderListListener: dataChangeListener.postValue"
                            }
                            logger.log(3, message, null)
                        }
                    }
                    viewModel.dataChanged.postValue(data.mediaList)
                }
            }
            else -> {
                val data = viewModel.folder
                if (data != null) {
                    val sortType = data.getResultSortType(RuleConfig.ruleType)
                    val sortDirect = data.getResultSortDirect(RuleConfig.ruleDirect)
                    // Only a real change clears the sorted caches and re-posts; the filtered lists
                    // stay because they do not depend on order. Example: sortType 3 becoming 1
                    // clears all three sorted lists.
                    if (viewModel.sortType != sortType || viewModel.sortDirection != sortDirect) {
                        viewModel.sortType = sortType
                        viewModel.sortDirection = sortDirect
                        viewModel.sortedAlbumCache = null
                        viewModel.sortedImageCache = null
                        viewModel.sortedVideoCache = null
                        viewModel.dataChanged.postValue(data.mediaList)
                    }
                }
            }
        }
    }
}
