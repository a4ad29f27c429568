/*
 * Immutable payload that bundles a user id, a numeric report type, a description and the attached
 * images, all fixed at construction. The list reference is stored as passed.
 */
package com.cyrenex.music.model;

import java.util.List;

public class ReportServerModel {

  public final String userId;
  public final int type;
  private final String desc;
  private final List<Image> imageList;


  public ReportServerModel(final String userId, final int type, final String desc,
      final List<Image> imageList) {
    this.userId = userId;
    this.type = type;
    this.desc = desc;
    this.imageList = imageList;
  }
}
