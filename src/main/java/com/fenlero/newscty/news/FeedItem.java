/*
 * A plain mutable holder for a title, a link and an image URL, with no checks on any of them.
 */
package com.fenlero.newscty.news;

public class FeedItem {
    public String title;
    public String url;
    public String imageUrl;

    public FeedItem(String title, String url, String imageUrl) {
        this.title = title;
        this.url = url;
        this.imageUrl = imageUrl;
    }
}
