/*
 * SearchResult is the JSON result of a search, with a results object that wraps a list of
 * contestants.
 */
package com.zenvorix.user.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the artist auto-search.
 */
public class SearchResult {

    @SerializedName("results")
    @Expose
    public Results results;

    public static class Results {

        /**
         * This is null when the response has no contestants key, so check it before iterating.
         */
        @SerializedName("contestants")
        @Expose
        public List<Contestant> contestants;

    }
}
