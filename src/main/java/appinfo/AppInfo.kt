/*
 * Holds one app's icon resource, name, package and two optional URLs, with value equality over
 * those five fields.
 */
package appinfo

import androidx.annotation.DrawableRes

class AppInfo(
    @DrawableRes val iconResId: Int,
    val name: String,
    val packageName: String,
    val instUrl: String?,
    val ttUrl: String?,
) {
    /**
     * Computed once at construction: true if at least one URL is non-null.
     */
    val hasUrls = (instUrl != null || ttUrl != null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppInfo) return false
        if (name != other.name) return false
        if (packageName != other.packageName) return false
        if (iconResId != other.iconResId) return false
        if (instUrl != other.instUrl) return false
        if (ttUrl != other.ttUrl) return false
        return true
    }

    /**
     * Hashes the same five fields as equals, with null URLs counting as 0, so equal objects get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + iconResId
        result = 31 * result + (instUrl?.hashCode() ?: 0)
        result = 31 * result + (ttUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AppInfo(name=$name, packageName=$packageName, iconResId=$iconResId, instUrl=$instUrl, ttUrl=$ttUrl)"
}
