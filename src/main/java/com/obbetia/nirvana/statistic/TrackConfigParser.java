/*
 * Parses tracking configuration XML from input streams with a pull parser, using a factory held by
 * a lazily created singleton. parseViewConfig and parsePageConfig find the first view or pv
 * element whose id child matches the requested id, then copy its child texts into a TrackConfig
 * element. parseControlConfig reads the first control element into a ControlElement. Children are
 * read as a flat tag-to-text map through nextText, so a child that contains nested tags makes
 * nextText throw. Any exception during parsing makes the method return null.
 */
package com.obbetia.nirvana.statistic;

import com.obbetia.nirvana.statistic.entity.TrackConfig;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class TrackConfigParser {


    /**
     * Left null if newInstance fails; each parse then throws on newPullParser, and the catch turns
     * that into a null result.
     */
    private XmlPullParserFactory factory;

    private TrackConfigParser() {

        try {
            factory = XmlPullParserFactory.newInstance();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

    }

    private static volatile TrackConfigParser instance;

    /**
     * Double-checked locking; because instance is volatile, another thread never sees a partly
     * built parser.
     */
    public static TrackConfigParser getInstance() {
        if (instance == null) {
            synchronized (TrackConfigParser.class) {
                if (instance == null) {
                    instance = new TrackConfigParser();
                }
            }
        }
        return instance;
    }



    public TrackConfig.ViewElement parseViewConfig(
            InputStream is, String viewId) {

        // Example: for viewId v1, <view><view-id>v1</view-id><page-id>p</page-id></view> gives a
        // map with view-id and page-id; children missing from the XML leave their fields null.
        Map<String, String> viewElement =
                parseElement(is, "view", "view-id", viewId);

        if (viewElement != null) {
            TrackConfig.ViewElement element = new TrackConfig.ViewElement();
            element.setPageId(viewElement.get("page-id"));
            element.setViewId(viewElement.get("view-id"));
            element.setViewEventId(viewElement.get("view-event-id"));
            element.setViewDes(viewElement.get("view-des"));
            return element;
        }

        return null;
    }


    public TrackConfig.ControlElement parseControlConfig(
            InputStream is) {



        Map<String, String> element = null;

        try {

            // Each call creates its own parser; the stream is read here but not closed.
            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setInput(is, "UTF-8");
            int type = xmlPullParser.getEventType();

            while (type != XmlPullParser.END_DOCUMENT) {

                switch (type) {

                    case XmlPullParser.START_TAG:

                        String tag = xmlPullParser.getName();
                        // Children are collected only after a control start tag; tags that appear
                        // before it are skipped.
                        if ("control".equals(tag)) {
                            element = new HashMap<>();
                        }
                        else if (element != null) {
                            // nextText advances to the child's end tag, which the END_TAG case
                            // then ignores because it is not control.
                            element.put(tag, xmlPullParser.nextText());
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        tag = xmlPullParser.getName();
                        if ("control".equals(tag)) {
                            if (element != null) {
                                TrackConfig.ControlElement controlElement = new TrackConfig.ControlElement();
                                controlElement.setChannel(element.get("channel"));
                                // A missing or non-numeric delay or version throws
                                // NumberFormatException, which the catch turns into null; filter
                                // is true only for the exact text "true".
                                controlElement.setDelay(Long.parseLong(element.get("delay")));
                                controlElement.setVersion(Integer.parseInt(element.get("version")));
                                controlElement.setFilter(Boolean.TRUE.toString().equals(element.get("filter")));
                                // Returns at the first closing control tag, so any later control
                                // elements are never read.
                                return  controlElement;
                            }
                        }

                        break;

                }

                type = xmlPullParser.next();

            }

        } catch (Exception e) {

        }

        return null;

    }


    public TrackConfig.PageElement parsePageConfig(
            InputStream is, String pageId) {
        Map<String, String> pageElement =
               parseElement(is, "pv", "pv-id", pageId);
        if (pageElement != null) {
            TrackConfig.PageElement element = new TrackConfig.PageElement();
            // The pv-id, pv-event-id, pv-des and pv-type children fill the page fields; a missing
            // child leaves its field null.
            element.setPageId(pageElement.get("pv-id"));
            element.setPageEventId(pageElement.get("pv-event-id"));
            element.setPageDes(pageElement.get("pv-des"));
            element.setPageType(pageElement.get("pv-type"));
            return element;
        }
       return null;
    }

    /**
     * Scans for elementName blocks and returns the first one whose targetKey child equals
     * targetValue, as a map from child tag to text. A block is dropped as soon as its key child
     * differs, and a block that has no key child is rejected at its end tag.
     */
    private Map<String, String> parseElement(InputStream is, String elementName, String targetKey, String targetValue) {

        Map<String, String> targetElement = null;

        try {

            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setInput(is, "UTF-8");
            int type = xmlPullParser.getEventType();
            Map<String, String> element = null;

            while (type != XmlPullParser.END_DOCUMENT) {

                switch (type) {

                    case XmlPullParser.START_TAG:

                        String tag = xmlPullParser.getName();
                        if (elementName.equals(tag)) {
                            element = new HashMap<>();
                        }
                        else if (element != null) {
                            String value = xmlPullParser.nextText();
                            element.put(tag, value);
                            if (targetKey.equals(tag)) {
                                // A null targetValue throws here once a key child is found, and
                                // the catch then returns null.
                                if (!targetValue.equals(value)) {
                                    // Example: when looking for view-id v2, a block holding
                                    // view-id v1 is dropped here; its remaining children are
                                    // skipped and the next view starts a fresh map.
                                    element = null;
                                }
                            }
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        tag = xmlPullParser.getName();
                        if (elementName.equals(tag)) {
                            // Checking only when the block closes lets the key child appear
                            // anywhere among its siblings; children stored before it still belong
                            // to the returned map.
                            if (element != null && element.containsKey(targetKey)) {
                                return element;
                            }
                            element = null;
                        }

                        break;

                }

                type = xmlPullParser.next();

            }

        } catch (Exception e) {

        }

        // targetElement is never assigned, so reaching this line means no match or a parse error,
        // and the result is null.
        return targetElement;

    }





}
