/*
 * Pulls an RSS document from a URL with XmlPullParser in one forward pass. It collects title,
 * description and link while inside an item and adds one FeedEntry at each item end tag. Tags
 * outside items, such as the channel's own title and link, are ignored.
 */
package com.fenlero.newscty.news;

import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an RSS 2.0 document and returns an entry for each of its items.
 */
public class FeedParser {

    /**
     * Downloads and parses the feed at url; a feed that can't be read gives the entries read so far.
     */
    public List<FeedEntry> parse(String url) {
        List<FeedEntry> entries = new ArrayList<FeedEntry>();
        // try-with-resources closes the stream after both normal and failed parses.
        try (InputStream in = new URL(url).openStream()) {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser take the encoding from the XML declaration.
            parser.setInput(in, null);
            String title = null, description = null, link = null;
            boolean inItem = false;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if (name.equals("item")) {
                        inItem = true;
                        // Clearing at each item start keeps a field that this item lacks from
                        // carrying over from the previous item.
                        title = description = link = null;
                    } else if (inItem && name.equals("title")) {
                        // nextText leaves the parser on this element's end tag, so the loop's
                        // next() moves past it.
                        title = parser.nextText();
                    } else if (inItem && name.equals("description")) {
                        description = parser.nextText();
                    } else if (inItem && name.equals("link")) {
                        link = parser.nextText();
                    }
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("item")) {
                    inItem = false;
                    entries.add(new FeedEntry(title, description, link));
                }
            }
        } catch (IOException | XmlPullParserException e) {
            Log.e("rss", "can't read " + url, e);
        }
        return entries;
    }
}
