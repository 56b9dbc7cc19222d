/*
 * Wraps Context and PackageManager lookups about permissions and packages, and answers two
 * questions about callers. One is whether a Binder caller is an instant app, delegating to
 * InstantAppDetector for this process's own uid. The other is whether a uid owns a package,
 * checked through AppOpsManager on KitKat and later or by scanning the uid's package list before
 * that.
 */
package app.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import com.google.android.gms.common.util.PlatformVersion;

public class PackageChecker {

    protected final Context context;

    public PackageChecker(Context context) {
        this.context = context;
    }

    /**
     * Checks the current Binder caller, or this process when not in a Binder call, and returns
     * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public int getCallingPermission(String permission) {
        return context.checkCallingOrSelfPermission(permission);
    }

    public int checkPermission(String permission, String packageName) {
        return context.getPackageManager().checkPermission(permission, packageName);
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Looks up the ApplicationInfo with flags 0 and returns its label; a package that is not
     * installed throws NameNotFoundException.
     */
    public CharSequence getApplicationLabel(String packageName)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager()
                .getApplicationLabel(
                        context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public PackageInfo getPackageInfo(String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * A caller with this process's uid gets the cached self check; other callers are checked by
     * uid name only when PlatformVersion.isAtLeastO() holds, else false.
     */
    public boolean isCallingInstantApp() {
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantAppDetector.isInstantApp(context);
        }

        if (PlatformVersion.isAtLeastO()) {
            // A uid with no package name falls through to false.
            String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }

        return false;
    }

    /**
     * Final, so subclasses cannot change the ownership check.
     */
    public final boolean isPackageOwnedByUid(int uid, String packageName) {
        if (PlatformVersion.isAtLeastKitKat()) {
            try {
                AppOpsManager appOpsManager =
                        (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOpsManager != null) {
                    // checkPackage throws SecurityException when the uid does not own the package,
                    // which becomes false; a null service throws NullPointerException, which is
                    // not caught.
                    appOpsManager.checkPackage(uid, packageName);
                    return true;
                }
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            } catch (SecurityException unused) {
                return false;
            }
        } else {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
            // A null package name or an unknown uid yields false; otherwise the result is true on
            // the first exact match in the uid's package list.
            if (packageName != null && packagesForUid != null) {
                for (int i = 0; i < packagesForUid.length; i++) {
                    if (packageName.equals(packagesForUid[i])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
