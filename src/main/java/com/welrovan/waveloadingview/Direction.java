package com.welrovan.waveloadingview;

public enum Direction {
  /**
   * north
   */
  NORTH,
  /**
   * south
   */
  SOUTH,
  /**
   * east
   */
  EAST,
  /**
   * west
   */
  WEST;
}
