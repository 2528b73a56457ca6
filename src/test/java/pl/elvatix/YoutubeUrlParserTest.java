/*
 * Checks that parse returns the same video id from an embed iframe, from full and scheme-less
 * watch links with or without further parameters, and from short youtu.be links with or without a
 * query.
 */
package pl.elvatix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import pl.elvatix.utils.YoutubeUrlParser;

public class YoutubeUrlParserTest {

    @Test
    public void videoIdComesOutOfEachAddressForm() {
        YoutubeUrlParser parser = new YoutubeUrlParser();
        assertEquals("abc123", parser.parse("<iframe src=\"https://www.youtube.com/embed/abc123?rel=0\" frameborder=\"0\"></iframe>"));
        assertEquals("abc123", parser.parse("https://www.youtube.com/watch?v=abc123"));
        // Parameters after v, joined by an ampersand, must not end up in the id.
        assertEquals("abc123", parser.parse("https://www.youtube.com/watch?v=abc123&feature=share"));
        assertEquals("abc123", parser.parse("https://www.youtube.com/watch?v=abc123&t=42s"));
        assertEquals("abc123", parser.parse("youtube.com/watch?v=abc123"));
        assertEquals("abc123", parser.parse("https://youtu.be/abc123"));
        assertEquals("abc123", parser.parse("https://youtu.be/abc123?t=42"));
    }
}
