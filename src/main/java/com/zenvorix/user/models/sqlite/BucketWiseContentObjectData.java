/*
 * Holds one content item as a flat set of mostly String fields and lets it travel between Android
 * components inside a Parcel. writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same sequence.
 * The two methods therefore act as one format and must change together. The nullable is_expired
 * Boolean is packed into a single byte, and the content_languages list is handed to
 * ContentLanguages.CREATOR. Fields are public and also have getters and setters, so callers can
 * reach the same state either way.
 */
package com.zenvorix.user.models.sqlite;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvorix.user.models.ContentLanguages;

import java.util.List;

public class BucketWiseContentObjectData implements Parcelable {


    /**
     * Every value, including counts, coin amounts and yes/no style fields such as is_album or
     * locked, is held as a String with no parsing or checks, so any of them may be null and
     * numeric or boolean meaning is left to callers. Adding a field here means adding it to
     * writeToParcel and the Parcel constructor at the same position in both.
     */
    public String _id, parent_id, artist_id, bucket_id, type, level, name, caption, ordering, status, source, created_at,
            updated_at, date_diff_for_human, is_album, coins, commercial_type, locked, photo_cover, photo_thumb_s, photo_thumb_m, video_cover, duration, embed_code,
            player_type, video_url, normal_like_count, hot_like_count, cold_like_count, comment_count, count, web_url, web_label, human_readable_created_date,
            expired_at, total_votes, childrens, age_restriction, casts_first_name, casts_last_name, casts_id, first_name, last_name, value, content_id, share_count, genres_name, genres_id,
            code, flag, video_type, video_portait_cover, video_portait_m, bucket_code, bucket_name, is_producer, producer_id, producer_about_us;

    /**
     * Has three states (null, true or false), and the Parcel format keeps all three rather than
     * collapsing null into false.
     */
    public Boolean is_expired;

    /**
     * Parcelled as a typed list through ContentLanguages.CREATOR; the long constructor never sets
     * it, so it stays null unless assigned directly.
     */
    public List<ContentLanguages> content_languages;

    /**
     * Leaves every field null; callers fill it through setters or the public fields.
     */
    public BucketWiseContentObjectData() {}

    public String getProducer_id() {
        return producer_id;
    }

    public void setProducer_id(String producer_id) {
        this.producer_id = producer_id;
    }

    public String getProducer_about_us() {
        return producer_about_us;
    }

    public void setProducer_about_us(String producer_about_us) {
        this.producer_about_us = producer_about_us;
    }

    /**
     * Held and parcelled as a String with writeString, unlike is_expired, which is a Boolean
     * packed into a byte.
     */
    public String getIs_producer() {
        return is_producer;
    }

    public void setIs_producer(String is_producer) {
        this.is_producer = is_producer;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Kept as text, so increments or comparisons need the caller to parse it and handle null.
     */
    public String getShare_count() {
        return share_count;
    }

    public void setShare_count(String share_count) {
        this.share_count = share_count;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A Parcel carries no field names,
     * so one reordered, added or skipped read shifts every later value into the wrong field and
     * misreads the byte and list entries. In the shown code only CREATOR calls this.
     */
    public BucketWiseContentObjectData(Parcel in) {
        code = in.readString();
        _id = in.readString();
        parent_id = in.readString();
        artist_id = in.readString();
        bucket_id = in.readString();
        type = in.readString();
        level = in.readString();
        name = in.readString();
        caption = in.readString();
        ordering = in.readString();
        status = in.readString();
        source = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        date_diff_for_human = in.readString();
        is_album = in.readString();
        coins = in.readString();
        commercial_type = in.readString();
        locked = in.readString();
        photo_cover = in.readString();
        photo_thumb_s = in.readString();
        photo_thumb_m = in.readString();
        video_cover = in.readString();
        duration = in.readString();
        embed_code = in.readString();
        player_type = in.readString();
        video_url = in.readString();
        normal_like_count = in.readString();
        hot_like_count = in.readString();
        cold_like_count = in.readString();
        comment_count = in.readString();
        count = in.readString();
        web_url = in.readString();
        web_label = in.readString();
        human_readable_created_date = in.readString();
        expired_at = in.readString();
        total_votes = in.readString();
        // The Boolean is stored as one byte rather than a string, so this read sits between
        // total_votes and childrens, just as the write does.
        byte tmpIs_expired = in.readByte();
        // Decodes the byte written by writeToParcel: 0 gives null, 1 gives true, and any other
        // value, in practice 2, gives false. For example, is_expired=false is written as 2 and
        // read here as 2, which is neither 0 nor 1, so it becomes false.
        is_expired = tmpIs_expired == 0 ? null : tmpIs_expired == 1;
        childrens = in.readString();
        age_restriction = in.readString();
        casts_first_name = in.readString();
        casts_last_name = in.readString();
        casts_id = in.readString();
        flag = in.readString();
        first_name = in.readString();
        last_name = in.readString();
        value = in.readString();
        content_id = in.readString();
        share_count = in.readString();
        // A null list written by writeTypedList comes back as null here. A non-empty list is
        // rebuilt element by element through ContentLanguages.CREATOR, which must read exactly
        // what each element wrote, or the remaining strings will not line up.
        content_languages = in.createTypedArrayList(ContentLanguages.CREATOR);
        genres_name = in.readString();
        genres_id = in.readString();
        video_type = in.readString();
        video_portait_cover = in.readString();
        video_portait_m = in.readString();
        bucket_code = in.readString();
        bucket_name = in.readString();
        is_producer = in.readString();
        producer_id = in.readString();
        producer_about_us = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel; a Parcelable class must expose it as a
     * public static field named CREATOR.
     */
    public static final Creator<BucketWiseContentObjectData> CREATOR = new Creator<BucketWiseContentObjectData>() {
        @Override
        public BucketWiseContentObjectData createFromParcel(Parcel in) {
            return new BucketWiseContentObjectData(in);
        }

        @Override
        public BucketWiseContentObjectData[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework fills when
            // unparcelling arrays.
            return new BucketWiseContentObjectData[size];
        }
    };

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCasts_id() {
        return casts_id;
    }

    public void setCasts_id(String casts_id) {
        this.casts_id = casts_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getAge_restriction() {
        return age_restriction;
    }

    public void setAge_restriction(String age_restriction) {
        this.age_restriction = age_restriction;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getNormal_like_count() {
        return normal_like_count;
    }

    public void setNormal_like_count(String normal_like_count) {
        this.normal_like_count = normal_like_count;
    }

    public String getHot_like_count() {
        return hot_like_count;
    }

    public void setHot_like_count(String hot_like_count) {
        this.hot_like_count = hot_like_count;
    }

    public String getCold_like_count() {
        return cold_like_count;
    }

    public void setCold_like_count(String cold_like_count) {
        this.cold_like_count = cold_like_count;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getEmbed_code() {
        return embed_code;
    }

    public void setEmbed_code(String embed_code) {
        this.embed_code = embed_code;
    }

    public String getPlayer_type() {
        return player_type;
    }

    public void setPlayer_type(String player_type) {
        this.player_type = player_type;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getSource() {
        return source;
    }

    public void setIs_album(String is_album) {
        this.is_album = is_album;
    }

    public String getIs_album() {
        return is_album;
    }

    public String getWeb_label() {
        return web_label;
    }

    public void setWeb_label(String web_label) {
        this.web_label = web_label;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getTotal_votes() {
        return total_votes;
    }

    public void setTotal_votes(String total_votes) {
        this.total_votes = total_votes;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public void setExpired_at(String expired_at) {
        this.expired_at = expired_at;
    }

    /**
     * May return null, meaning the expiry state was never set, so unboxing it straight into a
     * boolean throws NullPointerException.
     */
    public Boolean getIs_expired() {
        return is_expired;
    }

    public void setIs_expired(Boolean is_expired) {
        this.is_expired = is_expired;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getHuman_readable_created_date() {
        return human_readable_created_date;
    }

    public void setHuman_readable_created_date(String human_readable_created_date) {
        this.human_readable_created_date = human_readable_created_date;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPhoto_thumb_m() {
        return photo_thumb_m;
    }

    public void setPhoto_thumb_m(String photo_thumb_m) {
        this.photo_thumb_m = photo_thumb_m;
    }

    public String getDate_diff_for_human() {
        return date_diff_for_human;
    }

    public void setDate_diff_for_human(String date_diff_for_human) {
        this.date_diff_for_human = date_diff_for_human;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    /**
     * get_id and set_id follow the field name _id; set_id takes a parameter called id but writes
     * _id.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String id) {
        this._id = id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getArtist_id() {
        return artist_id;
    }

    public void setArtist_id(String artist_id) {
        this.artist_id = artist_id;
    }

    public String getBucket_id() {
        return bucket_id;
    }

    public void setBucket_id(String bucket_id) {
        this.bucket_id = bucket_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getOrdering() {
        return ordering;
    }

    public void setOrdering(String ordering) {
        this.ordering = ordering;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getCommercial_type() {
        return commercial_type;
    }

    public void setCommercial_type(String commercial_type) {
        this.commercial_type = commercial_type;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public String getPhoto_cover() {
        return photo_cover;
    }

    public void setPhoto_cover(String photo_cover) {
        this.photo_cover = photo_cover;
    }

    public String getPhoto_thumb_s() {
        return photo_thumb_s;
    }

    public void setPhoto_thumb_s(String photo_thumb_s) {
        this.photo_thumb_s = photo_thumb_s;
    }

    /**
     * Takes 49 arguments, with code first and is_expired as the only non-String one, and copies
     * each into the field of the same name. Fields outside this list, such as content_languages,
     * genres_name, genres_id, video_portait_cover, bucket_code, bucket_name and the producer
     * fields, stay null, so objects built here parcel them as nulls.
     */
    public BucketWiseContentObjectData(String code, String _id, String parent_id, String artist_id, String bucket_id, String type, String level, String name, String caption,
                                       String ordering, String status, String source, String created_at, String updated_at, String date_diff_for_human,
                                       String is_album, String coins, String commercial_type, String locked, String photo_cover, String photo_thumb_s, String photo_thumb_m, String video_cover, String duration,
                                       String embed_code, String player_type, String video_url,
                                       String normal_like_count, String hot_like_count,
                                       String cold_like_count, String comment_count, String count, String web_url,
                                       String web_label, String human_readable_created_date,
                                       String expired_at, String total_votes, Boolean is_expired,
                                       String childrens, String age_restriction, String casts_first_name,
                                       String casts_last_name, String casts_id, String flag,
                                       String first_name, String last_name, String value, String content_id, String share_count) {

        // Plain reference assignment: the Strings and the Boolean are shared with the caller,
        // nothing is validated, and null is accepted for any of them.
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
        this.normal_like_count = normal_like_count;
        this.hot_like_count = hot_like_count;
        this.cold_like_count = cold_like_count;
        this.comment_count = comment_count;
        this.count = count;
        this.web_url = web_url;
        this.web_label = web_label;
        this.human_readable_created_date = human_readable_created_date;
        this.expired_at = expired_at;
        this.total_votes = total_votes;
        this.is_expired = is_expired;
        this.childrens = childrens;
        this.age_restriction = age_restriction;
        this.casts_first_name = casts_first_name;
        this.casts_last_name = casts_last_name;
        this.casts_id = casts_id;
        this.flag = flag;
        this.first_name = first_name;
        this.last_name = last_name;
        this.value = value;
        this.content_id = content_id;
        this.share_count = share_count;
        this.video_type = video_type;


    }


    /**
     * These cast-member names exist beside the separate first_name and last_name fields, and both
     * pairs are parcelled: the cast pair right after age_restriction and the plain pair after
     * flag.
     */
    public String getCasts_first_name() {
        return casts_first_name;
    }

    public void setCasts_first_name(String casts_first_name) {
        this.casts_first_name = casts_first_name;
    }

    public String getCasts_last_name() {
        return casts_last_name;
    }

    public void setCasts_last_name(String casts_last_name) {
        this.casts_last_name = casts_last_name;
    }

    public String getChildrens() {
        return childrens;
    }

    public void setChildrens(String childrens) {
        this.childrens = childrens;
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors that would need the
     * CONTENTS_FILE_DESCRIPTOR bit.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order that the Parcel constructor mirrors read for read, and
     * ignores flags. This order defines the layout, so new fields belong at the end of both
     * methods together, which keeps existing positions intact.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString on the other side returns null for it, so unset
        // fields survive the round trip as null rather than as empty strings.
        dest.writeString(code);
        dest.writeString(_id);
        dest.writeString(parent_id);
        dest.writeString(artist_id);
        dest.writeString(bucket_id);
        dest.writeString(type);
        dest.writeString(level);
        dest.writeString(name);
        dest.writeString(caption);
        dest.writeString(ordering);
        dest.writeString(status);
        dest.writeString(source);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeString(date_diff_for_human);
        dest.writeString(is_album);
        dest.writeString(coins);
        dest.writeString(commercial_type);
        dest.writeString(locked);
        dest.writeString(photo_cover);
        dest.writeString(photo_thumb_s);
        dest.writeString(photo_thumb_m);
        dest.writeString(video_cover);
        dest.writeString(duration);
        dest.writeString(embed_code);
        dest.writeString(player_type);
        dest.writeString(video_url);
        dest.writeString(normal_like_count);
        dest.writeString(hot_like_count);
        dest.writeString(cold_like_count);
        dest.writeString(comment_count);
        dest.writeString(count);
        dest.writeString(web_url);
        dest.writeString(web_label);
        dest.writeString(human_readable_created_date);
        dest.writeString(expired_at);
        dest.writeString(total_votes);
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (is_expired == null ? 0 : is_expired ? 1 : 2));
        // Comes right after the single is_expired byte, and the reader must consume that byte
        // before this string.
        dest.writeString(childrens);
        dest.writeString(age_restriction);
        dest.writeString(casts_first_name);
        dest.writeString(casts_last_name);
        dest.writeString(casts_id);
        dest.writeString(flag);
        dest.writeString(first_name);
        dest.writeString(last_name);
        dest.writeString(value);
        dest.writeString(content_id);
        dest.writeString(share_count);
        // A null list is marked so the reader gets null back; otherwise the size is written, then
        // each element through its own writeToParcel.
        dest.writeTypedList(content_languages);
        dest.writeString(genres_name);
        dest.writeString(genres_id);
        dest.writeString(video_type);
        dest.writeString(video_portait_cover);
        dest.writeString(video_portait_m);
        dest.writeString(bucket_code);
        dest.writeString(bucket_name);
        dest.writeString(is_producer);
        dest.writeString(producer_id);
        // Last field in the layout; anything written after it must also be read after
        // producer_about_us in the Parcel constructor.
        dest.writeString(producer_about_us);
    }
}
