/*
 * Holds one video bucket content record as thirty-three String fields, filled either through the
 * all-argument constructor or field by field through the no-argument constructor and setters, and
 * read back through getters. No accessor converts, validates or trims a value, so every field,
 * including counts, flags and timestamps, stays text exactly as given, and any parsing falls to
 * the caller.
 */
package com.zenvorix.user.models.sqlite;

public class VideoBucketContentsData {

    /**
     * Every field starts as null until a constructor argument or setter assigns it.
     */
    private String _id;
    private String artist_id;
    private String bucket_id;
    private String  type;
    private String level;
    private String  name;
    private String  caption;
    private String  ordering;
    private String  status;
    private String  source;
    /**
     * created_at and updated_at are plain strings with no date parsing, so their format is
     * whatever the code that sets them supplied.
     */
    private String created_at;
    private String updated_at;
    private String date_diff_for_human;
    /**
     * is_album and locked are flags held as text; nothing maps them to a boolean, so the caller
     * decides which strings count as set.
     */
    private String is_album;
    /**
     * coins and the three counts below are numbers in text form; parsing one, for example
     * Integer.parseInt on like_count, throws NumberFormatException when the value is null or not
     * numeric.
     */
    private String coins;
    private String  commercial_type;
    private String  locked;
    private String  photo_cover;
    private String video_cover;
    private String embed_code;
    private String duration;
    private String  player_type;
    private String video_url;
    private String like_count;
    private String  share_count;
    private String comment_count;
    private String web_url;
    private String web_label;
    /**
     * childrens is a single String rather than a collection, so whatever it holds stays as one
     * piece of text.
     */
    private String  childrens;
    private String age_restriction;
    /**
     * The three casts fields are independent single strings; nothing here keeps them consistent
     * with one another.
     */
    private String  casts_first_name;
    private String casts_last_name;
    private String  casts_id;
    
    /**
     * Leaves all thirty-three fields null, so only the values later passed to setters are filled
     * in.
     */
    public VideoBucketContentsData(){

    }

    /**
     * Getters return the stored reference unchanged, so a field never set reads back as null and
     * callers must check for that before using it; they appear in alphabetical order, with get_id
     * last.
     */
    public String getAge_restriction(){
        return age_restriction;
    }

    public String getArtist_id(){
        return artist_id;
    }

    public String getBucket_id(){
        return bucket_id;
    }

    public String getCaption(){
        return caption;
    }

    public String getCasts_first_name(){
        return casts_first_name;
    }

    public String getCasts_id(){
        return casts_id;
    }

    public String getCasts_last_name(){
        return casts_last_name;
    }

    public String getChildrens(){
        return childrens;
    }

    public String getCoins(){
        return coins;
    }

    public String getComment_count(){
        return comment_count;
    }

    public String getCommercial_type(){
        return commercial_type;
    }

    public String getCreated_at(){
        return created_at;
    }

    public String getDate_diff_for_human(){
        return date_diff_for_human;
    }

    public String getDuration(){
        return duration;
    }

    public String getEmbed_code(){
        return embed_code;
    }

    public String getIs_album(){
        return is_album;
    }

    public String getLevel(){
        return level;
    }

    public String getLike_count(){
        return like_count;
    }

    public String getLocked(){
        return locked;
    }

    public String getName(){
        return name;
    }

    public String getOrdering(){
        return ordering;
    }

    public String getPhoto_cover(){
        return photo_cover;
    }

    public String getPlayer_type(){
        return player_type;
    }

    public String getShare_count(){
        return share_count;
    }

    public String getSource(){
        return source;
    }

    public String getStatus(){
        return status;
    }

    public String getType(){
        return type;
    }

    public String getUpdated_at(){
        return updated_at;
    }

    public String getVideo_cover(){
        return video_cover;
    }

    public String getVideo_url(){
        return video_url;
    }

    public String getWeb_label(){
        return web_label;
    }

    public String getWeb_url(){
        return web_url;
    }

    /**
     * get_id and set_id keep the leading underscore of the field name as it stands.
     */
    public String get_id(){
        return _id;
    }

    /**
     * Setters assign without checks, so null or an empty string replaces the previous value, and
     * setting the same field twice keeps only the last value.
     */
    public void setAge_restriction(String age_restriction){
        this.age_restriction = age_restriction;
    }

    public void setArtist_id(String artist_id){
        this.artist_id = artist_id;
    }

    public void setBucket_id(String bucket_id){
        this.bucket_id = bucket_id;
    }

    public void setCaption(String caption){
        this.caption = caption;
    }

    public void setCasts_first_name(String casts_first_name){
        this.casts_first_name = casts_first_name;
    }

    public void setCasts_id(String casts_id){
        this.casts_id = casts_id;
    }

    public void setCasts_last_name(String casts_last_name){
        this.casts_last_name = casts_last_name;
    }

    public void setChildrens(String childrens){
        this.childrens = childrens;
    }

    public void setCoins(String coins){
        this.coins = coins;
    }

    public void setComment_count(String comment_count){
        this.comment_count = comment_count;
    }

    public void setCommercial_type(String commercial_type){
        this.commercial_type = commercial_type;
    }

    public void setCreated_at(String created_at){
        this.created_at = created_at;
    }

    public void setDate_diff_for_human(String date_diff_for_human){
        this.date_diff_for_human = date_diff_for_human;
    }

    public void setDuration(String duration){
        this.duration = duration;
    }

    public void setEmbed_code(String embed_code){
        this.embed_code = embed_code;
    }

    public void setIs_album(String is_album){
        this.is_album = is_album;
    }

    public void setLevel(String level){
        this.level = level;
    }

    public void setLike_count(String like_count){
        this.like_count = like_count;
    }

    public void setLocked(String locked){
        this.locked = locked;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setOrdering(String ordering){
        this.ordering = ordering;
    }

    public void setPhoto_cover(String photo_cover){
        this.photo_cover = photo_cover;
    }

    public void setPlayer_type(String player_type){
        this.player_type = player_type;
    }

    public void setShare_count(String share_count){
        this.share_count = share_count;
    }

    public void setSource(String source){
        this.source = source;
    }

    public void setStatus(String status){
        this.status = status;
    }

    public void setType(String type){
        this.type = type;
    }

    public void setUpdated_at(String updated_at){
        this.updated_at = updated_at;
    }

    public void setVideo_cover(String video_cover){
        this.video_cover = video_cover;
    }

    public void setVideo_url(String video_url){
        this.video_url = video_url;
    }

    public void setWeb_label(String web_label){
        this.web_label = web_label;
    }

    public void setWeb_url(String web_url){
        this.web_url = web_url;
    }

    public void set_id(String _id){
        this._id = _id;
    }

    /**
     * Arguments are positional and all String, so two swapped arguments still compile and land in
     * the wrong fields; the order follows the field declarations from _id through casts_id, so for
     * example the fifteenth argument becomes coins.
     */
    public VideoBucketContentsData(String _id,String artist_id,String bucket_id,String type,String level,String name,
            String caption,String ordering,String status,String source
    ,String  created_at,String updated_at,String date_diff_for_human,String  is_album,String coins,String commercial_type,
    String  locked,String photo_cover,String video_cover,String embed_code,String duration,String player_type,String video_url,
    String like_count,String share_count,String comment_count,String web_url,String web_label,String  childrens,String age_restriction,
     String  casts_first_name,String casts_last_name
           ,String casts_id){

             // Each parameter shadows the field of the same name, so the this. prefix is what
             // stores it; without it the assignment would only write the parameter back to itself
             // and the field would stay null.
             this._id = _id;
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
             this.video_cover = video_cover;
             this.embed_code = embed_code;
             this.duration = duration;
             this.player_type = player_type;
             this.video_url = video_url;
             this.like_count = like_count;
             this.share_count = share_count;
             this.comment_count = comment_count;
             this.web_url = web_url;
             this.web_label = web_label;
             this.childrens = childrens;
             this.age_restriction = age_restriction;
             this.casts_first_name = casts_first_name;
             this.casts_last_name = casts_last_name;
             this.casts_id = casts_id;

    }

}
