/*
 * Named group of QuestionCategory entries, with title read from JSON "name". The title serves as
 * both item id and sort key, so two groups with the same title share one id.
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;
import com.cyrenex.common.model.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Post 的Category 服务端返回的最外层的group
 */
public class QuestionCategoryGroup implements Item {

	final public static String ITEM_TYPE = "QuestionCategoryGroup";

	public List<QuestionCategory> list = new ArrayList<>();
	@SerializedName("name")
	public String title; // 站在分类组的角度看，title 是该组的 title

	@Override
	public String getItemId() {
		return title;
	}

	@Override
	public Comparable getSort() {
		return title;
	}

	@Override
	public String getItemType() {
		return ITEM_TYPE;
	}
}
