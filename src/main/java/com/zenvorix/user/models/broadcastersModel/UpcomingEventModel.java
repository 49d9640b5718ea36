/*
 * Holds a nested, mutable result tree: a top-level message and a DataBean, whose ResultsBean
 * carries cache details, page counters and a list of entries, and each entry can embed an
 * ArtistBean with its own StatsBean. Every class here is a plain holder with getters and setters
 * and no other logic, so its values are only whatever a caller sets. Fields that are never set
 * stay null, false or 0.
 */
package com.zenvorix.user.models.broadcastersModel;

import java.util.List;

/**
 * Top of the tree. Both fields start null, so a caller chaining getData().getResults().getList()
 * must check each level for null first.
 */
public class UpcomingEventModel {

    private DataBean data;

    private String message;

    /**
     * Returns the stored reference itself, not a copy, so changes made through it are seen by this
     * holder.
     */
    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Accepts null, which makes later getData calls return null and hides the whole payload.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Pairs a list of error entries with the results. Nothing here ties them together, so a
     * non-empty error list and a non-null results object can both be present at once.
     */
    public static class DataBean {

        /**
         * The wildcard element type means entries can only be read as Object. Callers must inspect
         * or cast each element themselves, and the setter accepts a list of any element type.
         */
        private List<?> error_messages;

        private ResultsBean results;

        public List<?> getError_messages() {
            return error_messages;
        }

        public ResultsBean getResults() {
            return results;
        }

        public void setError_messages(List<?> error_messages) {
            this.error_messages = error_messages;
        }

        public void setResults(ResultsBean results) {
            this.results = results;
        }

        /**
         * Groups three independent parts. None of them is required, and any of them may be null.
         */
        public static class ResultsBean {

            private CacheBean cache;

            private PaginateDataBean paginate_data;

            /**
             * Keeps entries in the order they were stored, with no sorting or filtering. A null
             * list and an empty list are different cases for callers that iterate.
             */
            private List<ListBean> list;

            public CacheBean getCache() {
                return cache;
            }

            /**
             * Hands out the live list, so adding or removing through the returned list changes
             * this holder's contents.
             */
            public List<ListBean> getList() {
                return list;
            }

            /**
             * Returns null until setPaginate_data has been called with a value.
             */
            public PaginateDataBean getPaginate_data() {
                return paginate_data;
            }

            public void setCache(CacheBean cache) {
                this.cache = cache;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public void setPaginate_data(PaginateDataBean paginate_data) {
                this.paginate_data = paginate_data;
            }

            /**
             * Holds a flag, an int and a string, none of them checked. When never set, cache_miss
             * reads false and hash_field reads 0, which cannot be told apart from values that were
             * set explicitly.
             */
            public static class CacheBean {

                private boolean cache_miss;

                private int hash_field;

                private String hash_name;

                public int getHash_field() {
                    return hash_field;
                }

                public String getHash_name() {
                    return hash_name;
                }

                /**
                 * The boolean getter uses the is prefix rather than get, so the matching setter is
                 * setCache_miss.
                 */
                public boolean isCache_miss() {
                    return cache_miss;
                }

                public void setCache_miss(boolean cache_miss) {
                    this.cache_miss = cache_miss;
                }

                public void setHash_field(int hash_field) {
                    this.hash_field = hash_field;
                }

                public void setHash_name(String hash_name) {
                    this.hash_name = hash_name;
                }
            }

            /**
             * Stores page counters as six separate ints. No setter compares them, so for example
             * from is not kept at or below to, and current_page is not capped by last_page.
             */
            public static class PaginateDataBean {

                /**
                 * Each counter defaults to 0 when unset, so a 0 read back cannot distinguish a
                 * missing value from a real zero page or count.
                 */
                private int current_page;

                private int from;

                private int last_page;

                private int per_page;

                private int to;

                private int total;

                public int getCurrent_page() {
                    return current_page;
                }

                public int getFrom() {
                    return from;
                }

                public int getLast_page() {
                    return last_page;
                }

                public int getPer_page() {
                    return per_page;
                }

                public int getTo() {
                    return to;
                }

                public int getTotal() {
                    return total;
                }

                public void setCurrent_page(int current_page) {
                    this.current_page = current_page;
                }

                public void setFrom(int from) {
                    this.from = from;
                }

                public void setLast_page(int last_page) {
                    this.last_page = last_page;
                }

                public void setPer_page(int per_page) {
                    this.per_page = per_page;
                }

                public void setTo(int to) {
                    this.to = to;
                }

                public void setTotal(int total) {
                    this.total = total;
                }
            }

            /**
             * One list entry. It stores artist_id and an artist object separately, and nothing
             * keeps artist_id equal to artist.get_id(), so either one may be null while the other
             * is set.
             */
            public static class ListBean {

                private String name;

                private String slug;

                private String desc;

                private String artist_id;

                private ArtistBean artist;

                /**
                 * The schedule bounds and both timestamps below are raw strings with no parsing or
                 * format check here. Callers must parse them and handle null or malformed text,
                 * and the end is never checked against the start.
                 */
                private String schedule_at;

                private String schedule_end_at;

                /**
                 * A free-form string; no fixed set of allowed values is enforced.
                 */
                private String status;

                /**
                 * Because of the leading underscore, the accessors for this field are named get_id
                 * and set_id.
                 */
                private String _id;

                private String created_at;

                private String updated_at;

                public String getName() {
                    return name;
                }

                public String getSlug() {
                    return slug;
                }

                public String getDesc() {
                    return desc;
                }

                public String getArtist_id() {
                    return artist_id;
                }

                public ArtistBean getArtist() {
                    return artist;
                }

                public String getSchedule_at() {
                    return schedule_at;
                }

                public String getSchedule_end_at() {
                    return schedule_end_at;
                }

                public String getStatus() {
                    return status;
                }

                public String get_id() {
                    return _id;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public String getUpdated_at() {
                    return updated_at;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setSlug(String slug) {
                    this.slug = slug;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setArtist_id(String artist_id) {
                    this.artist_id = artist_id;
                }

                public void setArtist(ArtistBean artist) {
                    this.artist = artist;
                }

                public void setSchedule_at(String schedule_at) {
                    this.schedule_at = schedule_at;
                }

                public void setSchedule_end_at(String schedule_end_at) {
                    this.schedule_end_at = schedule_end_at;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void set_id(String _id) {
                    this._id = _id;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public void setUpdated_at(String updated_at) {
                    this.updated_at = updated_at;
                }

                /**
                 * Artist details nested inside an entry. Its coins field is separate from
                 * StatsBean.coins, and no code here keeps the two in step.
                 */
                public static class ArtistBean {

                    private String _id;

                    private String first_name;

                    private String last_name;

                    private String about_us;

                    private int coins;

                    /**
                     * Kept as a plain string; it is neither loaded nor validated here.
                     */
                    private String picture;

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

                    public int getCoins() {
                        return coins;
                    }

                    public String getPicture() {
                        return picture;
                    }

                    public StatsBean getStats() {
                        return stats;
                    }

                    public void set_id(String _id) {
                        this._id = _id;
                    }

                    public void setFirst_name(String first_name) {
                        this.first_name = first_name;
                    }

                    public void setLast_name(String last_name) {
                        this.last_name = last_name;
                    }

                    public void setAbout_us(String about_us) {
                        this.about_us = about_us;
                    }

                    public void setCoins(int coins) {
                        this.coins = coins;
                    }

                    public void setPicture(String picture) {
                        this.picture = picture;
                    }

                    public void setStats(StatsBean stats) {
                        this.stats = stats;
                    }

                    /**
                     * Eight int counters, each defaulting to 0. An int holds at most 2147483647,
                     * so no counter can store a larger value.
                     */
                    public static class StatsBean {

                        private int followers;

                        private int comments;

                        private int likes;

                        private int shares;

                        private int sessions;

                        /**
                         * hot_likes and cold_likes are stored separately from likes; no total is
                         * computed or checked against them.
                         */
                        private int hot_likes;

                        private int cold_likes;

                        private int coins;

                        public int getFollowers() {
                            return followers;
                        }

                        public int getComments() {
                            return comments;
                        }

                        public int getLikes() {
                            return likes;
                        }

                        public int getShares() {
                            return shares;
                        }

                        public int getSessions() {
                            return sessions;
                        }

                        public int getHot_likes() {
                            return hot_likes;
                        }

                        public int getCold_likes() {
                            return cold_likes;
                        }

                        public int getCoins() {
                            return coins;
                        }

                        public void setFollowers(int followers) {
                            this.followers = followers;
                        }

                        public void setComments(int comments) {
                            this.comments = comments;
                        }

                        public void setLikes(int likes) {
                            this.likes = likes;
                        }

                        public void setShares(int shares) {
                            this.shares = shares;
                        }

                        public void setSessions(int sessions) {
                            this.sessions = sessions;
                        }

                        public void setHot_likes(int hot_likes) {
                            this.hot_likes = hot_likes;
                        }

                        public void setCold_likes(int cold_likes) {
                            this.cold_likes = cold_likes;
                        }

                        public void setCoins(int coins) {
                            this.coins = coins;
                        }
                    }
                }
            }
        }
    }
}
