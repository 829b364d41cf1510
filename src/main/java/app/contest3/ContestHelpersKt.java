/*
 * Static, stateless helpers that turn API and device data into strings and UI models: shortening
 * text, tagging by a CleverTap account id, reporting OS details and root status as JSON, and
 * converting video pools for display. None of them keeps state, so they can be called in any
 * order. Only the device report reads the file system and may start an external process; the
 * others work on their arguments alone.
 */
package app.contest3;

import android.content.Context;
import android.os.Build;

import com.drabetia.tube11.create_team.apis.models.Video;
import com.drabetia.tube11.create_team.apis.models.VideoPool;
import com.drabetia.tube11.create_team.apis.models.VideoPoolUIModel;
import com.drabetia.tube11.create_team.apis.models.VideoUIModel;
import com.clevertap.android.sdk.CleverTapInstanceConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.sysavan.ContestRole;
import kotlin.jvm.internal.Intrinsics;

public final class ContestHelpersKt {
    /**
     * Text longer than 10 characters is cut to its first 9, so the 11-character "abcdefghijk"
     * becomes "abcdefghi", while a string of exactly 10 comes back whole; a null text throws when
     * its length is read.
     */
    public static final String truncate(String text) {
        if (!(text.length() > 10)) {
            return text;
        }
        String substring = text.substring(0, 9);
        // substring never returns null, so this check always passes.
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        return substring;
    }

    /**
     * A null config still yields a tag, just "[Product Config]" with nothing before it; otherwise
     * the account id is prefixed, e.g. "acc1[Product Config]".
     */
    public static String productConfigTag(CleverTapInstanceConfig cleverTapInstanceConfig) {
        return (cleverTapInstanceConfig != null ? cleverTapInstanceConfig.getAccountId() : "") + "[Product Config]";
    }

    /**
     * Returns the JSON text of an object with app, os and device entries, where deviceData feeds
     * only the device entry. A JSONException at an outer step is caught, so the result may lack
     * the entries after it, but the method still returns a string.
     */
    public static String buildDeviceJson(Context context, String deviceData) {
        JSONObject info = new JSONObject();
        try {
            // Starts false, and each later check runs only while it is still false, so a test-keys
            // build never touches the file system or starts a process.
            boolean rooted = false;
            info.put("app", new ai.a_2(context).toJSON());
            String osVersion = Build.VERSION.RELEASE;
            String buildId = Build.ID;
            String property = System.getProperty("os.version");
            String buildTags = Build.TAGS;
            // Rooted when built with test keys, a su binary exists, or "which su" finds one
            if (buildTags != null && buildTags.contains("test-keys")) {
                rooted = true;
            } else {
                String[] suPaths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
                int i = 0;
                while (true) {
                    // The bound 10 equals the length of suPaths; a path added to the array is
                    // never checked unless this bound grows with it.
                    if (i >= 10) {
                        break;
                    } else if (new File(suPaths[i]).exists()) {
                        rooted = true;
                        break;
                    } else {
                        i++;
                    }
                }
                if (!rooted) {
                    Process process = null;
                    try {
                        // Runs which su and counts any first line of output as a found binary; if
                        // exec or the read throws, rooted keeps its earlier false value.
                        process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                        rooted = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null;
                    } catch (Throwable th) {
                        // The process is destroyed on both the failure and the success path;
                        // setting it to null here stops the later check from destroying it a
                        // second time.
                        if (process != null) {
                            process.destroy();
                        }
                        process = null;
                    }
                    if (process != null) {
                        process.destroy();
                    }
                }
            }
            JSONObject osInfo = new JSONObject();
            // A failure here is caught on its own, so osInfo, possibly partly filled, is still put
            // under "os".
            try {
                osInfo.put("name", "Android");
                osInfo.put("version", osVersion);
                osInfo.put("build", buildId);
                osInfo.put("kernel_version", property);
                osInfo.put("rooted", rooted);
                osInfo.put("type", "os");
            } catch (JSONException e) {
                xh.a_2 logger = xh.a_2.c();
                String message = e.getMessage();
                logger.b("CFOSContext", message);
            }
            info.put("os", osInfo);
            info.put("device", new ai.b_2(deviceData).toJSON());
        } catch (JSONException e) {
            xh.a_2 logger = xh.a_2.c();
            String message = e.getMessage();
            logger.b("CFPaymentEvent", message);
        }
        return info.toString();
    }

    /**
     * Keeps pool and video order, so an empty input gives an empty list and a pool without videos
     * gives a model with an empty video list; a null list fails the not-null check.
     */
    public static final List<VideoPoolUIModel> toVideoPoolUIModels(List<VideoPool> list) {
        ContestRole contestRole;
        Intrinsics.checkNotNullParameter(list, "<this>");
        List<VideoPoolUIModel> result = new ArrayList<>();
        Iterator<VideoPool> pools = list.iterator();
        while (pools.hasNext()) {
            VideoPool videoPool = pools.next();
            String info = videoPool.getInfo();
            String section = videoPool.getSection();
            ArrayList<VideoUIModel> videoModels = new ArrayList<>();
            Iterator<Video> videos = videoPool.getVideos().iterator();
            while (videos.hasNext()) {
                Video video = videos.next();
                String creator = video.getCreator();
                // A missing creator becomes an empty string so the UI model never holds null here;
                // the other fields are passed on as they are.
                if (creator == null) {
                    creator = "";
                }
                double credits = video.getCredits();
                String id = video.getId();
                int points = video.getPoints();
                String thumbnail = video.getThumbnail();
                String title = video.getTitle();
                contestRole = ContestRole.None;
                // Each video gets the fixed false flag and ContestRole.None, never values taken
                // from the API.
                videoModels.add(new VideoUIModel(creator, credits, id, points, thumbnail, title, false, contestRole));
            }
            result.add(new VideoPoolUIModel(info, section, videoModels, videoPool.getSectionDescription(), videoPool.getCreditsDescription()));
        }
        return result;
    }
}
