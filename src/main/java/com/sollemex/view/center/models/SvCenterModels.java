/*
 * Plain holder classes nested the way the center reply is nested: a code and a data block, then a
 * list of pages, each with link strings and the blocks its tab uses. They hold no logic and check
 * nothing, and a field stays at its Java default (null, 0 or false) until something sets it. Only
 * ListLG and News have constructors, so those two row types can also be built in code as well as
 * filled from a reply.
 */
package com.sollemex.view.center.models;

import java.util.ArrayList;

/**
 * Reply of url_center: one page per center tab (menuType), each with what its tab lists. Java, as
 * a field and a nested class here share a name (listIconApp, contactStar, recommended).
 */
public class SvCenterModels {
    /**
     * Kept as text; no class here compares it or acts on it.
     */
    public String code;
    public CenterData data;

    public static class CenterData {
        /**
         * SvNewsModels ties further home-tab news to pageCenter[1].loadAPI, so pages are also read
         * by their place in this list, not only by menuType.
         */
        public ArrayList<PageData> pageCenter;

        public static class PageData {
            /**
             * Which of the fields below a page fills depends on the tab this names; a reader
             * should expect the others to be unset.
             */
            public String menuType;
            public String listTab;
            public String listNewsCat;
            public String listNewsApp;
            /**
             * Base address for further home-tab news; SvNewsModels shows the page number added as
             * ?p=N.
             */
            public String loadAPI;
            public LGData lgData;
            /**
             * The field and its element type share the name listIconApp, which Java allows because
             * fields and types are looked up separately.
             */
            public ArrayList<listIconApp> listIconApp;
            public ArrayList<BannerData> bannerApp;
            public NewsData newsApp;

            /**
             * Two lists of game entries: lgList for the list rows and lgBanner for the banner,
             * both with the same five strings.
             */
            public static class LGData {
                public ArrayList<ListLG> lgList;
                public ArrayList<BannerLG> lgBanner;

                public static class ListLG {
                    public String lgid;
                    public String lgTitle;
                    public String lgUrl;
                    public String lgIcon;
                    public String lgType;

                    /**
                     * Arguments go in field order, and all five are strings, so swapping two still
                     * compiles.
                     */
                    public ListLG(String lgid, String lgTitle, String lgUrl, String lgIcon, String lgType) {
                        this.lgid = lgid;
                        this.lgTitle = lgTitle;
                        this.lgUrl = lgUrl;
                        this.lgIcon = lgIcon;
                        this.lgType = lgType;
                    }
                }

                /**
                 * Same fields as ListLG but no constructor, so it can only be filled field by
                 * field.
                 */
                public static class BannerLG {
                    public String lgid;
                    public String lgTitle;
                    public String lgUrl;
                    public String lgIcon;
                    public String lgType;
                }
            }

            public static class listIconApp {
                public ArrayList<IconData> iconApp;
                public ArrayList<contactStar> contactStar;
                public ArrayList<recommended> recommended;

                /**
                 * One named group of icons with its rows.
                 */
                public static class IconData {
                    public String iconappgroupname;
                    public ArrayList<IconDatarow> iconappdatarow;

                    public static class IconDatarow {
                        public String iconappTitle;
                        public String iconappImgicon;
                        public String iconappLinkstoregoogle;
                    }
                }

                /**
                 * An image with the URL it links to.
                 */
                public static class contactStar {
                    public String image;
                    public String URL;
                }

                /**
                 * Same shape as IconData (a group name and rows) but with its own row type,
                 * recommendedApp.
                 */
                public static class recommended {
                    public String iconappgroupname;
                    public ArrayList<recommendedApp> iconappdatarow;

                    public static class recommendedApp {
                        public String iconappTitle;
                        public String iconappImgicon;
                        public String iconappLinkstoregoogle;
                    }
                }
            }

            /** boo marks the banner whose dot is lit. */
            public static class BannerData {
                /**
                 * Starts false, so no dot is lit until code sets one.
                 */
                public boolean boo;
                public String image;
                public String bannerappLinkstoregoogle;
                public String bannerappdataintroduce;
            }

            public static class NewsData {
                public ArrayList<News> news;
                /**
                 * Pinned items carry only title, image, URL and type, not the store links or view
                 * count of News.
                 */
                public ArrayList<Pin> pin;

                /** A row of the home list; newsappId also names the placeholder rows ("banner", "app", ...). */
                public static class News {
                    public int newsId;
                    public String newsappId;
                    public String newsappTitle;
                    public String newsappImgNews;
                    public String newsappUrlNews;
                    public String newsappLinkstoreapp;
                    public String newsappLinkstoregoogle;
                    public String newsappLinkkeyopenapp;
                    /**
                     * The view count is a string, so it has to be parsed before any arithmetic or
                     * numeric sort.
                     */
                    public String total_view;
                    public String creationdate;
                    public String newsType;

                    /**
                     * Eleven arguments in field order, ten of them strings, so a swapped pair
                     * still compiles; this is how the placeholder rows named by newsappId get
                     * made.
                     */
                    public News(int newsId, String newsappId, String newsappTitle, String newsappImgNews,
                                String newsappUrlNews, String newsappLinkstoreapp, String newsappLinkstoregoogle,
                                String newsappLinkkeyopenapp, String total_view, String creationdate, String newsType) {
                        this.newsId = newsId;
                        this.newsappId = newsappId;
                        this.newsappTitle = newsappTitle;
                        this.newsappImgNews = newsappImgNews;
                        this.newsappUrlNews = newsappUrlNews;
                        this.newsappLinkstoreapp = newsappLinkstoreapp;
                        this.newsappLinkstoregoogle = newsappLinkstoregoogle;
                        this.newsappLinkkeyopenapp = newsappLinkkeyopenapp;
                        this.total_view = total_view;
                        this.creationdate = creationdate;
                        this.newsType = newsType;
                    }

                    /**
                     * Only title and URL have getters; every field is public anyway.
                     */
                    public String getNewsappTitle() {
                        return newsappTitle;
                    }

                    public String getNewsappUrlNews() {
                        return newsappUrlNews;
                    }
                }

                public static class Pin {
                    public String newsappTitle;
                    public String newsappImgNews;
                    public String newsappUrlNews;
                    public String newsType;

                    /**
                     * Same two getters as News, so code that only needs a title and a URL can read
                     * either kind.
                     */
                    public String getNewsappTitle() {
                        return newsappTitle;
                    }

                    public String getNewsappUrlNews() {
                        return newsappUrlNews;
                    }
                }
            }
        }
    }
}
