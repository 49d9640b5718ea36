/*
 * Serves as the shared payload object for several responses. Gson fills whichever fields the JSON
 * carries and leaves the rest null, so one class can hold a paginated content list, a single
 * content or contestant, a customer with token, an OTP id, or a purchase. Callers must null-check
 * the field their response uses, because no field is required. The collections use the fully
 * qualified java.util.List because in this package the simple name List means the Dashboard List
 * model class.
 */
package com.zenvorix.user.models.Dashboard;

import com.zenvorix.user.models.ContentDetailsPojo;
import com.zenvorix.user.models.Purchase;
import com.zenvorix.user.models.Reward;
import com.zenvorix.user.models.UserData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("paginate_data")
    @Expose
    public PaginateData paginateData;
    @SerializedName("list")
    @Expose
    public java.util.List<ContentDetailsPojo> list = null;
    @SerializedName("token")
    @Expose
    public String token;
    @SerializedName("content")
    @Expose
    public ContentDetailsPojo content;
    @SerializedName("contestant")
    @Expose
    public ContentDetailsPojo contestant;
    @SerializedName("mobile_otp_id")
    @Expose
    public String mobile_otp_id;
    @SerializedName("customer")
    @Expose
    public UserData customer;
    /**
     * Boolean, not boolean, so three states are possible: true, false, or null when the key is
     * missing.
     */
    @SerializedName("registered")
    @Expose
    public Boolean registered;

    @SerializedName("india_now")
    @Expose
    public String india_now;

    @SerializedName("info")
    @Expose
    public String info;

    @SerializedName("purchase")
    @Expose
    public Purchase purchase;

    /**
     * Unlike the fields around it, this field and new_user have no Expose or SerializedName
     * annotation. Under Gson's default naming they are matched by field name, and a Gson instance
     * built to exclude fields without Expose skips them entirely.
     */
    public Reward reward;

    public Boolean new_user;

    public Purchase getPurchase() {
        return purchase;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    @SerializedName("children")
    @Expose
    public java.util.List<ContentDetailsPojo> children = null;

    /**
     * Gson matches the key "other_contentants" character for character, so the SerializedName must
     * keep this exact spelling even if the Java field is renamed.
     */
    @SerializedName("other_contentants")
    @Expose
    public java.util.List<ContentDetailsPojo> otherContentants = null;

    @SerializedName("other_contents")
    @Expose
    public java.util.List<ContentDetailsPojo> other_contents = null;


    public Data() {
    }

    public java.util.List<ContentDetailsPojo> getChildren() {
        return children;
    }

    public ContentDetailsPojo getContent() {
        return content;
    }

    public ContentDetailsPojo getContestant() {
        return contestant;
    }

    public UserData getCustomer() {
        return customer;
    }

    public java.util.List<ContentDetailsPojo> getList() {
        return list;
    }

    public java.util.List<ContentDetailsPojo> getOtherContentants() {
        return otherContentants;
    }

    public java.util.List<ContentDetailsPojo> getOther_contents() {
        return other_contents;
    }

    public PaginateData getPaginateData() {
        return paginateData;
    }

    public Boolean getRegistered() {
        return registered;
    }

    public String getToken() {
        return token;
    }

    public void setChildren(java.util.List<ContentDetailsPojo> children) {
        this.children = children;
    }

    public void setContent(ContentDetailsPojo content) {
        this.content = content;
    }

    public void setContestant(ContentDetailsPojo contestant) {
        this.contestant = contestant;
    }

    public void setCustomer(UserData customer) {
        this.customer = customer;
    }

    public void setList(java.util.List<ContentDetailsPojo> list) {
        this.list = list;
    }

    public void setOtherContentants(java.util.List<ContentDetailsPojo> otherContentants) {
        this.otherContentants = otherContentants;
    }

    public void setOther_contents(java.util.List<ContentDetailsPojo> other_contents) {
        this.other_contents = other_contents;
    }

    public void setPaginateData(PaginateData paginateData) {
        this.paginateData = paginateData;
    }

    public void setRegistered(Boolean registered) {
        this.registered = registered;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
