/*
 * Downloads a file in the background and then asks the system to install it as an APK.
 * doInBackground saves the URL given as the first argument to app.apk in the public Downloads
 * folder, counting bytes as it goes. It returns that folder's path, or null on any exception.
 * onPostExecute passes the result to installApk, which checks the byte counts before launching the
 * installer.
 */
package ir.bridatix.naslno.Utils;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import ir.bridatix.naslno.Utils.log.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class FileDownloader extends AsyncTask<String, Integer, String> {
    /**
     * Both counters are filled during the download and read by installApk after it ends.
     */
    private long downloadedBytes = 0L;
    long totalBytes = 0;

    protected String doInBackground(String... params) {
        return downloadApk(params);

    }

    protected void onPostExecute(String result) {
        installApk(result);

    }

    protected String downloadApk(String... apkUrl) {
        String downloadDir = "";
        try {
            downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
            System.out.println("Downloading");
            URL url = new URL(apkUrl[0]);
            URLConnection connection = url.openConnection();
            connection.connect();
            // getContentLength gives -1 when the server sends no length. This connection is used
            // only for the length; the bytes themselves are read from url.openStream().
            this.totalBytes = connection.getContentLength();
            InputStream input = new BufferedInputStream(url.openStream(), 8192);
            OutputStream output = new FileOutputStream(downloadDir + "/app.apk");
            // Reads up to 1024 bytes at a time, e.g. a 2500-byte file may arrive as 1024, 1024 and
            // 452, summing to 2500.
            byte[] data = new byte[1024];
            while (true) {
                int count = input.read(data);
                if (count != -1) {
                    this.downloadedBytes += count;
                    output.write(data, 0, count);
                } else {
                    output.flush();
                    output.close();
                    input.close();
                    return downloadDir;
                }
            }
        } catch (Exception e) {
            Logger.logError("download", e.getMessage());
            // A null result makes installApk skip installing.
            downloadDir = null;
        }
        return downloadDir;
    }

    protected void installApk(String result) {
        super.onPostExecute(result);
        // install only when the whole file arrived; a length of -1 means the server sent none
        if (result != null && (this.totalBytes == -1 || this.totalBytes == this.downloadedBytes)) {
            File toInstall = new File(result, "app.apk");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkUri = FileProvider.getUriForFile(AppController.getInstance(),
                        "ir.bridatix.naslno.fileprovider", toInstall);
                Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                intent.setData(apkUri);
                // NEW_TASK is needed because the installer is started from the application context
                // rather than an activity.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                AppController.getInstance().startActivity(intent);
            } else {
                Uri apkUri = Uri.fromFile(toInstall);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppController.getInstance().startActivity(intent);
            }
        }
    }

}
