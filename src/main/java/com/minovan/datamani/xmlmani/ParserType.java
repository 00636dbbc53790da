package com.minovan.datamani.xmlmani;

/**
 * Names the available XML parsing approaches, one constant per parser kind.
 */
public enum ParserType {
	/**
	 * SAX parser
	 */
	SAX,
	
	/**
	 * Document object model parser
	 */
	DOM, 
	
	/**
	 * Android SAX parser
	 */
	ANDROID_SAX,
	
	/**
	 * XML pull parser
	 */
	XML_PULL
}
