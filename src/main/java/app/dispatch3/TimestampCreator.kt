/*
 * Rebuilds a Timestamp from a Parcel for Android's Parcelable mechanism.
 */
package app.dispatch3

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp

class TimestampCreator : Parcelable.Creator<Timestamp?> {
    override fun createFromParcel(`in`: Parcel): Timestamp {
        // Reads the seconds long before the nanoseconds int, so whatever wrote the Parcel must
        // have written them in that order.
        return Timestamp(`in`.readLong(), `in`.readInt())
    }

    override fun newArray(size: Int): kotlin.Array<Timestamp?> {
        return arrayOfNulls<Timestamp>(size)
    }
}
