/*
 * Contract for a parser whose parse call returns the feed's items as Message objects.
 */
package com.minovan.datamani.xmlmani;

import java.util.List;

public interface FeedParser {

	List<Message> parse();
	
}
