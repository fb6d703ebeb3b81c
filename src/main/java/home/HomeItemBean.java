package home;

import com.brisafen.common.media.data.MediaData;

public final class HomeItemBean {
    public MediaData mediaData;
    /**
     * These date fields hold fixed defaults until they are assigned.
     */
    public int year = 2022;
    public int month = 1;
    public int day = 1;
    /** The top row of the secret list, which holds no media. */
    public boolean isHeader;

    public String toString() {
        // The hash code tells apart instances whose fields are equal.
        return "HomeItemBean(" + hashCode() + " mediaData=" + this.mediaData + ", year=" + this.year + ", month=" + this.month + ", day=" + this.day + ')';
    }
}
