/*
 * Data report of type 117 that wraps a string and sets a fixed description after the superclass
 * constructor runs.
 */
package com.cyrenex.music.model;

public class RoamCallFinishSoonDataReport extends DataReport<String> {

  final public static int dataType = 117;

  public RoamCallFinishSoonDataReport(String data) {
    super(dataType, data);
    desc = "report roam call finish too soon";
  }

}
