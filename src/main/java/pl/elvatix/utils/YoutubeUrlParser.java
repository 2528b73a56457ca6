/*
 * Pulls a YouTube video id out of a watch link, a short link or HTML embed markup by cutting away
 * known prefixes and any query part.
 */
package pl.elvatix.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YoutubeUrlParser {

    public String parse(String videoUrl) {
        String videoId = videoUrl;
        // Embed markup is narrowed to the text from "embed" to the next quote. For example,
        // embed/abc123?rel=0" becomes abc123.
        Pattern p = Pattern.compile("embed.*?\"");
        Matcher match = p.matcher(videoId);
        if (match.find()) {
            videoId = match.group(0).replaceAll("embed\\/", "").replace("\"", "").replaceAll("\\?.*", "");
        }

        // Drops everything from the first ampersand onward, which removes parameters after v=.
        Pattern p2 = Pattern.compile("&.*");
        Matcher match2 = p2.matcher(videoId);
        if (match2.find()) {
            String group = match2.group(0);
            videoId = videoId.replace(group, "");
        }

        return videoId.replace("youtube.com/watch?v=", "").replace("https://youtu.be/", "")
                .replace("https://www.youtube.com/watch?v=", "")
                .replace("&feature=youtu.be", "")
                .replace("https://www.", "")
                .replace("&feature=share", "")
                .replaceAll("\\?.*", "");
    }
}
