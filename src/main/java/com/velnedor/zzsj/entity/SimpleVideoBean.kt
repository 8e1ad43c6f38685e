/*
 * A video that can travel in a Bundle: writeToParcel and CREATOR handle its three strings in one
 * fixed order.
 */
package com.velnedor.zzsj.entity

import android.os.Parcel
import android.os.Parcelable

/** A video: its title, thumbnail address and play address. */
data class SimpleVideoBean(val title: String?, val thumb: String?, val url: String?) : Parcelable {

    /**
     * The order title, thumb, url must match the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(thumb)
        dest.writeString(url)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SimpleVideoBean> {
            override fun createFromParcel(source: Parcel) =
                SimpleVideoBean(source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int) = arrayOfNulls<SimpleVideoBean>(size)
        }
    }
}
