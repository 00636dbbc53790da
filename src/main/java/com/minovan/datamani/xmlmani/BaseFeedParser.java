/*
 * Base of the feed parsers: it turns the feed address into a URL once and opens a stream on it on
 * demand.
 */
package com.minovan.datamani.xmlmani;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Base of the feed parsers: holds the feed's URL and opens it.
 */
public abstract class BaseFeedParser implements FeedParser {

	private final URL feedUrl;

	/**
	 * A malformed address fails at construction as an unchecked exception, so no parser object
	 * ever holds a bad URL.
	 */
	protected BaseFeedParser(String feedUrl) {
		try {
			this.feedUrl = new URL(feedUrl);
		} catch (MalformedURLException e) {
			throw new RuntimeException(e);
		}
	}

	protected InputStream getInputStream() throws IOException {
		// Each call opens a new connection, and the caller must close the returned stream.
		return feedUrl.openConnection().getInputStream();
	}
}
