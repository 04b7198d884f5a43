package com.bralevex.playgo.loader;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class PageSourceRunnable implements Runnable {
	final LoaderSourceActivity.SourceCallbackHolder owner;
	final String source;
	
	PageSourceRunnable(LoaderSourceActivity.SourceCallbackHolder owner, String source) {
		this.owner = owner;
		this.source = source;
	}
	
	@Override
	public void run() {
		String source = this.source;
		if (source.startsWith("source://")) {
			try {
				// Plus signs become %2B first, so URLDecoder keeps them as literal + instead of
				// turning them into spaces.
				source = URLDecoder.decode(source.replace("+", "%2B"), "UTF-8");
				source = source.substring(9);

				// A page that contains this waiting text is dropped, and nothing is passed on.
				if(!source.contains("Please allow up to 5 seconds")) {
                    this.owner.activity.handlePageSource(source);
                    System.out.print(source);
                }

			}catch(UnsupportedEncodingException e){
				Log.e("example", "failed to decode source", e);
			}
		} 

	}
}
