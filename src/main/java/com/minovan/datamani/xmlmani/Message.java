/*
 * Plain holder for one feed item: all four fields are strings exactly as read, null until set, and
 * the date is not parsed.
 */
package com.minovan.datamani.xmlmani;

/**
 * One feed item: title, link, description and date, as the parser reads them.
 */
public class Message {
	private String title;
	private String link;
	private String description;
	private String date;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
