/*
 * A Glide bitmap transformation that rounds corners. Its cache key, equals and hashCode all rest
 * on ID and radius, so Glide treats two instances with the same radius as the same transform.
 */
package transform

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

/** Rounds a picture's corners by [radius] pixels. */
class RadiusTransform(private val radius: Int) : BitmapTransformation() {

    /**
     * outWidth and outHeight are not used; the bitmap keeps its own size.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radius)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Key.CHARSET))
        // The radius goes in as 4 big-endian bytes, so radius 8 and radius 16 give different disk
        // cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array())
    }

    /**
     * Must agree with updateDiskCacheKey and hashCode for Glide's memory cache to match entries.
     */
    override fun equals(other: Any?) = other is RadiusTransform && other.radius == radius

    /**
     * For radius 8 this is ID.hashCode() * 31 + 8.
     */
    override fun hashCode() = ID.hashCode() * 31 + radius

    private companion object {
        const val ID = "transform.RadiusTransform"
    }
}
