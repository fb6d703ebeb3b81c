/*
 * Builds, on demand, the debug text for a delete-all request: the list size (or null for a null
 * list), then the isAll and isForever flags. For a 3-item list with isAll true and isForever false
 * it returns "MediaListTT:: showDeleteAllDialog: list: 3, isAll: true, isForever: false". The type
 * only decides which MediaListActivity class's static field is read first, and both branches
 * produce the same text.
 */
package app.folder.medialist;

import com.brisafen.secret.ui.folder.medialist.MediaListActivity;

import java.util.ArrayList;

public final class DeleteAllMessageSupplier implements ga.a_2 {
    /**
     * 0 picks the first branch; any other value picks the second.
     */
    public final int type;

    public final ArrayList list;
    public final boolean isAll;

    public final boolean isForever;

    public DeleteAllMessageSupplier(ArrayList arrayList, boolean isAll, boolean isForever, int i) {
        this.type = i;
        this.list = arrayList;
        this.isAll = isAll;
        this.isForever = isForever;
    }

    @Override
    public final Object invoke() {
        boolean isForever = this.isForever;
        boolean isAll = this.isAll;
        // Stays null for a null list, so the message reads "null" instead of throwing.
        Integer num = null;
        ArrayList list = this.list;
        switch (this.type) {
            case 0:
                boolean finishOnResume = MediaListActivity.finishOnResume;
                StringBuilder sb = new StringBuilder("MediaListTT:: showDeleteAllDialog: list: ");
                if (list != null) {
                    num = Integer.valueOf(list.size());
                }
                sb.append(num);
                sb.append(", isAll: ");
                sb.append(isAll);
                sb.append(", isForever: ");
                sb.append(isForever);
                return sb.toString();
            default:
                int initialValue = com.brisafen.home.ui.medialist.MediaListActivity.INITIAL_VALUE;
                StringBuilder sb2 = new StringBuilder("MediaListTT:: showDeleteAllDialog: list: ");
                if (list != null) {
                    num = Integer.valueOf(list.size());
                }
                sb2.append(num);
                sb2.append(", isAll: ");
                sb2.append(isAll);
                sb2.append(", isForever: ");
                sb2.append(isForever);
                return sb2.toString();
        }
    }
}
