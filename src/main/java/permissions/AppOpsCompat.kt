package permissions

import android.app.AppOpsManager
import android.content.Context

/**
 * App-op calls of API 29 and later that c_2.b uses for the "permission granted, but is the app op
 * allowed too?" check. Each call hands on to the framework's AppOpsManager.
 */
object AppOpsCompat {

    @JvmStatic
    fun getAppOpsManager(context: Context): AppOpsManager? =
        context.getSystemService(AppOpsManager::class.java)

    @JvmStatic
    fun checkOpNoThrow(appOpsManager: AppOpsManager?, op: String, uid: Int, packageName: String): Int =
        appOpsManager?.checkOpNoThrow(op, uid, packageName) ?: AppOpsManager.MODE_IGNORED

    @JvmStatic
    fun getOpPackageName(context: Context): String = context.opPackageName
}
