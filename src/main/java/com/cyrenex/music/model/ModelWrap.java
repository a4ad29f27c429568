/*
 * Adds a payload of type T, read from the JSON key "data", to BaseModelWrap.
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;

public class ModelWrap<T> extends BaseModelWrap {

	@SerializedName("data")
	public T model;
}
