/*
 * Holds a text with tagged ranges inside it, read from JSON keys "string" and "attributes" and
 * passed between Android components as a Parcelable. The filtering constructor keeps only tags
 * with a valid range, and clone runs rebuilt tags through that same filter. writeToParcel writes
 * text and then the tag list, and the Parcel constructor reads them back in that order.
 */
package com.cyrenex.music.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.CommonUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HashTagTextModel implements Parcelable {

    @SerializedName(value = "string")
    public String text;

    @SerializedName(value = "attributes")
    public List<HashTag> hashTags = new ArrayList<>();

    // 根据 hashtag 的起始，过滤掉不合法的 hashtag，长度超过文字长度，只有开始点合法，才放在 hashtags 里
    public <T extends HashTag> HashTagTextModel(String text, List<T> hashTags) {
        this.text = text;
        // text must not be null, because its length is read before any tag is checked.
        int textLength = text.length();
        if (!CommonUtils.isEmpty(hashTags)) {
            for (T hashTag : hashTags) {
                // Example: for text "hello" (length 5), a tag with startIndex 0 and end 4 is kept,
                // while end 5 or startIndex -1 drops it.
                boolean needAdd = hashTag.end < textLength && hashTag.startIndex >= 0;

                if (needAdd) {
                    this.hashTags.add(hashTag);
                }
            }
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {

        // Builds a new model instead of calling super.clone, so the exception is never thrown
        // here. Each tag is copied through the HashTag constructor, and the text string is shared.
        List<HashTag> newList = new ArrayList<>();

        for (HashTag hashTag : this.hashTags) {
            HashTag newHashTag = new HashTag(hashTag.type, String.valueOf(hashTag.id), hashTag.startIndex, hashTag.end);
            newList.add(newHashTag);
        }
        return new HashTagTextModel(this.text, newList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeList(this.hashTags);
    }

    public HashTagTextModel() {
    }

    protected HashTagTextModel(Parcel in) {
        this.text = in.readString();
        this.hashTags = new ArrayList<HashTag>();
        in.readList(this.hashTags, HashTag.class.getClassLoader());
    }

    public static final Creator<HashTagTextModel> CREATOR = new Creator<HashTagTextModel>() {
        @Override
        public HashTagTextModel createFromParcel(Parcel source) {
            return new HashTagTextModel(source);
        }

        @Override
        public HashTagTextModel[] newArray(int size) {
            return new HashTagTextModel[size];
        }
    };
}
