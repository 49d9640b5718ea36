/*
 * LiveBroadcastModel nests the events as data.results.list. Each entry holds an event's id, name,
 * artist id, featured flag and an artist with stats. No field has @SerializedName, so renaming a
 * Java field breaks its mapping to the JSON key. The fields are private and have only getters, and
 * Gson sets them by reflection.
 */
package com.zenvorix.user.models.broadcastersModel;

import java.util.List;

/**
 * Response listing the live events, from producer/live/event or a realtime message. Same shape as
 * UpcomingEventModel; Gson fills the fields by name.
 */
public class LiveBroadcastModel {

    /**
     * This is null if the response has no data key. Each level of the chain,
     * getData().getResults().getList(), needs a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ResultsBean results;

        public ResultsBean getResults() {
            return results;
        }

        public static class ResultsBean {

            /**
             * This is null when the list key is absent, and empty when the server returns no live
             * events.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * One live event and its artist.
             */
            public static class ListBean {

                private String _id;
                private String name;
                private String artist_id;
                /**
                 * A primitive boolean, so a missing is_featured reads as false. The getter name
                 * isIs_featured follows the field name as it stands.
                 */
                private boolean is_featured;
                /**
                 * This is null if the event JSON has no artist object, so check it before reading
                 * the artist's fields.
                 */
                private ArtistBean artist;

                public String get_id() {
                    return _id;
                }

                public String getName() {
                    return name;
                }

                public String getArtist_id() {
                    return artist_id;
                }

                /**
                 * Same value as getArtist_id; callers use both names.
                 */
                public String getArtistId() {
                    return artist_id;
                }

                public boolean isIs_featured() {
                    return is_featured;
                }

                public ArtistBean getArtist() {
                    return artist;
                }

                public static class ArtistBean {

                    private String _id;
                    private String first_name;
                    private String last_name;
                    private String about_us;
                    private String picture;
                    private String signature_msg;
                    /**
                     * The price of the live event in coins.
                     */
                    private int coins;
                    /**
                     * This is null when the artist has no stats object. followers inside it
                     * defaults to 0 when absent.
                     */
                    private StatsBean stats;

                    public String get_id() {
                        return _id;
                    }

                    public String getFirst_name() {
                        return first_name;
                    }

                    public String getLast_name() {
                        return last_name;
                    }

                    public String getAbout_us() {
                        return about_us;
                    }

                    public String getPicture() {
                        return picture;
                    }

                    public String getSignature_msg() {
                        return signature_msg;
                    }

                    public int getCoins() {
                        return coins;
                    }

                    public StatsBean getStats() {
                        return stats;
                    }

                    public static class StatsBean {

                        /**
                         * followers is a primitive int, so a missing count and a real count of
                         * zero look the same.
                         */
                        private int followers;

                        public int getFollowers() {
                            return followers;
                        }
                    }
                }
            }
        }
    }
}
