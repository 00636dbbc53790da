/*
 * Reads the feed stream with Android's pull parser and turns each item element into a Message. A
 * message starts at an opening item tag. Its link, description, pubDate and title children fill
 * the message, and the message is added to the list when its item tag closes. Reading stops at the
 * end of the document or at the closing channel tag, whichever comes first.
 */
package com.minovan.datamani.xmlmani;

import android.util.Log;
import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class XmlPullFeedParser extends BaseFeedParser {

	public XmlPullFeedParser(String feedUrl) {
		super(feedUrl);
	}

	@Override
	public List<Message> parse() {
		// Stays null unless a START_DOCUMENT event is seen, which is where the list is created.
		List<Message> messages = null;
		XmlPullParser parser = Xml.newPullParser();

		// The stream is closed when parsing ends, whether it succeeds or fails.
		try (InputStream in = this.getInputStream()) {
			// auto-detect the encoding from the stream
			parser.setInput(in, null);
			int eventType = parser.getEventType();
			Message currentMessage = null;
			boolean done = false;

			while (eventType != XmlPullParser.END_DOCUMENT && !done) {
				String name = null;

				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					messages = new ArrayList<Message>();
					break;

				case XmlPullParser.START_TAG:
					name = parser.getName();

					// Child tags are read only after the first item has opened; before that
					// currentMessage is null and they are skipped.
					if (name.equalsIgnoreCase("item")) {
						currentMessage = new Message();
					} else if (currentMessage != null) {
						if (name.equalsIgnoreCase("link")) {
							// nextText reads the element's text and leaves the parser on its
							// END_TAG, so the next() call below steps past it and the END_TAG case
							// never sees these child tags.
							currentMessage.setLink(parser.nextText());
						} else if (name.equalsIgnoreCase("description")) {
							currentMessage.setDescription(parser.nextText());
						} else if (name.equalsIgnoreCase("pubDate")) {
							currentMessage.setDate(parser.nextText());
						} else if (name.equalsIgnoreCase("title")) {
							currentMessage.setTitle(parser.nextText());
						}
					}

					break;

				case XmlPullParser.END_TAG:
					name = parser.getName();

					if (name.equalsIgnoreCase("item") && currentMessage != null) {
						messages.add(currentMessage);
					} else if (name.equalsIgnoreCase("channel")) {
						// Anything after the closing channel tag is not read.
						done = true;
					}
					break;

				case XmlPullParser.TEXT:
					break;
				}

				eventType = parser.next();
			}
		} catch (Exception e) {
			// Any parse or I/O error is logged and rethrown unchecked, so the caller gets either
			// the full list or an exception, never a partial list.
			Log.e("AndroidNews::PullFeedParser", e.getMessage(), e);
			throw new RuntimeException(e);
		}

		return messages;
	}

}
