/*
 * Request body for a support report. It combines the user's name, phone, email and message with
 * device, OS, locale, network type and app version details, all captured when the object is built.
 * SupportFragment creates it and SupportModel serializes it to JSON with Gson.
 */
package ir.bridatix.naslno.UI.Fragments.Support.Model.POJO;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import ir.bridatix.naslno.Api.ModelServer.RequestBaseM;
import ir.bridatix.naslno.Utils.NetworkUtils;

import java.util.Locale;

public class SupportMS extends RequestBaseM {
    private String name, phoneNumber, email, recommend, versionCode, versionName;
    String locale, brand, device, model, product, sDKVersion, release, incrementalVersion, networkType;

    /**
     * fName, phone, email and recommend are stored as given. Every other field is read at
     * construction time from Build, the default Locale, NetworkUtils or the package manager.
     */
    public SupportMS(Context context, String fName, String phone, String email, String recommend) {
        this.locale = String.valueOf(Locale.getDefault().getLanguage());
        this.brand = Build.BRAND;
        this.device = Build.DEVICE;
        this.model = Build.MODEL;
        this.product = Build.PRODUCT;
        this.sDKVersion = String.valueOf(Build.VERSION.SDK_INT);
        this.release = Build.VERSION.RELEASE;
        this.incrementalVersion = Build.VERSION.INCREMENTAL;
        this.networkType = NetworkUtils.getInstance().getNetworkTypeName();
        this.name = fName;
        this.phoneNumber = phone;
        this.email = email;
        this.recommend = recommend;

        // If the package lookup throws, versionCode and versionName stay null. A null PackageInfo
        // instead gives versionCode "0" and a null versionName.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = String.valueOf(info != null ? info.versionCode : 0);
            versionName = info != null ? info.versionName : null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
