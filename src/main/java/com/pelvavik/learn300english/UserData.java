/*
 * Holds one learner's saved progress: word id lists for NEW, stages 1 to 5 and DONE, plus a count
 * of wrong answers.
 */
package com.pelvavik.learn300english;

import System.Collections.Generic.List;

import com.google.gson.annotations.SerializedName;

public class UserData {
    public List<String> NEW;
    /**
     * Gson stores the stage lists under the names "1" to "5".
     */
    @SerializedName("1")
    public List<String> W1;
    @SerializedName("2")
    public List<String> W2;
    @SerializedName("3")
    public List<String> W3;
    @SerializedName("4")
    public List<String> W4;
    @SerializedName("5")
    public List<String> W5;
    public List<String> DONE;
    public int ERRORS;
}
