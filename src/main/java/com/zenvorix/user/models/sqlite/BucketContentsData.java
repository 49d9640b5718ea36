/*
 * Plain holder for one piece of bucket content: identifiers, naming, status, timestamps, pricing
 * and lock info, photo and video links, counters and web link data. It has a getter and setter per
 * field and no behavior of its own. It can be built empty and filled through setters, or built in
 * one call with the 36-argument constructor. Values are stored exactly as given, with no
 * validation or conversion, and every field but one is a String, including ones that hold counts,
 * prices and flags.
 */
package com.zenvorix.user.models.sqlite;

public class BucketContentsData {
    
    /**
     * Every field starts as null until set, so any getter on a fresh instance returns null.
     */
    private String code;
    private String _id;
    private String parent_id;
    
    private String artist_id;
    private String bucket_id;
    private String type;
    private String level;
    private String name;
    private String caption;
    private String ordering;
    private String status;
    private String source;
    private String created_at;
    private String updated_at;
    private String date_diff_for_human;
    /**
     * is_album is text rather than a boolean, as is locked below, so any check on them has to
     * interpret the string.
     */
    private String is_album;
    /**
     * coins is a string, so a caller needing a number must parse it and handle null or non-numeric
     * text. Integer.parseInt, for example, throws NumberFormatException on such text.
     */
    private String coins;
    private String commercial_type;
    private String locked;

    private String photo_cover;
    private String photo_thumb_s;
    private String photo_thumb_m;
    private String video_cover;
    /**
     * duration is free text; no unit or format is enforced here.
     */
    private String duration;
    private String embed_code;
    private String player_type;
    private String video_url;
    /**
     * The counters are strings too, so raising like_count by one means parsing it, adding one and
     * writing the result back through the setter.
     */
    private String like_count;
    private String comment_count;
    
    private String count;
    private String web_url;
    private String web_label;
    private String human_readable_created_date;
    private String expired_at;
    private String total_votes;
    /**
     * The only non-String field. As a boxed Boolean it has three states: true, false, or null when
     * unknown.
     */
    private Boolean is_expired;
    
    
    
    /**
     * Leaves all 36 fields null; use the setters to fill them.
     */
    public BucketContentsData() {

    }

    public String getArtist_id() {
        return artist_id;
    }

    public String getBucket_id() {
        return bucket_id;
    }

    public String getCaption() {
        return caption;
    }

    public String getCode() {
        return code;
    }

    public String getCoins() {
        return coins;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getCommercial_type() {
        return commercial_type;
    }

    public String getCount() {
        return count;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDate_diff_for_human() {
        return date_diff_for_human;
    }

    public String getDuration() {
        return duration;
    }

    public String getEmbed_code() {
        return embed_code;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public String getHuman_readable_created_date() {
        return human_readable_created_date;
    }

    public String getIs_album() {
        return is_album;
    }

    /**
     * May return null. A test like if (data.getIs_expired()) on a null value throws
     * NullPointerException during unboxing, so check for null first or use Boolean.TRUE.equals.
     */
    public Boolean getIs_expired() {
        return is_expired;
    }

    public String getLevel() {
        return level;
    }

    public String getLike_count() {
        return like_count;
    }

    public String getLocked() {
        return locked;
    }

    public String getName() {
        return name;
    }

    public String getOrdering() {
        return ordering;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getPhoto_cover() {
        return photo_cover;
    }

    public String getPhoto_thumb_m() {
        return photo_thumb_m;
    }

    public String getPhoto_thumb_s() {
        return photo_thumb_s;
    }

    public String getPlayer_type() {
        return player_type;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal_votes() {
        return total_votes;
    }

    public String getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getWeb_label() {
        return web_label;
    }

    public String getWeb_url() {
        return web_url;
    }

    public String get_id() {
        return _id;
    }

    /**
     * Setters assign directly with no checks, so passing null clears the field.
     */
    public void setArtist_id(String artist_id) {
        this.artist_id = artist_id;
    }

    public void setBucket_id(String bucket_id) {
        this.bucket_id = bucket_id;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setCommercial_type(String commercial_type) {
        this.commercial_type = commercial_type;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDate_diff_for_human(String date_diff_for_human) {
        this.date_diff_for_human = date_diff_for_human;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEmbed_code(String embed_code) {
        this.embed_code = embed_code;
    }

    public void setExpired_at(String expired_at) {
        this.expired_at = expired_at;
    }

    public void setHuman_readable_created_date(String human_readable_created_date) {
        this.human_readable_created_date = human_readable_created_date;
    }

    public void setIs_album(String is_album) {
        this.is_album = is_album;
    }

    public void setIs_expired(Boolean is_expired) {
        this.is_expired = is_expired;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrdering(String ordering) {
        this.ordering = ordering;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setPhoto_cover(String photo_cover) {
        this.photo_cover = photo_cover;
    }

    public void setPhoto_thumb_m(String photo_thumb_m) {
        this.photo_thumb_m = photo_thumb_m;
    }

    public void setPhoto_thumb_s(String photo_thumb_s) {
        this.photo_thumb_s = photo_thumb_s;
    }

    public void setPlayer_type(String player_type) {
        this.player_type = player_type;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal_votes(String total_votes) {
        this.total_votes = total_votes;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setWeb_label(String web_label) {
        this.web_label = web_label;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
    
    /**
     * Takes all 36 values by position, in the same order the fields are declared. Because the
     * first 35 are Strings, swapping two of them still compiles and silently stores values in the
     * wrong fields, for example bucket_id passed where artist_id belongs.
     */
    public BucketContentsData(

            String code, 
            String _id, 
            String parent_id, 
            String artist_id, 
            String bucket_id, 
            String type, 
            String level, 
            String name, 
            String caption, 
            String ordering, 
            String status, 
            String source, 
            String created_at, 
            String updated_at, 
            String date_diff_for_human, 
            String is_album, 
            String coins, 
            String commercial_type, 
            String locked, 
            String photo_cover, 
            String photo_thumb_s, 
            String photo_thumb_m, 
            String video_cover, 
            String duration, 
            String embed_code, 
            String player_type, 
            String video_url, 
            String like_count,
            String comment_count,
        
            String count,
            String web_url,
            String web_label,
            String human_readable_created_date,
            String expired_at,
            String total_votes,
            Boolean is_expired){
        
            // Each argument is copied into its matching field with no defaulting, so a null
            // argument leaves that field null.
            this.code = code;
           this._id = _id;
           this.parent_id = parent_id;

           this.artist_id = artist_id;
           this.bucket_id = bucket_id;
           this.type = type;
           this.level = level;
           this.name = name;
           this.caption = caption;
           this.ordering = ordering;
           this.status = status;
           this.source = source;
           this.created_at = created_at;
           this.updated_at = updated_at;
           this.date_diff_for_human = date_diff_for_human;
           this.is_album = is_album;
           this.coins = coins;
           this.commercial_type = commercial_type;
           this.locked = locked;

           this.photo_cover = photo_cover;
           this.photo_thumb_s = photo_thumb_s;
           this.photo_thumb_m = photo_thumb_m;
           this.video_cover = video_cover;
           this.duration = duration;
           this.embed_code = embed_code;
           this.player_type = player_type;
           this.video_url = video_url;
           this.like_count = like_count;
           this.comment_count = comment_count;
        
           this.count = count;
           this.web_url = web_url;
           this.web_label = web_label;
           this.human_readable_created_date = human_readable_created_date;
           this.expired_at = expired_at;
           this.total_votes = total_votes;
           // is_expired is the last parameter and the only Boolean, so it is the one argument
           // whose position the compiler checks by type.
           this.is_expired = is_expired;
            
    }
    
    
    
}
