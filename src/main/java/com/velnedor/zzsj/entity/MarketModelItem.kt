/*
 * A market item that can travel in a Bundle: writeToParcel and CREATOR write and read its four
 * fields in one fixed order.
 */
package com.velnedor.zzsj.entity

import android.os.Parcel
import android.os.Parcelable

/** A market item; [images] is how many pictures it has (named "<id>_<n>.jpg", n from 1). */
data class MarketModelItem(val id: Int, val name: String?, val content: String?, val images: Int) : Parcelable {

    /**
     * The order id, name, content, images must match the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(content)
        dest.writeInt(images)
    }

    /**
     * 0, since no file descriptors are written.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketModelItem> {
            override fun createFromParcel(source: Parcel) =
                MarketModelItem(source.readInt(), source.readString(), source.readString(), source.readInt())

            override fun newArray(size: Int) = arrayOfNulls<MarketModelItem>(size)
        }
    }
}
