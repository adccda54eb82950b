package permissions

import android.app.AppOpsManager
import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Permission and app-op calls that c_2.b uses below API 29 (and to map a permission to its app op).
 * Each call hands on to the framework or to androidx.core.
 */
object PermissionCompat {

    /** The app op guarding [permission], or null when the permission has none. */
    @JvmStatic
    fun permissionToOp(permission: String): String? = AppOpsManager.permissionToOp(permission)

    @JvmStatic
    fun <T> getSystemService(context: Context, serviceClass: Class<T>): T? =
        ContextCompat.getSystemService(context, serviceClass)

    @JvmStatic
    @Suppress("DEPRECATION")
    fun noteProxyOpNoThrow(appOpsManager: AppOpsManager?, op: String, proxiedPackageName: String): Int =
        appOpsManager?.noteProxyOpNoThrow(op, proxiedPackageName) ?: AppOpsManager.MODE_IGNORED
}
