package com.bralevex.playgo.loader;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bralevex.playgo.utils.AppUtils;

class SourceWebViewClient extends WebViewClient {
    final LoaderSourceActivity activity;

    SourceWebViewClient(LoaderSourceActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(23)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    @Override
    @TargetApi(21)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // On API 21 and later, requests are routed to the string-URL form; this class doesn't
        // override it, so WebViewClient's default returns null and the WebView loads every request
        // itself.
        return shouldInterceptRequest(view, request.getUrl().toString());
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        // The host test uses pageUrl, not the resource URL, and every .m3u8 resource loaded on a
        // vk.com page calls playVideo.
        if (this.activity.pageUrl.contains("vk.com") && url.contains(".m3u8")) {
            this.activity.playVideo(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The super call receives the activity's webView rather than the view argument.
        super.onPageFinished(this.activity.webView, url);
        // Hosts are matched by substring in this order, and the first one found decides; a pageUrl
        // containing both "openload" and "vidoza.net" runs only the openload snippet.
        if (this.activity.pageUrl.contains("powvideo")) {
            view.loadUrl("javascript:if(document.getElementsByTagName('video').length > 0){android.setSrc(document.getElementsByTagName('video')[0].src, 'source://' + encodeURI(document.documentElement.outerHTML));}else{android.setSrc('error','error');}");
        } else if (this.activity.pageUrl.contains("streamplay.to")) {
            view.loadUrl("javascript:if(document.getElementsByTagName('video').length > 0){android.setStreamplay(document.getElementsByTagName('video')[0].src, 'source://' + encodeURI(document.documentElement.outerHTML));}else{android.setStreamplay('error','error');}");
        } else if (this.activity.pageUrl.contains("openload")) {
            // A page with an image-blocked element reports 'down'. Otherwise it sends the HTML of
            // the element whose id comes from getOpenloadCode along with the first text track's
            // src, or 'ab' if reading the track throws.
            view.loadUrl("javascript:if(document.getElementsByClassName('image-blocked').length > 0){android.loadPlayer('down','down');}else{try {android.loadPlayer($('#" + this.activity.preferences.getOpenloadCode() + "').html(),videojs('olvideo').textTracks()[0].src);}catch(err) {android.loadPlayer($('#" + this.activity.preferences.getOpenloadCode() + "').html(),'ab');}}");
        } else if (this.activity.pageUrl.contains("stormo.tv")) {
            view.loadUrl("javascript:android.getStormo('source://' + encodeURI(document.documentElement.outerHTML));");
        } else if (this.activity.pageUrl.contains("rapidvideo")) {
            view.loadUrl("javascript:android.getRapidvideo('source://' + encodeURI(document.documentElement.outerHTML));");
        } else if (this.activity.pageUrl.contains("vidoza.net")) {
            view.loadUrl("javascript:android.getVidoza('source://' + encodeURI(document.documentElement.outerHTML));");
        } else if (this.activity.pageUrl.contains("vimple.ru")) {
            view.loadUrl("javascript:android.getVimple('source://' + encodeURI(document.documentElement.outerHTML));");
        } else if (this.activity.pageUrl.contains("streamango")) {
            // Sends the first video element's src to setVideoHtml5, or 'error' when the page has
            // none.
            view.loadUrl("javascript:if(document.getElementsByTagName('video').length > 0){android.setVideoHtml5(document.getElementsByTagName('video')[0].src);}else{android.setVideoHtml5('error');}");
        } else if (this.activity.pageUrl.contains("gamovideo")) {
            view.loadUrl("javascript:android.getGamo('source://' + encodeURI(document.documentElement.outerHTML));");
        } else if (this.activity.pageUrl.contains("vidlox.me")) {
            view.loadUrl("javascript:android.getVidlox('source://' + encodeURI(document.documentElement.outerHTML));");
        } else if (this.activity.pageUrl.contains("vk.com")) {
            // No script runs here; playback for vk.com comes from onLoadResource finding an .m3u8
            // resource.
            AppUtils.showToast(this.activity, "Espere un momento por favor...");
        } else if (this.activity.pageUrl.contains("jawcloud.co")) {
            // Tests for video elements but reads the src of the first source element.
            view.loadUrl("javascript:if(document.getElementsByTagName('video').length > 0){android.setVideoHtml5(document.getElementsByTagName('source')[0].src);}else{android.setVideoHtml5('error');}");
        } else if (this.activity.pageUrl.contains("streamty.com")) {
            // Whether or not a video element exists, the encoded HTML is still sent, with 'error'
            // in place of the src when none is found.
            view.loadUrl("javascript:if(document.getElementsByTagName('video').length > 0){android.getEvalPacked(document.getElementsByTagName('video')[0].src, 'source://' + encodeURI(document.documentElement.outerHTML));}else{android.getEvalPacked('error','source://' + encodeURI(document.documentElement.outerHTML));}");
        } else if (this.activity.pageUrl.contains("clipwatching.com")) {
            // Unlike the streamty.com branch, both values are 'error' when no video element
            // exists.
            view.loadUrl("javascript:if(document.getElementsByTagName('video').length > 0){android.getEvalPacked(document.getElementsByTagName('video')[0].src, 'source://' + encodeURI(document.documentElement.outerHTML));}else{android.getEvalPacked('error','error');}");
        } else if (this.activity.pageUrl.contains("verystream.com")) {
            // Sends the encoded HTML alone to setHtml, as the uptostream.com branch below does.
            view.loadUrl("javascript:android.setHtml('source://' + encodeURI(document.documentElement.outerHTML));");
        } else if (this.activity.pageUrl.contains("uptostream.com")) {
            view.loadUrl("javascript:android.setHtml('source://' + encodeURI(document.documentElement.outerHTML));");
        } else if (this.activity.pageUrl.contains("onlystream.tv")) {
            view.loadUrl("javascript:if(document.getElementsByTagName('video').length > 0){android.getEvalPacked(document.getElementsByTagName('video')[0].src, 'source://' + encodeURI(document.documentElement.outerHTML));}else{android.getEvalPacked('error','source://' + encodeURI(document.documentElement.outerHTML));}");
        } else if (this.activity.pageUrl.contains("sendvid.com")) {
            view.loadUrl("javascript:if(document.getElementsByTagName('video').length > 0){android.setVideoHtml5(document.getElementsByTagName('source')[0].src);}else{android.setVideoHtml5('error');}");
        } else {
            // Any other host gets the generic snippet: the first video element's src, or 'error'.
            view.loadUrl("javascript:if(document.getElementsByTagName('video').length > 0){android.setVideoHtml5(document.getElementsByTagName('video')[0].src);}else{android.setVideoHtml5('error');}");
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(this.activity.webView, url, favicon);
    }
}
