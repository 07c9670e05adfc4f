/*
 * Asks the backend for the latest version. If its versionCode is above the installed one, it shows
 * a plain dialog with the version name and notes, and the dialog's only button just closes it. A
 * transport error, a code other than 1 or a missing body ends quietly.
 */
package com.pritania.core.update;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModel;

import com.lanrotro.http.ClassCallBack;
import com.lanrotro.http.Result;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.util.AppUtils;

import okhttp3.Call;

public class UpdateViewModel extends ViewModel {

    /**
     * Tells of a newer version than the installed one; says nothing otherwise.
     */
    public void getVersionInfo(Activity activity) {
        MyHttpUtil.get(HttpAPI.URL_GET_VERSION_INFO).execute(new ClassCallBack<Result<VersionInfo>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Result<VersionInfo> result, int id) {
                if (result == null || result.getResultCode() != 1 || result.getResultBody() == null) {
                    return;
                }
                VersionInfo info = result.getResultBody();
                // The activity is captured by the callback, and a dialog cannot be shown on one
                // that is finishing, so the check comes first. Example: server 12 against
                // installed 11 shows the dialog, while 11 against 11 shows nothing.
                if (info.versionCode > AppUtils.getVersionCode(activity) && !activity.isFinishing()) {
                    new AlertDialog.Builder(activity)
                            .setTitle("发现新版本 " + info.versionName)
                            .setMessage(info.content)
                            .setPositiveButton("知道了", null)
                            .show();
                }
            }
        });
    }

    /**
     * getVersionInfo reads these private fields directly, which Java allows from the enclosing
     * class.
     */
    private static class VersionInfo {
        private int versionCode;
        private String versionName;
        private String content;
    }
}
