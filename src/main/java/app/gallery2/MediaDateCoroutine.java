/*
 * Coroutine body that works out the display texts for one MediaData and hands them to the UI
 * thread. It turns the media's modify time into a relative date text in the selected language's
 * locale, gets a label from LabelHolder when one is set, and posts a DispatchTask with argument 3
 * carrying both to the host GalleryController's activity.
 */
package app.gallery2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.scope.DateLabelFormatter;
import app.task.dispatch.DispatchTask;
import app.task3.LabelHolder;
import language.LanguageManager;
import com.google.android.gms.internal.play_billing.B_2;
import com.brisafen.common.media.data.MediaData;

import java.util.Calendar;

public final class MediaDateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryController host;
    public final MediaData mediaData;

    public MediaDateCoroutine(GalleryController galleryController, MediaData mediaData, Continuation continuation) {
        super(2, continuation);
        this.host = galleryController;
        this.mediaData = mediaData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediaDateCoroutine(this.host, this.mediaData, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MediaDateCoroutine mediaDateCoroutine = (MediaDateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mediaDateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Calendar calendar = Calendar.getInstance();
        MediaData mediaData = this.mediaData;
        // The modify time is read as epoch milliseconds, as setTimeInMillis requires.
        calendar.setTimeInMillis(mediaData.getModifyTime());
        GalleryController host = this.host;
        String relativeDateText = DateLabelFormatter.INSTANCE.getRelativeDateText(calendar, host.activity, LanguageManager.resolveSelectedLanguage().getLocale());
        LabelHolder labelHolder = LabelHolder.instance;
        // With no LabelHolder instance the label is null, and the task is still posted with the
        // date text.
        String label = labelHolder != null ? labelHolder.formatLabel(mediaData, false) : null;
        DispatchTask dispatchTask = new DispatchTask(host, label, relativeDateText, mediaData, 3);
        // runOnUiThread runs the task at once when already on the UI thread and otherwise queues
        // it there.
        host.activity.runOnUiThread(dispatchTask);
        return Unit.INSTANCE;
    }
}
