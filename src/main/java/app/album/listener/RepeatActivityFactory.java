/*
 * Supplies work for the repeat-album activity by kind: kind 0 returns the FolderViewModel scoped
 * to that activity through ViewModelProvider, while any other kind starts the activity's
 * albumLoader and returns Unit.
 */
package app.album.listener;

import com.brisafen.album.AlbumRepeatActivity;

import androidx.lifecycle.ViewModelProvider;

import app.functions.Function0;

import kotlin.Unit;

public final class RepeatActivityFactory implements Function0 {
    public final AlbumRepeatActivity activity;
    public final int kind;

    public RepeatActivityFactory(AlbumRepeatActivity albumRepeatActivity, int i) {
        this.kind = i;
        this.activity = albumRepeatActivity;
    }

    @Override
    public final Object invoke() {
        AlbumRepeatActivity albumRepeatActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = AlbumRepeatActivity.defaultCode;
                return (FolderViewModel) new ViewModelProvider(albumRepeatActivity).get(FolderViewModel.class);
            default:
                albumRepeatActivity.albumLoader.launch();
                // Unit is returned because Function0 must produce a value even when only the side
                // effect matters.
                return Unit.INSTANCE;
        }
    }
}
