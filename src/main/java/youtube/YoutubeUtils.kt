package youtube

import android.net.Uri

object YoutubeUtils {
    /** The video id of a YouTube watch URL (its "v" parameter) or short youtu.be URL, or null. */
    fun getVideoId(url: String): String? {
        val uri = Uri.parse(url)
        return uri.getQueryParameter("v") ?: if (uri.host == "youtu.be") uri.lastPathSegment else null
    }
}
