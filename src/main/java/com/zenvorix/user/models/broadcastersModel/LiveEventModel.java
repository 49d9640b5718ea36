package com.zenvorix.user.models.broadcastersModel;

/**
 * Live event list item as MultipleLiveBroadcasterAdapter reads it; the fields match
 * LiveBroadcastModel's.
 */
public class LiveEventModel {

    public static class DataBean {

        public static class ResultsBean {

            public static class ListBean {

                private String name;
                private ArtistBean artist;

                public String getName() {
                    return name;
                }

                public ArtistBean getArtist() {
                    return artist;
                }

                public static class ArtistBean {

                    private String first_name;
                    private String last_name;
                    private String picture;
                    private int coins;
                    private StatsBean stats;

                    public String getFirst_name() {
                        return first_name;
                    }

                    public String getLast_name() {
                        return last_name;
                    }

                    public String getPicture() {
                        return picture;
                    }

                    public int getCoins() {
                        return coins;
                    }

                    public StatsBean getStats() {
                        return stats;
                    }

                    public static class StatsBean {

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
