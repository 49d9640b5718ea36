/*
 * Models a status code, an error flag, a message and a data payload. The payload is a list of
 * entries, each carrying an id, coin and xp amounts, comment and free limits, a live type, a name,
 * a type, platform strings and a photo with five image variants and their sizes. Unlike the
 * parcelable models, these classes have no Parcel support and hold plain state behind getters and
 * setters. The nested static classes DataBean, ListBean and PhotoBean form the hierarchy.
 */
package com.zenvorix.user.models;

import java.util.List;

public class CommentsPackageModel {

    /**
     * Primitive fields default to 0 and false, so a status_code of 0 or an error of false can also
     * mean the value was never set.
     */
    public int status_code;
    public boolean error;
    public String message;
    public DataBean data;
    /**
     * This list is reached only as a public field and is null until assigned.
     */
    public List<String> error_messages;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored reference, which stays null until setData or a direct assignment.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Because this class is static nested, it can be created without an outer CommentsPackageModel
     * instance; it only wraps the entry list.
     */
    public static class DataBean {
        private List<ListBean> list;

        /**
         * Returns the stored list itself, not a copy, so any change made through the returned list
         * changes this DataBean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Represents one entry of the payload; its fields are private and reachable only through
         * the accessors below, and its ints default to 0 when unset.
         */
        public static class ListBean {

            private String _id;
            /**
             * coins, comment_limit, free_limit and xp are plain ints, unlike the nullable Longs in
             * CoinsXP, so an absent amount reads as 0 here.
             */
            private int coins;
            private int comment_limit;
            private int free_limit;
            private String live_type;
            private String name;
            private PhotoBean photo;
            private String type;
            private int xp;
            /**
             * The getter and setter pass this list reference through unchanged, and it is null
             * until set.
             */
            private List<String> platforms;

            public int getCoins() {
                return coins;
            }

            public int getComment_limit() {
                return comment_limit;
            }

            public int getFree_limit() {
                return free_limit;
            }

            public String getLive_type() {
                return live_type;
            }

            public String getName() {
                return name;
            }

            public PhotoBean getPhoto() {
                return photo;
            }

            public List<String> getPlatforms() {
                return platforms;
            }

            public String getType() {
                return type;
            }

            public int getXp() {
                return xp;
            }

            public String get_id() {
                return _id;
            }

            /**
             * Setters store values without any range or null checks, so a negative limit or a null
             * name is kept as given.
             */
            public void setCoins(int coins) {
                this.coins = coins;
            }

            public void setComment_limit(int comment_limit) {
                this.comment_limit = comment_limit;
            }

            public void setFree_limit(int free_limit) {
                this.free_limit = free_limit;
            }

            public void setLive_type(String live_type) {
                this.live_type = live_type;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhoto(PhotoBean photo) {
                this.photo = photo;
            }

            public void setPlatforms(List<String> platforms) {
                this.platforms = platforms;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setXp(int xp) {
                this.xp = xp;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            /**
             * Holds five image variants, thumb, small, medium, xsmall and cover, each stored as a
             * string with its own int height and width.
             */
            public static class PhotoBean {

                private String thumb;
                private String small;
                private String medium;
                private String xsmall;
                private String cover;
                /**
                 * Dimensions are plain ints defaulting to 0, so a size of 0 cannot be told apart
                 * from one that was never set.
                 */
                private int thumb_height;
                private int thumb_width;
                private int small_height;
                private int small_width;
                private int medium_height;
                private int medium_width;
                private int xsmall_height;
                private int xsmall_width;
                private int cover_height;
                private int cover_width;

                /**
                 * Each getter returns its field as stored, with no fallback from one variant to
                 * another when a string is null.
                 */
                public String getThumb() {
                    return thumb;
                }

                public String getSmall() {
                    return small;
                }

                public String getMedium() {
                    return medium;
                }

                public String getXsmall() {
                    return xsmall;
                }

                public String getCover() {
                    return cover;
                }

                public int getThumb_height() {
                    return thumb_height;
                }

                public int getThumb_width() {
                    return thumb_width;
                }

                public int getSmall_height() {
                    return small_height;
                }

                public int getSmall_width() {
                    return small_width;
                }

                public int getMedium_height() {
                    return medium_height;
                }

                public int getMedium_width() {
                    return medium_width;
                }

                public int getXsmall_height() {
                    return xsmall_height;
                }

                public int getXsmall_width() {
                    return xsmall_width;
                }

                public int getCover_height() {
                    return cover_height;
                }

                public int getCover_width() {
                    return cover_width;
                }

                /**
                 * Setters accept any value, including null strings and negative sizes, and nothing
                 * keeps a string and its sizes consistent.
                 */
                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public void setSmall(String small) {
                    this.small = small;
                }

                public void setMedium(String medium) {
                    this.medium = medium;
                }

                public void setXsmall(String xsmall) {
                    this.xsmall = xsmall;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public void setThumb_height(int thumb_height) {
                    this.thumb_height = thumb_height;
                }

                public void setThumb_width(int thumb_width) {
                    this.thumb_width = thumb_width;
                }

                public void setSmall_height(int small_height) {
                    this.small_height = small_height;
                }

                public void setSmall_width(int small_width) {
                    this.small_width = small_width;
                }

                public void setMedium_height(int medium_height) {
                    this.medium_height = medium_height;
                }

                public void setMedium_width(int medium_width) {
                    this.medium_width = medium_width;
                }

                public void setXsmall_height(int xsmall_height) {
                    this.xsmall_height = xsmall_height;
                }

                public void setXsmall_width(int xsmall_width) {
                    this.xsmall_width = xsmall_width;
                }

                public void setCover_height(int cover_height) {
                    this.cover_height = cover_height;
                }

                public void setCover_width(int cover_width) {
                    this.cover_width = cover_width;
                }
            }
        }
    }
}
