/*
 * An immutable holder of one RSS item's title, description and link, each null when FeedParser
 * found no such tag in the item.
 */
package com.fenlero.newscty.news;

/**
 * One item of an RSS feed.
 */
public class FeedEntry {
    private final String title;
    private final String description;
    private final String link;

    public FeedEntry(String title, String description, String link) {
        this.title = title;
        this.description = description;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }
}
