/*
 * A response model for artist configuration with no logic of its own. The top level holds
 * status_code, message, the error flag and error_messages around a DataBean, and DataBean pairs an
 * ArtistconfigBean with a CacheBean. ArtistconfigBean carries ids, agora_id, channel_namespace,
 * the publish and subscribe keys, the comment and gift channel name lists, an ArtistBean profile
 * and ArtistLanguagesBean entries. Values reach callers only through fields and plain getters and
 * setters, so anything not filled in stays null, false or 0.
 */
package com.zenvorix.user.models;

import java.util.List;

public class ArtistConfig_Broadcast {

    /**
     * This field is public and is also reached through getData and setData. Both paths use the
     * same field, which is null until it is set.
     */
    public DataBean data;
    /**
     * A primitive int, so it is 0 when never assigned, not null.
     */
    public int status_code;
    public String message;
    /**
     * A primitive boolean, so it is false unless set and a missing value reads as no error.
     */
    public boolean error;
    /**
     * This has no getter or setter, so read and write it through the public field. It may be null.
     */
    public List<String> error_messages;

    /**
     * Returns the field directly, with no copy or null check.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    /**
     * A static nested class, so its instances need no outer ArtistConfig_Broadcast. Its two fields
     * are private and can only be reached through the accessors.
     */
    public static class DataBean {

        /**
         * Unlike the top-level fields this one is private, so only getArtistconfig and
         * setArtistconfig reach it.
         */
        private ArtistconfigBean artistconfig;
        /**
         * Cache lookup details kept beside the config; this is null when not supplied.
         */
        private CacheBean cache;

        public ArtistconfigBean getArtistconfig() {
            return artistconfig;
        }

        public void setArtistconfig(ArtistconfigBean artistconfig) {
            this.artistconfig = artistconfig;
        }

        public CacheBean getCache() {
            return cache;
        }

        public void setCache(CacheBean cache) {
            this.cache = cache;
        }

        /**
         * The configuration body. Every field is private and mirrored by a getter and setter with
         * the same spelling; for example, _id is reached through get_id.
         */
        public static class ArtistconfigBean {

            private String _id;
            private String artist_id;
            /**
             * A plain string id; nothing here validates or parses it.
             */
            private String agora_id;
            private String channel_namespace;
            /**
             * The publish and subscribe keys are stored as opaque strings.
             */
            private String pubnub_publish_key;
            private String pubnub_subcribe_key;
            private String created_at;
            private String updated_at;
            private ArtistBean artist;
            /**
             * The getter returns this same list object, so callers that modify it change this
             * bean.
             */
            private List<String> comment_channel_name;
            /**
             * Handled like comment_channel_name: the getter returns the reference itself, not a
             * copy.
             */
            private List<String> gift_channel_name;
            /**
             * Uses the nested ArtistLanguagesBean rather than the Parcelable ArtistLanguage model.
             */
            private List<ArtistLanguagesBean> artist_languages;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getArtist_id() {
                return artist_id;
            }

            public void setArtist_id(String artist_id) {
                this.artist_id = artist_id;
            }

            public String getAgora_id() {
                return agora_id;
            }

            public void setAgora_id(String agora_id) {
                this.agora_id = agora_id;
            }

            public String getChannel_namespace() {
                return channel_namespace;
            }

            public void setChannel_namespace(String channel_namespace) {
                this.channel_namespace = channel_namespace;
            }

            public String getPubnub_publish_key() {
                return pubnub_publish_key;
            }

            public void setPubnub_publish_key(String pubnub_publish_key) {
                this.pubnub_publish_key = pubnub_publish_key;
            }

            public String getPubnub_subcribe_key() {
                return pubnub_subcribe_key;
            }

            public void setPubnub_subcribe_key(String pubnub_subcribe_key) {
                this.pubnub_subcribe_key = pubnub_subcribe_key;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public ArtistBean getArtist() {
                return artist;
            }

            public void setArtist(ArtistBean artist) {
                this.artist = artist;
            }

            public List<String> getComment_channel_name() {
                return comment_channel_name;
            }

            public void setComment_channel_name(List<String> comment_channel_name) {
                // Stores the caller's list reference, so later changes to that list show up here.
                this.comment_channel_name = comment_channel_name;
            }

            public List<String> getGift_channel_name() {
                return gift_channel_name;
            }

            public void setGift_channel_name(List<String> gift_channel_name) {
                this.gift_channel_name = gift_channel_name;
            }

            public List<ArtistLanguagesBean> getArtist_languages() {
                return artist_languages;
            }

            public void setArtist_languages(List<ArtistLanguagesBean> artist_languages) {
                this.artist_languages = artist_languages;
            }

            /**
             * Every profile field is kept as a raw string, including dates such as last_visited
             * and human_readable_created_date, and nothing here parses them.
             */
            public static class ArtistBean {

                private String picture;
                private String last_name;
                private String first_name;
                private String date_diff_for_human;
                private String last_visited;
                private String human_readable_created_date;

                public String getPicture() {
                    return picture;
                }

                public void setPicture(String picture) {
                    this.picture = picture;
                }

                public String getLast_name() {
                    return last_name;
                }

                public void setLast_name(String last_name) {
                    this.last_name = last_name;
                }

                public String getFirst_name() {
                    return first_name;
                }

                public void setFirst_name(String first_name) {
                    this.first_name = first_name;
                }

                public String getDate_diff_for_human() {
                    return date_diff_for_human;
                }

                public void setDate_diff_for_human(String date_diff_for_human) {
                    this.date_diff_for_human = date_diff_for_human;
                }

                public String getLast_visited() {
                    return last_visited;
                }

                public void setLast_visited(String last_visited) {
                    this.last_visited = last_visited;
                }

                public String getHuman_readable_created_date() {
                    return human_readable_created_date;
                }

                public void setHuman_readable_created_date(String human_readable_created_date) {
                    this.human_readable_created_date = human_readable_created_date;
                }
            }

            /**
             * A language entry that parallels ArtistLanguage, except that is_default is a
             * primitive boolean, so an unset value is false rather than null.
             */
            public static class ArtistLanguagesBean {

                private String _id;
                private String code_3;
                private String code_2;
                private String name;
                private boolean is_default;

                public String get_id() {
                    return _id;
                }

                public void set_id(String _id) {
                    this._id = _id;
                }

                public String getCode_3() {
                    return code_3;
                }

                public void setCode_3(String code_3) {
                    this.code_3 = code_3;
                }

                public String getCode_2() {
                    return code_2;
                }

                public void setCode_2(String code_2) {
                    this.code_2 = code_2;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * A bean-style boolean getter formed from the field name is_default.
                 */
                public boolean isIs_default() {
                    return is_default;
                }

                public void setIs_default(boolean is_default) {
                    this.is_default = is_default;
                }
            }
        }

        /**
         * A static nested class with three private fields reached through accessors.
         */
        public static class CacheBean {

            /**
             * A primitive, so it is false when unset; hash_field and hash_name are plain strings
             * alongside it.
             */
            private boolean cache_miss;
            private String hash_field;
            private String hash_name;

            /**
             * A boolean-style getter for cache_miss.
             */
            public boolean isCache_miss() {
                return cache_miss;
            }

            public void setCache_miss(boolean cache_miss) {
                this.cache_miss = cache_miss;
            }

            public String getHash_field() {
                return hash_field;
            }

            public void setHash_field(String hash_field) {
                this.hash_field = hash_field;
            }

            public String getHash_name() {
                return hash_name;
            }

            public void setHash_name(String hash_name) {
                this.hash_name = hash_name;
            }
        }
    }
}
