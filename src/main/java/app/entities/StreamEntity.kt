/*
 * Describes one video stream with two flags, enabled and available, plus an optional live video
 * URL and its valid-until string. It parcels the flags as bytes and then the two strings, and
 * defines equality, hashing and toString over all four fields, as a data class would.
 */
package app.entities

import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.models.Stream

class StreamEntity(
    override val enabled: Boolean,
    override val available: Boolean,
    override val live_video_url: String?,
    override val live_video_valid_until: String?
) : Stream, Parcelable {

    /**
     * Read order must mirror writeToParcel: enabled, available, URL, valid-until; readString can
     * return null, which fits the nullable fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (enabled) 1 else 0)
        parcel.writeByte(if (available) 1 else 0)
        parcel.writeString(live_video_url)
        parcel.writeString(live_video_valid_until)
    }

    override fun describeContents() = 0

    /**
     * Compares all four fields, the same ones hashCode uses, so equal objects always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamEntity) return false

        if (enabled != other.enabled) return false
        if (available != other.available) return false
        if (live_video_url != other.live_video_url) return false
        if (live_video_valid_until != other.live_video_valid_until) return false

        return true
    }

    override fun hashCode(): Int {
        // Worked example: enabled true, available false, both strings null gives 1, then 31, 961,
        // and finally 29791.
        var result = if (enabled) 1 else 0
        result = 31 * result + (if (available) 1 else 0)
        result = 31 * result + (live_video_url?.hashCode() ?: 0)
        result = 31 * result + (live_video_valid_until?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StreamEntity(" +
                "enabled=$enabled, " +
                "available=$available, " +
                "live_video_url=$live_video_url, " +
                "live_video_valid_until=$live_video_valid_until)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StreamEntity> {
            override fun createFromParcel(parcel: Parcel) = StreamEntity(parcel)
            override fun newArray(size: Int) = arrayOfNulls<StreamEntity?>(size)
        }
    }
}
