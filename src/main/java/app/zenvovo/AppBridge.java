/*
 * Exposes methods to the checkout page's script that list installed UPI apps, launch one, deliver
 * the payment result and toggle a flag on the activity. Each exposed method casts the host to the
 * payment activity class, so the bridge works only with that activity as host. getAppList gets its
 * apps from UpiAppResolver, with the page's pay link in the request params. openApp launches the
 * chosen app only if it resolves the given upi URI.
 */
package app.zenvovo;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.AppListEventData;
import callbacks.AppOpenedEventData;
import core.Analytics;
import core.UpiAppResolver;

/**
  * JavaScript interface methods for the checkout page.
  */
public final class AppBridge {
  public Host activity;

  // +++ Constructor
  public AppBridge(Host context) {
    activity = context;
  }

  // +++ JavaScript API methods
  @JavascriptInterface
  public String getAppList(String path) {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.setData(Uri.parse("upi://pay"));
    ((CFPaymentActivity) activity).requestParams.put("payLink", path);
    List<ResolveInfo> installedApps = UpiAppResolver.queryApps((CFPaymentActivity) activity, ((CFPaymentActivity) activity).requestParams);
    ((CFPaymentActivity) activity).eventTracker.track(Analytics.Event.WEB_UPI_APPS_LIST_SHOWN, activity.toString(), new AppListEventData(installedApps));
    JSONArray jsonArray = new JSONArray();
    JSONObject obj;
    for (ResolveInfo app: installedApps) {
      try {
        obj = new JSONObject();
        obj.put("appName", ((CFPaymentActivity) activity).getPackageManager().getApplicationLabel(app.activityInfo.applicationInfo).toString());
        obj.put("appPackage", app.activityInfo.packageName);
        CFPaymentActivity cfPaymentActivity = (CFPaymentActivity) activity;
        Drawable icon = app.activityInfo.applicationInfo.loadIcon(cfPaymentActivity.getPackageManager());
        // A drawable with no intrinsic size reports -1, which makes createBitmap throw; the catch
        // below then drops just that app from the list.
        Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        icon.draw(canvas);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Icons are sent as JPEG at quality 100, then Base64 with the DEFAULT flag, which inserts
        // line breaks into the string.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        byte[] byteArray = bos.toByteArray();
        String encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
        obj.put("icon", encodedImage);
        jsonArray.put(obj);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // With no apps, or with every entry failing, the page receives "[]".
    return jsonArray.toString();
  }

  @JavascriptInterface
  public boolean openApp(String packageName, String path) {
    ((CFPaymentActivity) activity).eventTracker.track(Analytics.Event.WEB_UPI_APP_OPENED, activity.toString(), new AppOpenedEventData(packageName));
    Uri uri = Uri.parse(path);
    // Only upi URIs, with the scheme compared case-insensitively, may be launched; anything else
    // returns false without starting an intent.
    if (!"upi".equalsIgnoreCase(uri.getScheme())) {
      return false;
    }
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.setData(uri);
    PackageManager packageManager = ((CFPaymentActivity) activity).getPackageManager();
    List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
    boolean isInstalled = false;
    ResolveInfo resolveInfo = null;
    for (ResolveInfo info : resolveInfoList) {
      if (info.activityInfo.packageName.equals(packageName)) {
        isInstalled = true;
        resolveInfo = info;
        break;
      }
    }
    // The intent is pinned to the matching activity and started with request code 9901; false
    // means the package does not handle this URI.
    if (isInstalled) {
      ActivityInfo activityInfo = resolveInfo.activityInfo;
      intent.setClassName(activityInfo.packageName, activityInfo.name);
      ((CFPaymentActivity) activity).startActivityForResult(intent, 9901);
    }
    return isInstalled;
  }

  @JavascriptInterface
  public String paymentResult(String s) {
    HashMap<String, String> map = new HashMap<>();
    JSONObject obj;
    try {
      obj = new JSONObject(s);
      for (Iterator<String> it = obj.keys(); it.hasNext();) {
        String key = it.next();
        if(key != null) {
          Object value = obj.get(key);
          // Each top-level value becomes text via toString, so nested objects arrive as their JSON
          // text and numbers as digits.
          map.put(key, obj.get(key).toString());
        }
      }
    } catch (JSONException e) {
      String str = e.toString();
      // Unparseable input returns "false" without calling the activity; "true" means the map was
      // handed over.
      return "false";

    }

    //callback activity with response
    ((CFPaymentActivity) activity).onCFResponseReceived(map);
    return "true";
  }

  @JavascriptInterface
  public void enableCancelButton() {
    ((CFPaymentActivity) activity).q = true;
  }

  @JavascriptInterface
  public void disableCancelButton() {
    ((CFPaymentActivity) activity).q = false;
  }

  public interface Host {}
}
