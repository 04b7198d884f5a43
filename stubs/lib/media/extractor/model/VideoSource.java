// Stands in for the video-link extractor library's result: one video link with its quality label.
package lib.media.extractor.model;

public class VideoSource {
    private final String url;
    private final String quality;
    private final String cookie;

    public VideoSource(String url, String quality, String cookie) {
        this.url = url;
        this.quality = quality;
        this.cookie = cookie;
    }

    public String getUrl() {
        return url;
    }

    public String getQuality() {
        return quality;
    }

    public String getCookie() {
        return cookie;
    }
}
