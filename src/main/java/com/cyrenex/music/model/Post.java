/*
 * Feed post model filled by Gson and passed between Android components as a Parcelable; as a list
 * Item its id and sort key are postId. getItemType maps the numeric postCategory, and for
 * categories 10 and 11 also questionCategory, to one of the ITEM_TYPE strings. writeToParcel and
 * the Parcel constructor share one field order. Nested posts, songs, users, audio and pictures are
 * written through their own Parcelable code. ReceiversStats holds a receiver count, a short user
 * list and a bounds-checked avatar lookup.
 */
package com.cyrenex.music.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.CommonUtils;
import com.google.gson.annotations.SerializedName;
import com.cyrenex.common.model.Item;

import java.util.ArrayList;
import java.util.List;

public class Post implements Item, Parcelable {

	/**
	 * getItemType has no branch for 15, so a post with this category reports "unknown".
	 */
	public final static int AudioMailPostCateGory = 15;

	/**
	 * getItemType picks entries by position, with index 8 as the fallback. Inserting or reordering
	 * strings changes the type every category returns.
	 */
	public final static String[] ITEM_TYPE = {"post", "music", "postReply", "questionPost", "audioQuestionPost", "question",
			"audioQuestion", "audioPost", "unknown", "guidePost", "activePost", "mailGroup", "mailGroupPost", "taobao"};

	public String postId;
	public String text;
	@SerializedName("fromText")
	public String from;
	public String url;

	@SerializedName("reply2User")
	public User replyToUser;
	public ReceiversStats receiversStats;
	@SerializedName("received")
	public boolean followed;

	public Song music;

	public int postCategory;

	public int questionCategory;


	@SerializedName("postSubcategory")
	public int subCategory;
	public User owner;
	public List<Picture> imageList;

	public long createdTimeMillis;

	public Audio audio;

	public Post parentPost;
	public boolean removed;
	@SerializedName("commentCount")
	public int replyCount;
	public boolean liked;
	public int likeCount;
	public boolean collected;

	public boolean enableAnswerNotice = true;
	public boolean answerable = true;
	public boolean starred;
	public long lastStarTimeMillis;
	public int starCount;

	public boolean read;


	public boolean topping;
	public boolean questionBlocked;

	@SerializedName("openTimeString")
	public String openTimeString;

	@SerializedName("introduction")
	public String questionDesc;
	@SerializedName("participateText")
	public String questionActionText;

	@SerializedName("subscribers")
	public int subscribedCount;
	public boolean subscribed;

	public Post(String postId) {
		this.postId = postId;
	}

	@Override
	public String getItemId() {
		return postId;
	}

	@Override
	public String getItemType() {
		// Example: category 10 with questionCategory 2 gives "audioQuestion", and category 11 with
		// questionCategory 2 gives "audioQuestionPost". Any other questionCategory gives
		// "question" or "questionPost".
		if (postCategory == 1) {
			return ITEM_TYPE[0]; // "post"
		} else if (postCategory == 2) {
			return ITEM_TYPE[1]; // "music"
		} else if (postCategory == 3) {
			return ITEM_TYPE[2]; // "postReply"
		} else if (postCategory == 10) {

			if (questionCategory == 2) {
				return ITEM_TYPE[6]; // "audioQuestion"
			} else {
				return ITEM_TYPE[5]; // "question"
			}
		}else if (postCategory == 12) {
			return ITEM_TYPE[7];  // "audioPost"
		} else if (postCategory == 11) {  // 11: 普通问题

			if (questionCategory == 2) {
				return ITEM_TYPE[4];  // "audioQuestionPost"
			} else {
				return ITEM_TYPE[3];  // "questionPost"
			}

		}else if (postCategory == 100) {
			return ITEM_TYPE[9]; // "guidePost"
		} else if (postCategory == 13) { // 活动卡片
			return ITEM_TYPE[10]; // "activePost"
		} else if (postCategory == 16) {
			// Categories 16, 17 and 18 take indices 11, 12 and 13.
			return ITEM_TYPE[11];
		} else if (postCategory == 17) {
			return ITEM_TYPE[12];
		} else if (postCategory == 18) {
			return ITEM_TYPE[13];
		}

		// Any unmatched category, such as 15 or an unset 0, first clears text to an empty string.
		// Calling getItemType therefore changes the post, and isEmpty no longer sees a null text
		// afterwards.
		text = "";
		return ITEM_TYPE[8]; // "unknown"
	}

	public List<String> getPicList() {
		// Returns null, not an empty list, when CommonUtils.isEmpty(imageList) holds. Otherwise it returns one
		// url per picture, in list order.
		if (!CommonUtils.isEmpty(imageList)) {
			ArrayList<String> list = new ArrayList<>(imageList.size());
			for (Picture pic :
					imageList) {
				list.add(pic.url);
			}

			return list;
		}
		return null;
	}

	@Override
	public Comparable getSort() {
		return postId;
	}

	public boolean isEmpty() {
		// True only when postId is non-empty, text, music and audio are null, and CommonUtils.isEmpty(imageList)
		// holds.
		return !TextUtils.isEmpty(postId) && text == null && CommonUtils.isEmpty(imageList) && music == null && audio == null;
	}

	public boolean isQuestionPost() {

		// True only for category 11. Category 10 also resolves to question types in getItemType
		// but returns false here.
		if (postCategory == 11) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Post{");
		sb.append("postCategory=").append(postCategory);
		sb.append(", questionCategory=").append(questionCategory);
		sb.append(", postId='").append(postId).append('\'');
		sb.append(", text='").append(text).append('\'');
		sb.append('}');
		return sb.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel data carries no field names, so this order must match the Parcel constructor
		// exactly. Booleans go as single bytes, 1 for true and 0 for false.
		dest.writeByte(this.followed ? (byte) 1 : (byte) 0);
		dest.writeParcelable(this.music, flags);
		dest.writeInt(this.postCategory);
		dest.writeInt(this.questionCategory);
		dest.writeParcelable(this.owner, flags);
		dest.writeLong(this.createdTimeMillis);
		// A parent post is written through this same method, so the whole chain of parents goes
		// into the parcel.
		dest.writeParcelable(this.parentPost, flags);
		dest.writeByte(this.removed ? (byte) 1 : (byte) 0);
		dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
		dest.writeString(this.postId);
		dest.writeString(this.text);
		dest.writeParcelable(this.audio, flags);
		dest.writeInt(this.replyCount);
		dest.writeByte(this.collected ? (byte) 1 : (byte) 0);
		// A null list is written as length -1, and createTypedArrayList in the Parcel constructor
		// returns null for it.
		dest.writeTypedList(this.imageList);
		dest.writeByte(this.enableAnswerNotice ? (byte) 1 : (byte) 0);
		dest.writeByte(this.answerable ? (byte) 1 : (byte) 0);
		dest.writeByte(this.starred ? (byte) 1 : (byte) 0);
		dest.writeString(this.questionDesc);
		dest.writeString(this.questionActionText);
	}

	public Post() {
	}

	/**
	 * Only the fields written by writeToParcel are restored here. Others, such as url, likeCount
	 * and subscribed, keep their Java defaults, while enableAnswerNotice and answerable get the
	 * values read here.
	 */
	protected Post(Parcel in) {
		this.followed = in.readByte() != 0;
		this.music = in.readParcelable(Song.class.getClassLoader());
		this.postCategory = in.readInt();
		this.questionCategory = in.readInt();
		this.owner = in.readParcelable(User.class.getClassLoader());
		this.createdTimeMillis = in.readLong();
		this.parentPost = in.readParcelable(Post.class.getClassLoader());
		this.removed = in.readByte() != 0;
		this.liked = in.readByte() != 0;
		this.postId = in.readString();
		this.text = in.readString();
		this.audio = in.readParcelable(Audio.class.getClassLoader());
		this.replyCount = in.readInt();
		this.collected = in.readByte() != 0;
		this.imageList = in.createTypedArrayList(Picture.CREATOR);
		this.enableAnswerNotice = in.readByte() != 0;
		this.answerable = in.readByte() != 0;
		this.starred = in.readByte() != 0;
		this.questionDesc = in.readString();
		this.questionActionText = in.readString();
	}

	public static final Creator<Post> CREATOR = new Creator<Post>() {
		@Override
		public Post createFromParcel(Parcel source) {
			return new Post(source);
		}

		@Override
		public Post[] newArray(int size) {
			return new Post[size];
		}
	};

	/**
	 * The receiver count comes from JSON receiverCount and the user list from receiverBriefList.
	 * The count is a separate field, not derived from users.size().
	 */
	public static class ReceiversStats implements Parcelable {

		@SerializedName("receiverCount")
		public int count;

		@SerializedName("receiverBriefList")
		public List<User> users;

		public String getAvatar(int index) {
			// Returns null when users is null or index is past the end, for example index 3 with
			// three users. A negative index is passed on to users.get.
			if(users == null || users.size() <= index) {
				return null;
			}

			return users.get(index).avatar;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.count);
			// Written as count and then a typed User list, and read back in that order with
			// User.CREATOR.
			dest.writeTypedList(this.users);
		}

		public ReceiversStats() {
		}

		protected ReceiversStats(Parcel in) {
			this.count = in.readInt();
			this.users = in.createTypedArrayList(User.CREATOR);
		}

		public static final Creator<ReceiversStats> CREATOR = new Creator<ReceiversStats>() {
			@Override
			public ReceiversStats createFromParcel(Parcel source) {
				return new ReceiversStats(source);
			}

			@Override
			public ReceiversStats[] newArray(int size) {
				return new ReceiversStats[size];
			}
		};
	}
}
